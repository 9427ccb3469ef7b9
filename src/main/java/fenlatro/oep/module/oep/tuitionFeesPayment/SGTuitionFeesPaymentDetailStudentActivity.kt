/*
 * Shows one student's tuition-fee payment status: the student's details, the fee totals and a row
 * for each term. The companion's starters put the ids into intent extras, and initView reads them
 * back. initData reuses the pull-to-refresh path, onRefresh, to run getData through setRequest. In
 * the background, getData loads the school year and month, then the student and class, then the
 * payment detail. onPostExecute then fills the header, the totals and the term list. The fields
 * studentInfo, classInfo and schoolYearMonthInfo are written in doInBackground and read only by
 * the UI setters that onPostExecute calls afterwards.
 */
package fenlatro.oep.module.oep.tuitionFeesPayment

import android.content.Intent
import android.graphics.Color
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager

import java.util.ArrayList
import java.util.Date

import kotlin.jvm.JvmStatic
import kotlin.math.abs

import kotlinx.android.synthetic.main.activity_sg_tuition_fees_payment_detail_student.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduTuitionFeesPayment_SGBLL
import fenlatro.oep.bll.StdStudentsBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduClassesVirtual
import fenlatro.oep.entity.EduTuitionFeesPayment_SGVirtual
import fenlatro.oep.entity.EntityBase
import fenlatro.oep.entity.SchoolYearMonthInfo
import fenlatro.oep.entity.StdStudentsVirtual
import fenlatro.oep.entity.StudentDetailsVirtual
import fenlatro.oep.entity.UserSettingInfo
import fenlatro.oep.entity.enums.UserType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseEasyTitleActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ParamsMap
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.utils.spannableString.SpannableStringUtil
import fenlatro.oep.view.RecDivider

/**
 * 查看学生缴费情况
 */
class SGTuitionFeesPaymentDetailStudentActivity : BaseEasyTitleActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * There are two entry points: one takes a payment record and unpacks its sysID, studentID and
     * classID, the other takes the ids directly. Both do nothing when aty is null.
     */
    companion object {
        @JvmStatic
        fun startAty(aty: BaseActivity?, item: EduTuitionFeesPayment_SGVirtual? = null) {
            aty?.let {
                startAty(it, item?.sysID, item?.studentID, item?.classID)
            }
        }

        @JvmStatic
        fun startAty(aty: BaseActivity?, sg_id: Int? = null, studentID: Int? = null, classID: Int? = null) {
            aty?.let {
                val intent = Intent(it, SGTuitionFeesPaymentDetailStudentActivity::class.java)
                // Only non-null ids are written, so an absent value reaches initView as the
                // getIntExtra default of 0. UserType is never put here, so initView falls back to
                // the stored preference.
                sg_id?.let {
                    intent.putExtra("TuitionFeesPayment_SGID", it)
                }

                studentID?.let {
                    intent.putExtra("StudentID", it)
                }

                classID?.let {
                    intent.putExtra("ClassID", it)
                }

                it.startActivity(intent)
            }
        }
    }

    private var taskGetData: CustomAsyncTask<*, *>? = null

    private var mUserType: Int? = null
    private var mTuitionFeesPayment_SGID: Int? = null
    private var mStudentID: Int? = null
    private var mClassID: Int? = null

    //基础数据
    private var studentInfo: StdStudentsVirtual? = null
    internal var classInfo: EduClassesVirtual? = null
    internal var schoolYearMonthInfo: SchoolYearMonthInfo? = null

    /**
     * Each BLL is built lazily on first use, which happens inside doInBackground.
     */
    private val tuitionFeesPayment_SGBLL: EduTuitionFeesPayment_SGBLL by lazy(SGTuitionFeesPaymentDetailStudentActivityTuitionFeesPaymentSGBLLClosure)
    private val systemBLL: StdSystemBLL by lazy(SGTuitionFeesPaymentDetailStudentActivitySystemBLLClosure)
    private val studentsBLL: StdStudentsBLL by lazy(SGTuitionFeesPaymentDetailStudentActivityStudentsBLLClosure)
    /**
     * Nullable: when it is null, the student branch of getData leaves studentInfo and classInfo
     * null.
     */
    private val dbStudentUseSettingInfo: UserSettingInfo<StudentDetailsVirtual>? by lazy(SGTuitionFeesPaymentDetailStudentActivityDbStudentUseSettingInfoClosure)

    /**
     * The adapter is created on first access, when initView assigns it to recList.
     */
    private val mAdapter by lazy {
        SGTuitionFeesPaymentDetailStudentActivityMAdapterClosure(this)
    }

    override fun initView() {
        // Missing extras take their defaults here: the saved user type, or 0 for each id.
        mUserType = intent?.getIntExtra("UserType", PreferencesUtils.getUserType())
        mTuitionFeesPayment_SGID = intent?.getIntExtra("TuitionFeesPayment_SGID", 0)
        mStudentID = intent?.getIntExtra("StudentID", 0)
        mClassID = intent?.getIntExtra("ClassID", 0)

        setActivityTitle("缴费情况")

        refreshLayout.setColorSchemeResources(R.color.red)
        refreshLayout.setOnRefreshListener(this)

        ViewUtil.setShape(tvArrearagesFlag, "#ffffff", 4, 1, "#F46558")

        recList.layoutManager = LinearLayoutManager(this)
        recList.isNestedScrollingEnabled = false
        recList.adapter = mAdapter
        recList.addItemDecoration(RecDivider(this, 1, 1, Color.parseColor("#BBBBBB")))
    }

    override fun initData() {
        super.initData()
        // The first load goes through onRefresh so the spinner shows during it, the same as on a
        // manual pull.
        onRefresh()
    }

    override fun onRefresh() {
        // The spinner is switched on here and switched off only in onPostExecute.
        refreshLayout?.isRefreshing = true
        getData()
    }

    private fun getData() {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(`object`: Any): Any? {
                // Every user type loads the current school year and month, which the term name and
                // the totals need later.
                schoolYearMonthInfo = systemBLL.GetSchoolYearMonth()
                // A student reads their own record and class from the locally stored settings. A
                // teacher fetches the record of mStudentID from the server, using "0" when no id
                // was passed. Any other user type keeps the values from the previous load.
                if (isStudentUserType()) {
                    studentInfo = dbStudentUseSettingInfo?.userInfo?.stdStudents
                    classInfo = getRealClass(dbStudentUseSettingInfo?.userInfo?.eduClasses)
                } else if (isTeacherUserType()) {
                    val studentDetail = studentsBLL.GetStudentDetail((mStudentID ?: 0).toString())
                    studentInfo = studentDetail?.stdStudents
                    classInfo = getRealClass(studentDetail?.eduClasses)
                }

                // The payment id comes from the intent, but the student and class ids come from
                // the records loaded above.
                val map = ParamsMap().notNull().notZero()
                map["TuitionFeesPayment_SGID"] = mTuitionFeesPayment_SGID
                map["StudentID"] = studentInfo?.sysID
                map["ClassID"] = classInfo?.sysID
                return tuitionFeesPayment_SGBLL.GetStudentSGTuitionFeesPaymentDetail(map)
            }

            override fun onPostExecute(objects: Any?, message: String?): Boolean {
                // A null result is still rendered: the totals and terms are then computed from
                // null.
                val detail = objects as EduTuitionFeesPayment_SGVirtual?

                setUserInfoUI()
                setPaymentTotalUI(detail)
                setPaymentDetailOfTermUI(detail)

                refreshLayout?.isRefreshing = false
                return false
            }

            // Returns the first class whose active flag is true. A null list, or a list with no
            // active class, gives null, so the class fields show blank text and the term name is
            // computed from zeros.
            private fun getRealClass(classes: ArrayList<EduClassesVirtual>?): EduClassesVirtual? {
                classes?.let {
                    for (c in it) {
                        if (c.active == true) return c
                    }
                }

                return null
            }
        }, taskGetData)
    }

    private fun setUserInfoUI() {
        if (isTeacherUserType()) {
            // Only teachers get the student's name appended to the title, because they may view
            // any student.
            setActivityTitle("缴费情况-${studentInfo?.studentName?:""}")
        }
        tvStudentStatus?.let {
            // Each header line is built the same way: a label in grey followed by its value in a
            // dark colour, with blank text when the value is null.
            val status = SpannableStringUtil.getBuilder("状态：")
                    .setForegroundColor(Color.parseColor("#BBBBBB"))
                    .append(studentInfo?.studentStatusName?: "")
                    .setForegroundColor(Color.parseColor("#030000"))
                    .create()
            it.text = status
        }
        tvStudentNo?.let {
            val status = SpannableStringUtil.getBuilder("学号：")
                    .setForegroundColor(Color.parseColor("#BBBBBB"))
                    .append(studentInfo?.studentNo?: "")
                    .setForegroundColor(Color.parseColor("#030000"))
                    .create()
            it.text = status
        }
        tvIDCardNo?.let {
            val status = SpannableStringUtil.getBuilder("证件：")
                    .setForegroundColor(Color.parseColor("#BBBBBB"))
                    .append(studentInfo?.idCardNo?: "")
                    .setForegroundColor(Color.parseColor("#030000"))
                    .create()
            it.text = status
        }
        tvClassName?.let {
            val status = SpannableStringUtil.getBuilder("班级：")
                    .setForegroundColor(Color.parseColor("#BBBBBB"))
                    .append(classInfo?.className?: "")
                    .setForegroundColor(Color.parseColor("#030000"))
                    .create()
            it.text = status
        }
        // Zeros stand in for a missing enrolment year or month and for a missing current school
        // year or month.
        val curTermName = SGTuitionFeesPaymentActivity.getCurTermName(classInfo?.enrolYear
                ?: 0, classInfo?.enrolMonth
                ?: 0, schoolYearMonthInfo?.current?.schoolYear
                ?: 0, schoolYearMonthInfo?.current?.schoolMonth ?: 0)
        tvCurSemesterName?.let {
            val status = SpannableStringUtil.getBuilder("所处学期：")
                    .setForegroundColor(Color.parseColor("#BBBBBB"))
                    .append(curTermName)
                    .setForegroundColor(Color.parseColor("#030000"))
                    .create()
            it.text = status
        }
        tvHeadTeacherName?.let {
            val status = SpannableStringUtil.getBuilder("班主任：")
                    .setForegroundColor(Color.parseColor("#BBBBBB"))
                    .append(classInfo?.headteacherName?: "")
                    .setForegroundColor(Color.parseColor("#030000"))
                    .create()
            it.text = status
        }
    }

    private fun setPaymentTotalUI(edutuitionfeespaymentSg: EduTuitionFeesPayment_SGVirtual?) {
        // Both totals are computed and formatted by the static helpers on
        // SGTuitionFeesPaymentActivity, from the school date and the detail.
        tvCurNeedPayAmountTotal?.let {
            it.text = "当前应缴学费：${SGTuitionFeesPaymentActivity.amountFormat(SGTuitionFeesPaymentActivity.getCurNeedPayAmountTotal(schoolYearMonthInfo, edutuitionfeespaymentSg))}"
        }
        tvPaidAmountTotal?.let {
            it.text = "已缴学费：${SGTuitionFeesPaymentActivity.amountFormat(SGTuitionFeesPaymentActivity.getPaidAmountTotal( edutuitionfeespaymentSg))}"
        }
        // A null count is treated as 0.0. A positive value is shown as arrears, and a negative one
        // as overpayment, using its absolute value. For example, -150.0 gives 多缴金额 with 150.0
        // formatted, and 200.0 gives 欠费金额 with 200.0. Zero takes the arrears branch.
        val curPayableTermAmountCount = SGTuitionFeesPaymentActivity.getCurPayableTermAmountCount(schoolYearMonthInfo, edutuitionfeespaymentSg) ?:0.0
        val tail = if (curPayableTermAmountCount >= 0) {
            //欠费
            val countStr = SGTuitionFeesPaymentActivity.amountFormat(curPayableTermAmountCount)
            "欠费金额：$countStr"
        } else {
            //多缴
            val countStr = SGTuitionFeesPaymentActivity.amountFormat(abs(curPayableTermAmountCount))
            "多缴金额：$countStr"
        }
        tvCurPayableTermAmountCount?.let {
            it.text = "$tail"
        }

        // The flag shows only when the count is above 0, while the amount text hides only when it
        // is exactly 0.0. So 200.0 shows both, -50.0 shows only the overpaid text, and 0.0 shows
        // neither.
        ViewUtil.setGone(tvArrearagesFlag, curPayableTermAmountCount <= 0)
        ViewUtil.setGone(tvCurPayableTermAmountCount, curPayableTermAmountCount == 0.0)
    }

    private fun setPaymentDetailOfTermUI(edutuitionfeespaymentSg: EduTuitionFeesPayment_SGVirtual?) {
        val termList = createTermList(edutuitionfeespaymentSg)
        mAdapter.setNewData(termList)
    }

    /**
     * Always builds MAX_TERM rows, numbered 1 to MAX_TERM, whatever the detail holds.
     */
    private fun createTermList(detail: EduTuitionFeesPayment_SGVirtual?): List<TermEntity> {
        return mutableListOf<TermEntity>().apply {
            for (i in 1..SGTuitionFeesPaymentActivity.MAX_TERM) {
                // The fields are read by name through CommonHelper.getFieldValue. For i = 2 it
                // reads Term2PayeeName, PayableTerm2, PaidInTerm2 and PaidInTerm2Date. The casts
                // throw if a field holds a different type.
                val termName = CommonHelper.getFieldValue(detail, "Term${i}PayeeName") as String?
                val needPay = CommonHelper.getFieldValue(detail, "PayableTerm$i") as Number?
                val paid = CommonHelper.getFieldValue(detail, "PaidInTerm$i") as Number?
                val date = CommonHelper.getFieldValue(detail, "PaidInTerm${i}Date") as Date?

                this.add(TermEntity().also {
                    it.payableTerm = needPay
                    it.paidInTerm = paid
                    it.paidInTermDate = date
                    it.termPayeeName = termName
                    it.term = i
                })
            }
        }.toList()
    }

    /**
     * 判断用户身份是否是学生
     */
    private fun isStudentUserType(): Boolean {
        // The user type is compared with the numeric value of the enum. Any other type makes both
        // checks false, so getData loads no student or class.
        return mUserType != null && mUserType == UserType.Student.value()
    }

    /**
     * 判断用户身份是否是老师
     */
    private fun isTeacherUserType(): Boolean {
        return mUserType != null && mUserType == UserType.Teacher.value()
    }

    override fun childView(): Int = R.layout.activity_sg_tuition_fees_payment_detail_student

    /**
     * One list row per term. Its fields stay null when the detail has no value for that term.
     */
    class TermEntity : EntityBase() {
        var termPayeeName: String? = null
        var term: Int? = null
        var payableTerm: Number? = null
        var paidInTerm: Number? = null
        var paidInTermDate: Date? = null
    }
}
