/*
 * Subclass of OAWorkflow that adds no fields or methods of its own.
 */
package fenlatro.oep.entity;

public class OAWorkflowVirtual extends OAWorkflow {
}
