/*
 * Extends the question-to-course link row with the linked course's code and name, held as plain
 * strings that stay null until set.
 */
package fenlatro.oep.entity;

/**
 * 试题关联课程表的实体类。【视图】
 * 
 *
 */
public class ExQuestionRelatedToCoursesVirtual extends ExQuestionRelatedToCourses {
	
	private String CourseCode = null;
	private String CourseName = null;

	public String getCourseCode() {
		return CourseCode;
	}
	public void setCourseCode(String courseCode) {
		CourseCode = courseCode;
	}
	public String getCourseName() {
		return CourseName;
	}
	public void setCourseName(String courseName) {
		CourseName = courseName;
	}

}
