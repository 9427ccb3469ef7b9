/*
 * Holds one CourseAdapter and yields a pixel length on every call; nothing is cached, so the value
 * follows that adapter's context.
 */
package fenlatro.oep.module.info

import fenlatro.oep.utils.CommonHelper

internal class LearningSituationsActivityCourseAdapterDpPassIconSizeClosure(private val adapter: LearningSituationsActivity.CourseAdapter) : Function0<Int> {
    /**
     * Converts 18dp to pixels using the adapter's context, so the size follows screen density.
     */
    override fun invoke(): Int = CommonHelper.dip2px(adapter.mContext, 18f)
}
