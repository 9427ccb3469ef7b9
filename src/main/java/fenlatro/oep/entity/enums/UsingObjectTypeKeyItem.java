package fenlatro.oep.entity.enums;

/**
 * Keys start at "1", and there is no Undefined entry. They are strings, so compare them with
 * equals().
 */
public enum UsingObjectTypeKeyItem {

    /// <summary>
    /// 所有老师和学生
    /// </summary>
    AllTeachersAndStudents("1"),

    /// <summary>
    /// 所有学生
    /// </summary>
    AllStudents("2"),

    /// <summary>
    /// 指定班级
    /// </summary>
    DesignatedClass("3"),

    /// <summary>
    /// 指定老师
    /// </summary>
    DesignatedTeacher("4"),

    /// <summary>
    /// 指定学生
    /// </summary>
    DesignatedStudent("5"),

    /// <summary>
    /// 绑定课程
    /// </summary>
    DesignatedCourse("6"),


    /// <summary>
    /// 绑定教室
    /// </summary>
    DesignatedClassRoom("7"),


    /**
     * The last key is "8". A new constant takes the next free string.
     */
    DesignatedActivity("8");
	private String value;

			
	UsingObjectTypeKeyItem(String value) {this.value=value;};
	public String value() {	return this.value;	}
}
