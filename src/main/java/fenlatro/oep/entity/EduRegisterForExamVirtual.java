/*
 * Adds no fields or methods; it is a separate type exposing exactly the inherited registration
 * accessors.
 */
package fenlatro.oep.entity;

public class EduRegisterForExamVirtual extends EduRegisterForExam {

}
