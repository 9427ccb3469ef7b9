/*
 * Shows the fee-payment situation of one class: a header summarising the class and a list of its
 * students, each with amounts due, paid and still owed or overpaid. The class arrives as a
 * Serializable intent extra that startAty puts in and initView reads back. initData starts a
 * refresh, and the layout's refresh callback runs getStudentList. That method loads the current
 * school year and month, then the class's students, sorts them off the UI thread, and on
 * completion fills both the header and the list. The loaded schoolYearMonthInfo is shared state
 * that the sort comparator and the adapter's row binding both read.
 */
package fenlatro.oep.module.oep.tuitionFeesPayment

import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.AppCompatTextView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlin.math.abs

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduTuitionFeesPayment_SGBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduTuitionFeesPayment_SGVirtual
import fenlatro.oep.entity.SGTuitionFeesPaymentClassesVirtual
import fenlatro.oep.entity.SchoolYearMonthInfo
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseEasyTitleActivity
import fenlatro.oep.module.oep.tuitionFeesPayment.SGTuitionFeesPaymentActivity.Companion.amountFormat
import fenlatro.oep.module.oep.tuitionFeesPayment.SGTuitionFeesPaymentActivity.Companion.getCurNeedPayAmountTotal
import fenlatro.oep.module.oep.tuitionFeesPayment.SGTuitionFeesPaymentActivity.Companion.getCurPayableTermAmountCount
import fenlatro.oep.module.oep.tuitionFeesPayment.SGTuitionFeesPaymentActivity.Companion.getCurTermName
import fenlatro.oep.module.oep.tuitionFeesPayment.SGTuitionFeesPaymentActivity.Companion.getPaidAmountTotal
import fenlatro.oep.utils.NotNullValueMap
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.utils.spannableString.SpannableStringUtil
import fenlatro.oep.view.RecDivider
import fenlatro.oep.view.RefreshListLayout

class SGTuitionFeesPaymentDetailClassActivity : BaseEasyTitleActivity(), BaseQuickAdapter.OnItemClickListener {

    /**
     * Null until initView reads the intent extra; every later use falls back to 0 or an empty
     * string when it stays null.
     */
    private var tuitionFeesPaymentClasses: SGTuitionFeesPaymentClassesVirtual? = null
    private val tuitionFeesPayment_SGBLL by lazy { EduTuitionFeesPayment_SGBLL() }
    private var taskGetStudentList: CustomAsyncTask<*, *>? = null

    private val systemBLL by lazy { StdSystemBLL() }
    /**
     * Written on the background thread in getStudentList, then read by the comparator and by
     * StudentAdapter when binding rows, so the rows reflect the most recent load.
     */
    var schoolYearMonthInfo: SchoolYearMonthInfo? = null

    /**
     * Lazy, so the adapter is first built in initView when the click listener is attached.
     */
    private val mAdapter by lazy { StudentAdapter(activity = this) }


    override fun initView() {
        setActivityTitle("\u73ed\u7ea7\u7f34\u8d39\u60c5\u51b5")

        mAdapter.onItemClickListener = this
        findViewById<RefreshListLayout>(R.id.refreshListLayout).setAdapter(mAdapter)
        // Adds a one-pixel grey divider between rows.
        findViewById<RefreshListLayout>(R.id.refreshListLayout).recList.addItemDecoration(RecDivider(this, 1, 1, Color.parseColor("#BBBBBB")))

        findViewById<RefreshListLayout>(R.id.refreshListLayout).setOnRefresh {
            getStudentList()
        }

        // Reads the extra under the literal name of SGTuitionFeesPaymentClassesVirtual, while
        // startAty stores it under the item's runtime simple class name.
        tuitionFeesPaymentClasses = intent?.getSerializableExtra("SGTuitionFeesPaymentClassesVirtual") as SGTuitionFeesPaymentClassesVirtual?

    }

    override fun initData() {
        super.initData()

        // Starts the first load through the same layout whose refresh callback, set in initView,
        // calls getStudentList.
        findViewById<RefreshListLayout>(R.id.refreshListLayout).onRefresh()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position with no item ends the click without opening the student screen.
        val tuitionFeesPayment_SG = mAdapter.getItem(position) ?: return
        SGTuitionFeesPaymentDetailStudentActivity.startAty(aty = this, item = tuitionFeesPayment_SG)
    }

    private fun getStudentList() {
        setRequest(object : RequestAction {
            override fun doInBackground(aty: Any?): Any? {

                // Assigned before sorting because the comparator computes payable amounts from
                // this value.
                schoolYearMonthInfo = systemBLL.GetSchoolYearMonth()
                return sortList(tuitionFeesPayment_SGBLL.GetStudentSGTuitionFeesPaymentAllListWhere(NotNullValueMap().apply {
                    // Filters students by the class's sysID, or by 0 when no class was passed in.
                    put("ClassID", tuitionFeesPaymentClasses?.sysID ?: 0)
                }))
            }

            // Larger payable amount first; equal amounts ordered by student number ascending
            private fun sortList(list: ArrayList<EduTuitionFeesPayment_SGVirtual>?): ArrayList<EduTuitionFeesPayment_SGVirtual>? {
                // A null result from the BLL passes straight through and reaches setList as null.
                if (list == null) {
                    return list
                }

                val activity = this@SGTuitionFeesPaymentDetailClassActivity
                list.sortWith(Comparator { tuitionFeesPayment_SG1, tuitionFeesPayment_SG2 ->
                    val c1 = getCurPayableTermAmountCount(schoolYearMonthInfo = activity.schoolYearMonthInfo, item = tuitionFeesPayment_SG1) ?: 0.0
                    val c2 = getCurPayableTermAmountCount(schoolYearMonthInfo = activity.schoolYearMonthInfo, item = tuitionFeesPayment_SG2) ?: 0.0

                    val no1 = tuitionFeesPayment_SG1?.studentNo?.toDoubleOrNull() ?: 0.0
                    val no2 = tuitionFeesPayment_SG2?.studentNo?.toDoubleOrNull() ?: 0.0

                    // Ties on payable amount fall back to student number, parsed as a double; a
                    // missing or non-numeric number counts as 0.0. Two items equal on both keys
                    // compare as equal.
                    if (c1 == c2) {
                        no1.compareTo(no2)
                    } else {
                        // Higher payable amount sorts first. For example, c1 = 300 and c2 = 120
                        // returns -1, so item 1 goes ahead. An overpaid student with c = -50 ranks
                        // after one at 0.
                        if (c1 < c2) 1 else -1
                    }
                })

                return list
            }

            override fun onPostExecute(resultObj: Any?, failedMsg: String?): Boolean {

                // The header is refreshed on every load, using the schoolYearMonthInfo that was
                // just fetched.
                setTuitionFeesPaymentClassesUI(tuitionFeesPaymentClasses = tuitionFeesPaymentClasses, schoolYearMonthInfo = schoolYearMonthInfo)

                // The background result is cast back to the list type that sortList returned.
                findViewById<RefreshListLayout>(R.id.refreshListLayout)?.setList(resultObj as ArrayList<EduTuitionFeesPayment_SGVirtual>?)
                return false
            }

        }, taskGetStudentList)
    }


    /**
     * Binds one student row; every amount comes from the companion helpers of
     * SGTuitionFeesPaymentActivity and the shared schoolYearMonthInfo.
     */
    private inner class StudentAdapter(private val activity: SGTuitionFeesPaymentDetailClassActivity) : BaseQuickAdapter<EduTuitionFeesPayment_SGVirtual, BaseViewHolder>(R.layout.activity_sg_tuition_fees_payment_detail_class_ls_it) {
        override fun convert(helper: BaseViewHolder, item: EduTuitionFeesPayment_SGVirtual) {

            // A null result is treated as 0.0, which hides the amount line further down.
            val valueResult = getCurPayableTermAmountCount(schoolYearMonthInfo = activity.schoolYearMonthInfo, item = item) ?: 0.0

            val key: String
            val value: String
            // Zero or positive amounts use the first label with the value as it is. Negative
            // amounts use the second label with the absolute value, so -80.0 is shown formatted
            // from 80.0.
            if (valueResult >= 0) {
                key = "\u6b20\u8d39\u91d1\u989d\uff1a"
                value = amountFormat(valueResult)
            } else {
                key = "\u591a\u7f34\u91d1\u989d\uff1a"
                value = amountFormat(abs(valueResult))
            }

            helper
                    .setText(R.id.tvStudentName, item.studentName ?: "")
                    .setText(R.id.tvCurNeedPayAmountTotal, "\u5f53\u524d\u5e94\u7f34\u5b66\u8d39\uff1a${amountFormat(getCurNeedPayAmountTotal(schoolYearMonthInfo = activity.schoolYearMonthInfo, item = item))}")
                    .setText(R.id.tvPaidAmountTotal, "\u5df2\u7f34\u5b66\u8d39\uff1a${amountFormat(getPaidAmountTotal(item = item))}")
                    .setText(R.id.tvCurPayableTermAmountCount, "$key$value")


            // BaseQuickAdapter's setGone shows the view when its flag is true and hides it
            // otherwise. The flag shows only for amounts above 0, and the amount line is hidden
            // only when the amount is exactly 0.0.
            helper
                    .setGone(R.id.tvArrearagesFlag, valueResult > 0.0)
                    .setGone(R.id.tvCurPayableTermAmountCount, valueResult != 0.0)

            // The flag's shape is reapplied on every bind because its view may be recycled.
            ViewUtil.setShape(helper.getView(R.id.tvArrearagesFlag) as View, "#ffffff", 4, 1, "#F46558")
        }

    }

    /**
     * With no class, the header shows year 0 and empty names, and both counts show 0.
     */
    private fun setTuitionFeesPaymentClassesUI(tuitionFeesPaymentClasses: SGTuitionFeesPaymentClassesVirtual?, schoolYearMonthInfo: SchoolYearMonthInfo?) {

        val majoringRuleEnrolYear = tuitionFeesPaymentClasses?.majoringRuleEnrolYear ?: 0
        val majoringRuleEnrolMonthName = tuitionFeesPaymentClasses?.majoringRuleEnrolMonthName ?: ""
        // Year and month name joined by a literal separator. With a year of 2020 and month name
        // "X", the result is "2020", the separator, then "X".
        val enrolYearMonthName = "${majoringRuleEnrolYear}\u5e74${majoringRuleEnrolMonthName}"

        val className = tuitionFeesPaymentClasses?.className ?: ""
        findViewById<AppCompatTextView>(R.id.tvClassName)?.text = "$enrolYearMonthName - $className"
        findViewById<AppCompatTextView>(R.id.tvClassName)?.setTextColor(Color.parseColor("#000000"))


        // Each builder starts with a label string and appends a value, making a separate color
        // call for each. The term name falls back to 0 for any missing enrolment or current school
        // date.
        val richString = SpannableStringUtil.getBuilder("\u6240\u5904\u5b66\u671f\uff1a")
                .setForegroundColor(Color.parseColor("#bbbbbb"))
                .append(getCurTermName(
                        iEnrolYear = tuitionFeesPaymentClasses?.enrolYear ?: 0,
                        iEnrolMonth = tuitionFeesPaymentClasses?.enrolMonth ?: 0,
                        iSchoolYear = schoolYearMonthInfo?.current?.schoolYear ?: 0,
                        iSchoolMonth = schoolYearMonthInfo?.current?.schoolMonth ?: 0
                ))
                .setForegroundColor(Color.parseColor("#000000"))
                .create()
        findViewById<AppCompatTextView>(R.id.tvCurTermName)?.text = richString

        val richString2 = SpannableStringUtil.getBuilder("\u73ed\u7ea7\u5b66\u751f\uff1a")
                .setForegroundColor(Color.parseColor("#bbbbbb"))
                .append((tuitionFeesPaymentClasses?.classActiveStudentCount
                        ?: 0).toString())
                .setForegroundColor(Color.parseColor("#000000"))
                .create()
        findViewById<AppCompatTextView>(R.id.tvStudentCount)?.text = richString2

        // The count shown here comes from the class object passed in, not from the loaded student
        // list.
        val richString3 = SpannableStringUtil.getBuilder("\u6b20\u8d39\uff1a")
                .setForegroundColor(Color.parseColor("#bbbbbb"))
                .append((tuitionFeesPaymentClasses?.CurrentPastPaymentTermUnpaidActiveStudentCount
                        ?: 0).toString())
                .setForegroundColor(Color.parseColor("#000000"))
                .create()
        findViewById<AppCompatTextView>(R.id.tvPayableUserCount)?.text = richString3
    }

    override fun childView(): Int {
        return R.layout.activity_sg_tuition_fees_payment_detail_class
    }

    companion object {
        @JvmStatic
        fun startAty(aty: BaseActivity?, item: SGTuitionFeesPaymentClassesVirtual?) {
            // A null activity or class makes the call do nothing, with no screen opened.
            if (aty == null || item == null) {
                return
            }

            Intent(aty, SGTuitionFeesPaymentDetailClassActivity::class.java).apply {
                // The key is the simple name of the item's runtime class, falling back to the
                // literal name.
                putExtra(item.javaClass.simpleName ?: "SGTuitionFeesPaymentClassesVirtual", item)
            }.let {
                aty.startActivity(it)
            }
        }

    }
}
