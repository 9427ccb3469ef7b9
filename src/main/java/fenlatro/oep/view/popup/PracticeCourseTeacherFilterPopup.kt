/*
 * Shows a dropdown list of evaluation types that allows a single choice and reports the tapped
 * item. The content view is a RecyclerView built in code; initViews attaches the layout manager,
 * the adapter and the click listener. Rows draw their selected state from each item's own check
 * flag. A tap moves the flag to that item, closes the popup and hands the item to onChecked.
 * getCheck reads the flag back later.
 */
package fenlatro.oep.view.popup

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import fenlatro.oep.R
import fenlatro.oep.module.oep.course.practiceCourse.teacher.PracticeCourseGroupingActivity
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.popup.base.BasePopup

/**
 * onChecked runs after the popup is dismissed, with the item already flagged as checked.
 */
class PracticeCourseTeacherFilterPopup(context: Context?, val onChecked: (item: PracticeCourseGroupingActivity.PracticeEvaluationEntity) -> Unit) : BasePopup<PracticeCourseTeacherFilterPopup>(), BaseQuickAdapter.OnItemClickListener {

    init {
        setContext(context)
    }

    private val mAdapter by lazy { object : BaseQuickAdapter<PracticeCourseGroupingActivity.PracticeEvaluationEntity, BaseViewHolder>(R.layout.popup_practice_course_teacher_filter_list_item) {
        override fun convert(helper: BaseViewHolder, item: PracticeCourseGroupingActivity.PracticeEvaluationEntity) {
            // In this adapter library setGone's flag means visible, so a checked row shows the
            // tick and blue text, and other rows hide it.
            if (item.check) {
                helper.setGone(R.id.imgCheck, true)
                helper.setTextColor(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, Color.parseColor("#2C82E2"))
            } else {
                helper.setTextColor(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, Color.parseColor("#333333"))
                helper.setGone(R.id.imgCheck, false)
            }
            helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, item.practiceEvaluationTypeName.toString())
        }
    } }

    fun show(anchorView: View) {
        showAsDropDown(anchorView)
    }

    /**
     * Replaces the list; the rows show whatever check flags the new items already carry.
     */
    fun setNewList(data: List<PracticeCourseGroupingActivity.PracticeEvaluationEntity>?) {
        mAdapter.setNewData(data)
    }

    /**
     * Returns the adapter's own list, so flags changed on these items are the ones the rows
     * display.
     */
    fun getData(): List<PracticeCourseGroupingActivity.PracticeEvaluationEntity> = mAdapter.data

    /**
     * No layout resource is used; this RecyclerView is the whole content view, which is why
     * initViews can cast the view to it.
     */
    private fun createContentView(): View {
        val view = RecyclerView(mContext)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewUtil.setMarginBottom(view, 15)
        view.layoutParams = params
        return view
    }

    override fun initAttributes() {
        setContentView(createContentView())
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.6f)
    }

    override fun initViews(view: View, popup: PracticeCourseTeacherFilterPopup) {
        (view as RecyclerView).apply {
            layoutManager = LinearLayoutManager(mContext)
            mAdapter.onItemClickListener = this@PracticeCourseTeacherFilterPopup
            adapter = mAdapter
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position with no item yields null and the tap is ignored.
        val clickedItem: PracticeCourseGroupingActivity.PracticeEvaluationEntity = mAdapter.getItem(position) ?: return

        // Clearing every flag before setting one keeps at most one item checked;
        // notifyDataSetChanged rebinds all rows so the old tick disappears.
        mAdapter.data.forEach { it.check = false }
        clickedItem.check = true
        mAdapter.notifyDataSetChanged()

        dismiss()

        onChecked.invoke(clickedItem)
    }

    /**
     * Returns the first flagged item, or null when none is flagged.
     */
    fun getCheck(): PracticeCourseGroupingActivity.PracticeEvaluationEntity? {
        return getData().find { it.check }
    }
}
