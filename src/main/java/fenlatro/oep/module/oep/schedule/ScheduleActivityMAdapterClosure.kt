/*
 * Wraps ScheduleAdapter construction in an () -> ScheduleAdapter function object, for code that
 * takes a supplier.
 */
package fenlatro.oep.module.oep.schedule

import fenlatro.oep.adapter.ScheduleAdapter

/**
 * Each invoke call creates a new ScheduleAdapter; nothing is kept between calls.
 */
internal object ScheduleActivityMAdapterClosure : () -> ScheduleAdapter {
    override operator fun invoke() = ScheduleAdapter()
}
