/*
 * Holds one day's ScheduleEntity list; first() gives null when it is null or empty.
 */
package fenlatro.oep.entity.extra

import fenlatro.oep.entity.EntityBase

class ScheduleEntityOfDay :EntityBase() {

    /* 当个日期的进度 */
    var list: List<ScheduleEntity>? = null


    // 获取日期进度
    fun first(): ScheduleEntity? {
        return list?.firstOrNull()
    }
}
