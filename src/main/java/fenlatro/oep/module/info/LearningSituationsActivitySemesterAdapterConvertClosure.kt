/*
 * Invoked with a view, which it ignores, it sets the captured holder's tvSemesterName to a term
 * label; a null courseTerm leaves the number blank.
 */
package fenlatro.oep.module.info

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R

internal class LearningSituationsActivitySemesterAdapterConvertClosure(private val helper: BaseViewHolder, private val item: LearningSituationsActivity.SemesterEntity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        helper.setText(R.id.tvSemesterName, "第${item.courseTerm ?: ""}学期")
    }
}
