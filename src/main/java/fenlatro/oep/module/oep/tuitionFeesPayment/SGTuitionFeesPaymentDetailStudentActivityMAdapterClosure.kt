/*
 * Fills one term row of the tuition payment detail: the term number in Chinese numerals, a
 * highlight and suffix for the current term, and the term's payable and paid amounts, payment date
 * and payee. The current term is recomputed on every convert call from the activity's classInfo
 * and schoolYearMonthInfo, using 0 for any missing value. Each row therefore reflects those fields
 * as they are when it is bound.
 */
package fenlatro.oep.module.oep.tuitionFeesPayment

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.spannableString.SpannableStringUtil

/**
 * Renders one term row of the student's tuition payment detail, reading class and school-year data
 * from the owning activity.
 */
class SGTuitionFeesPaymentDetailStudentActivityMAdapterClosure(val activity: SGTuitionFeesPaymentDetailStudentActivity) :
    BaseQuickAdapter<SGTuitionFeesPaymentDetailStudentActivity.TermEntity, BaseViewHolder>(R.layout.activity_sg_tuition_fees_payment_detail_student_ls_it) {

    override fun convert(helper: BaseViewHolder, item: SGTuitionFeesPaymentDetailStudentActivity.TermEntity) {

        val tvCurTermName = helper.getView<TextView>(R.id.tvCurTermName)

        //当前学期
        var curTerm = CommonHelper.GetSchoolTerm(
            activity.classInfo?.enrolYear ?: 0,
            activity.classInfo?.enrolMonth ?: 0,
            activity.schoolYearMonthInfo?.current?.schoolYear ?: 0,
            activity.schoolYearMonthInfo?.current?.schoolMonth ?: 0
        );

        // A null term is converted as 0, and a null result from int2chineseNum leaves the title as
        // 第学期.
        val curTermName = CommonHelper.int2chineseNum(item.term ?: 0) ?: ""
        // The title is colored black on its own; the grey suffix below gets its own color.
        val builder = SpannableStringUtil.getBuilder("第${curTermName}学期").setForegroundColor(Color.parseColor("#000000"))
        // A missing term or a zero current term never counts as a match, so no row is highlighted
        // when the data is absent.
        if (curTerm > 0 && curTerm == item.term) {
            // Only the suffix is grey, because the color is applied to the text appended last.
            builder.append("（当前学期）").setForegroundColor(Color.parseColor("#666666"))
            // Pale yellow marks the current-term row.
            tvCurTermName.setBackgroundColor(Color.parseColor("#F7F1BE"))
        } else {
            // Rows are reused by the adapter, so the background must be reset here or a recycled
            // row keeps the highlight.
            tvCurTermName.setBackgroundColor(Color.parseColor("#ffffff"))
        }
        // create() builds the spans from everything appended, so it must follow the branch that
        // may add the suffix.
        tvCurTermName.text = builder.create()
        // Null amounts go to amountFormat as null; null dates and payee names show as empty text.
        helper.setText(R.id.tvPayableTerm, "应缴学费：${SGTuitionFeesPaymentActivity.amountFormat(item.payableTerm?.toDouble())}")
            .setText(R.id.tvPaidInTerm, "已缴学费：${SGTuitionFeesPaymentActivity.amountFormat(item.paidInTerm?.toDouble())}")
            .setText(R.id.tvPaidInTermDate, "缴费日期：${CommonHelper.date2Str(item.paidInTermDate, "yyyy-MM-dd") ?: ""}")
            .setText(R.id.tvTermPayeeName, "收费人：${item.termPayeeName ?: ""}")

    }

}
