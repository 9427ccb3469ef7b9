/*
 * Subclass of CamInformation that adds no fields or methods, so it carries exactly the inherited
 * information data.
 */
package fenlatro.oep.entity;

public class CamInformationVirtual extends CamInformation{
}
