/*
 * Binds one row per majoring-level group, showing a coloured title with a course count and a
 * nested vertical list of that group's courses. Each bind builds the nested list from scratch with
 * the activity's CourseAdapter. Course clicks go to the hosting context when that context
 * implements BaseQuickAdapter.OnItemClickListener.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R
import fenlatro.oep.utils.spannableString.SpannableStringUtil

/**
 * The activity is kept only to create its inner CourseAdapter; the row layout is fixed in the
 * constructor.
 */
class PracticeCourseGroupingActivityMAdapterClosure(private val activity: PracticeCourseGroupingActivity) : BaseQuickAdapter<PracticeCourseGroupingActivity.MajoringLevelEntity, BaseViewHolder>(R.layout.activity_practice_course_grouping_list_item) {

    override fun convert(helper: BaseViewHolder, item: PracticeCourseGroupingActivity.MajoringLevelEntity) {
        // The title shows the name in blue followed by the course count in grey, e.g. "Math（3）"; a
        // null name shows as empty and a null course list counts as 0.
        helper.getView<TextView>(R.id.tvMajoringLevelName).text = SpannableStringUtil.getBuilder(item.majoringLevelName ?: "")
            .setForegroundColor(Color.parseColor("#2C82E2"))
            .append("（${item.courses?.size ?: 0}）")
            .setForegroundColor(Color.parseColor("#666666"))
            .create()
        val recCourse = helper.getView<RecyclerView>(R.id.recCourse)
        // A new vertical LinearLayoutManager is attached on each bind, alongside the fresh adapter
        // below.
        recCourse.layoutManager = LinearLayoutManager(mContext)
        // A fresh inner course adapter is built on every bind, so no course list state carries
        // over between recycled rows.
        val courseAdapter = activity.CourseAdapter()
        recCourse.adapter = courseAdapter
        courseAdapter.setNewData(item.courses)
        // Course clicks are forwarded only when the hosting context implements the item click
        // listener; otherwise the nested rows stay unclickable.
        if (mContext is BaseQuickAdapter.OnItemClickListener)
            // The same listener is set on each new inner adapter, so clicks report positions
            // within the nested course list.
            courseAdapter.setOnItemClickListener(mContext as BaseQuickAdapter.OnItemClickListener)
    }
}
