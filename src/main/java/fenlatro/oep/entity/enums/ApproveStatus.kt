/*
 * Maps approval states to integer codes, Undefined(0) through Received(2).
 */
package fenlatro.oep.entity.enums

enum class ApproveStatus(val value: Int) {

    Undefined(0),

    /**
     * 课题状态：未接到
     */
    NotReceived(1),

    /**
     * 课题状态：已接到
     */
    Received(2)
}
