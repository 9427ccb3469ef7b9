/*
 * Supplies the enroll-student list adapter through one stateless object that can be passed as a
 * no-argument function.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

/**
 * Each call builds a new adapter, so the caller should keep the instance it uses.
 */
internal object PracticeCourseEnrollStudentActivityMAdapterClosure : () -> EnrollStudentAdapter {
    override fun invoke(): EnrollStudentAdapter = EnrollStudentAdapter()
}
