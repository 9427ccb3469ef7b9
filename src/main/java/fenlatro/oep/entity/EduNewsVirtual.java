/*
 * Subclass of EduNews that adds no fields or methods, so it holds exactly the inherited state.
 */
package fenlatro.oep.entity;

public class EduNewsVirtual extends EduNews {

}
