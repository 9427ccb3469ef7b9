/*
 * Maps the two majoring levels to the string codes "1" and "2".
 */
package fenlatro.oep.entity.enums

enum class MajoringLevelKeyItem(val value: String) {

    Undergraduate("1"),

    Junior("2")
}
