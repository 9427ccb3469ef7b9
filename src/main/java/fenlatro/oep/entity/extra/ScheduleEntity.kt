/*
 * Holds a possibly null list of schedule records and exposes its first entry.
 */
package fenlatro.oep.entity.extra

import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EntityBase

class ScheduleEntity : EntityBase() {

    /* 上课信息 */
    var list: List<EduCurriculumScheduleVirtual>? = null


    // 获取排课信息
    fun first(): EduCurriculumScheduleVirtual? {
        // Null when the list is null or empty.
        return list?.firstOrNull()
    }
}
