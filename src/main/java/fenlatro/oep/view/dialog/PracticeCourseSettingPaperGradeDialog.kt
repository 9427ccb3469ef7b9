/*
 * Lists grade options and lets the user pick exactly one. Picking a row hands it to the result
 * callback and closes the dialog. onCreate wires the list to the grades given at construction and
 * registers the dialog as the item click handler. The row colors come from each item's isCheck
 * flag, which both a click and resetCheck rewrite across every loaded item.
 */
package fenlatro.oep.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import fenlatro.oep.R
import fenlatro.oep.entity.StdPickListVirtual

class PracticeCourseSettingPaperGradeDialog(context: Context,
                                            private var practiceResultGrades: List<StdPickListVirtual>? = null,
                                            private var result: (StdPickListVirtual) -> Unit)
    : Dialog(context), BaseQuickAdapter.OnItemClickListener {

    private val gradeAdapter by lazy {
        object : BaseQuickAdapter<StdPickListVirtual, BaseViewHolder>(R.layout.popup_pactice_course_setting_paper_grade_ls_it) {
            override fun convert(helper: BaseViewHolder, item: StdPickListVirtual) {
                // A checked item is drawn blue and every other item black, so the current choice
                // is highlighted.
                helper.setTextColor(R.id.tvGradeName, Color.parseColor(if (item.isCheck) "#4593e8" else "#000000"))
                helper.setText(R.id.tvGradeName, item.displayName ?: "")
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        // A null item at the clicked position ends the click with no change.
        val gradeInfo = gradeAdapter.getItem(position) ?: return
        // All flags are cleared before the clicked one is set, so at most one item stays checked.
        gradeAdapter.data.forEach {
            it.isCheck = false
        }
        gradeInfo.isCheck = true
        gradeAdapter.notifyDataSetChanged()
        // The caller receives the choice before the dialog is dismissed.
        result(gradeInfo)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.popup_pactice_course_setting_paper_grade)
        findViewById<RecyclerView>(R.id.recList)?.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recList)?.adapter = gradeAdapter
        gradeAdapter.setNewData(practiceResultGrades)
        gradeAdapter.onItemClickListener = this
    }

    /**
     * Acts only on the items the adapter holds, which onCreate loads.
     */
    fun resetCheck(defCheck: StdPickListVirtual? = null){
        gradeAdapter.data.forEach {
            // With no default, or a default lacking sysID, every item ends unchecked. Otherwise,
            // only items whose sysID equals the default's are checked; for example, with default
            // sysID "A", items "A" and "B" become true and false.
            if (defCheck?.sysID != null){
                it.isCheck = it.sysID == defCheck.sysID
            }else{
                it.isCheck = false
            }
        }
        gradeAdapter.notifyDataSetChanged()
    }
}
