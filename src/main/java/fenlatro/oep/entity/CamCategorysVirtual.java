/*
 * Subclass of CamCategorys that adds no fields or methods, so it holds exactly the inherited
 * category data.
 */
package fenlatro.oep.entity;

public class CamCategorysVirtual extends CamCategorys{
}
