/*
 * Subclasses EduPracticePlans without adding any members of its own.
 */
package fenlatro.oep.entity

class EduPracticePlansVirtual : EduPracticePlans()
