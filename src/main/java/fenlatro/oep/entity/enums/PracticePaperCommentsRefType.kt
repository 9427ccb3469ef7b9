/*
 * Gives the comment reference types as strings equal to their own names.
 */
package fenlatro.oep.entity.enums

enum class PracticePaperCommentsRefType(val value: String) {

    Teacher("Teacher"),

    Student("Student")
}
