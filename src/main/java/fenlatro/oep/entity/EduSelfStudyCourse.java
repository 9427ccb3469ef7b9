/*
 * Declares no members of its own; EduSelfStudyCourseVirtual builds on it with the course fields.
 */
package fenlatro.oep.entity;

public class EduSelfStudyCourse extends EntityBase {

}
