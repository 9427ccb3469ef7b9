/*
 * Maps teacher search scopes to the string codes "0" through "3", with All as "0".
 */
package fenlatro.oep.entity.enums

enum class TeacherSearchInfoType(val value: String) {

    All("0"),

    Course("1"),

    EduClass("2"),

    Student("3")
}
