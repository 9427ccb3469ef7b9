/*
 * Adds nothing to OAWorkflowInitiator and carries exactly the parent's fields and accessors.
 */
package fenlatro.oep.entity;

public class OAWorkflowInitiatorVirtual extends OAWorkflowInitiator{
}
