/*
 * Shows a head teacher a paged list of classes with their tuition fee status, and offers static
 * helpers that total fee amounts by reading numbered fields of a payment record. onCreate reads
 * the user type and optional filter parameters from the intent, and sends students to their own
 * detail screen. initView ties the refresh list to getClassList, and initData starts the first
 * load. Each page request first fetches the school year and month into schoolYearMonthInfo and
 * then queries classes by HeadTeacherID plus any filters. The adapter reads that shared field to
 * name each class's current term, so it is only filled in after a request has run.
 */
package fenlatro.oep.module.oep.tuitionFeesPayment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduClassesBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduTuitionFeesPayment_SGVirtual
import fenlatro.oep.entity.PagingInfo
import fenlatro.oep.entity.SGTuitionFeesPaymentClassesVirtual
import fenlatro.oep.entity.SchoolYearMonthInfo
import fenlatro.oep.entity.enums.UserType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseEasyTitleActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.NotNullValueMap
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.SerializableMap
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.utils.spannableString.SpannableStringUtil
import fenlatro.oep.view.RecDivider
import fenlatro.oep.view.RefreshPageListLayout
import fenlatro.oep.view.popup.TuitionFeesPaymentSearchPopup
import java.text.DecimalFormat
import kotlin.jvm.JvmStatic

/**
 * 班级缴费情况
 */
class SGTuitionFeesPaymentActivity : BaseEasyTitleActivity(), BaseQuickAdapter.OnItemClickListener {
  // 最多5个学期
  companion object {
    /**
     * Caps how many PaidInTerm fields getPaidAmountTotal sums, and is the term number above which
     * getCurTermName reports the class as finished.
     */
    const val MAX_TERM = 5;
    // 当前应缴总额减去已缴总额，为null时按0计算
    @JvmStatic
    fun getCurPayableTermAmountCount(schoolYearMonthInfo: SchoolYearMonthInfo?, item: EduTuitionFeesPayment_SGVirtual?): Double? {
      // Paid covers every term, while need covers only terms up to the current one. For example,
      // need 3000 and paid 1000 gives 2000. When need is null, the result is minus the paid total.
      val paid = getPaidAmountTotal(item)
      val need = getCurNeedPayAmountTotal(schoolYearMonthInfo, item)
      return (need ?: 0.0) - (paid ?: 0.0)
    }
    @JvmStatic
    fun getCurNeedPayAmountTotal(schoolYearMonthInfo: SchoolYearMonthInfo?, item: EduTuitionFeesPayment_SGVirtual?): Double? {
      val iEnrolYear = item?.classEnrolYear ?: 0
      val iEnrolMonth = item?.classEnrolMonth ?: 0
      val iSchoolYear = schoolYearMonthInfo?.current?.schoolYear ?: 0
      val iSchoolMonth = schoolYearMonthInfo?.current?.schoolMonth ?: 0
      // Both dates fall back to 0 when the item or its current school info is null.
      val term = CommonHelper.GetSchoolTerm(iEnrolYear, iEnrolMonth, iSchoolYear, iSchoolMonth)
      // A term of zero or less means there is no current term, so there is no payable amount.
      if (term <= 0) return null
      // Adds PayableTerm1 through PayableTerm<term>, which is the amount owed so far. For term 3
      // that is PayableTerm1 + PayableTerm2 + PayableTerm3.
      val need = getFieldValueCount(item, "PayableTerm", term)
      return need
    }

    // 字段前缀是PaidInTerm，最大是5，即存在字段PaidInTerm1-PaidInTerm5，依次返回相加之和，值为null时按0计算
    @JvmStatic
    fun getPaidAmountTotal(item: EduTuitionFeesPayment_SGVirtual?): Double? {
      // Sums all terms up to MAX_TERM, whatever the current term is.
      return getFieldValueCount(item, "PaidInTerm", MAX_TERM)
    }

    /**
     * Works out the term the same way as getCurNeedPayAmountTotal, but sums PaidInTerm fields only
     * up to the current term.
     */
    @JvmStatic
    fun getCurPaidAmountCount(schoolYearMonthInfo: SchoolYearMonthInfo?, item: EduTuitionFeesPayment_SGVirtual?): Double? {
      val iEnrolYear = item?.classEnrolYear ?: 0
      val iEnrolMonth = item?.classEnrolMonth ?: 0
      val iSchoolYear = schoolYearMonthInfo?.current?.schoolYear ?: 0
      val iSchoolMonth = schoolYearMonthInfo?.current?.schoolMonth ?: 0
      val term = CommonHelper.GetSchoolTerm(iEnrolYear, iEnrolMonth, iSchoolYear, iSchoolMonth)
      if (term <= 0) return null
      val paidTerm = getFieldValueCount(item, "PaidInTerm", term)
      return paidTerm
    }

    @JvmStatic
    fun amountFormat(amount: Double?): String = DecimalFormat("0.00").format(amount ?: 0.0) ?: ""

    @JvmStatic
    fun getCurTermName(iEnrolYear: Int?, iEnrolMonth: Int?, iSchoolYear: Int?, iSchoolMonth: Int?):String
    {
      // A term above MAX_TERM, such as 6, gives the finished label. Otherwise the term number is
      // written as a Chinese numeral inside the term label.
      return if (CommonHelper.GetSchoolTerm(iEnrolYear ?: 0, iEnrolMonth ?: 0, iSchoolYear ?: 0, iSchoolMonth ?: 0) > MAX_TERM){
        "已结束"
      }else{
        "第${CommonHelper.int2chineseNum(CommonHelper.GetSchoolTerm(iEnrolYear ?: 0, iEnrolMonth ?: 0, iSchoolYear ?: 0, iSchoolMonth ?: 0))?: ""}学期"
      }

    }
    /**
     * 通过指定字段前缀和后缀数字的最大值[maxFieldPostfixNum]，返回符合条件的字段值之和，遇到不存在的字段即停止
     * @param item 实例类
     * @param fieldPrefixName 字段前缀名
     * @param maxFieldPostfixNum 字段后缀名的最大数字
     */
    @JvmStatic
    fun getFieldValueCount(item:Any?, fieldPrefixName: String, maxFieldPostfixNum: Int):Double?{
      // Starts at 0 and adds to it, so the result is never null even when no field matches.
      var d = 0.0
      for (i in 1 .. maxFieldPostfixNum) {
        // The first missing field ends the loop, so fields after a gap are never added.
        if (CommonHelper.hasField(item, "$fieldPrefixName$i")){
          // A field whose value is null is skipped, not treated as an error. A non-numeric value
          // fails the cast.
          val value = (CommonHelper.getFieldValue(item, "$fieldPrefixName$i") as Number?) ?: continue
          d += value.toDouble()
        } else break
      }
      return d
    }
  }
  private val  classBll:EduClassesBLL by lazy {
    EduClassesBLL()
  }
  // 全局数据
  private val systemBLL: StdSystemBLL by lazy(SGTuitionFeesPaymentActivitySystemBLLClosure)
  /**
   * Sent as HeadTeacherID with every class list request.
   */
  private val teacherID: Int by lazy(SGTuitionFeesPaymentActivityTeacherIDClosure)
  override fun childView(): Int = R.layout.activity_sg_tuition_fees_payment
  override fun onCreate(savedInstanceState: Bundle?) {
    // When the intent has no UserType extra, the stored user type is used.
    userType = intent?.getIntExtra("UserType", PreferencesUtils.getUserType())
    (intent?.getSerializableExtra("FilterParams") as? SerializableMap<Any>)?.map?.let {
      filterParams = it
    }
    // Students are sent to their own detail screen and this activity is finished. super.onCreate
    // still runs afterwards.
    if (userType == UserType.Student.value()){
      SGTuitionFeesPaymentDetailStudentActivity.startAty(this)
      this.finish()
    }
    super.onCreate(savedInstanceState)
  }
  override fun initView() {
    setActivityTitle("班级缴费情况")
    ViewUtil.setShape(findViewById<View>(R.id.llSearch), "#F2F2F2", 6)
    findViewById<RefreshPageListLayout>(R.id.refreshPageListLayout).setAdapter(mAdapter)
    findViewById<RefreshPageListLayout>(R.id.refreshPageListLayout).recList.addItemDecoration(RecDivider(this, 1, 1, Color.parseColor("#BBBBBB")))
    findViewById<RefreshPageListLayout>(R.id.refreshPageListLayout).setOnRefreshLoadMore { _, pageIndex, pageSize ->
      getClassList(pageIndex, pageSize)
    }
    mAdapter.onItemClickListener = this
    // Whether the search bar shows depends on whether filter parameters came in through the
    // intent.
    ViewUtil.setGone(findViewById<View>(R.id.llSearch), filterParams != null)
    popup.apply()
  }

  override fun initData() {
    super.initData()
    // Starts the first page load, which calls back into getClassList.
    findViewById<RefreshPageListLayout>(R.id.refreshPageListLayout).onRefresh()
  }


  private fun getClassList(pageIndex: Int, pageSize: Int) {
    setRequest(object: BaseActivity.RequestAction {
      override fun doInBackground(pageBaseEntity: Any?): Any? {
        // Fetched again on every page request, before the list query, so rows bound afterwards use
        // the current school year and month.
        schoolYearMonthInfo = systemBLL.GetSchoolYearMonth()
        val params = NotNullValueMap().apply {
          put("HeadTeacherID", teacherID)
          // Filters are merged only when the map exists and is not empty. They are added after
          // HeadTeacherID.
          if (filterParams?.size?:0 > 0) putAll(filterParams!!)
        }
        return classBll.GetTeacherSGTuitionFeesPaymentClassPageListWhere(params, pageIndex, pageSize)
      }
      override fun onPostExecute(result: Any?, unconnectedMsg: String?):Boolean {
        // Hands the page of classes to the list layout, which adds it to the adapter's data.
        findViewById<RefreshPageListLayout>(R.id.refreshPageListLayout).addDataPageInfo(result as PagingInfo<ArrayList<SGTuitionFeesPaymentClassesVirtual>>?)
      return false
      }
    }, taskGetClassList)
  }


  private val popup: TuitionFeesPaymentSearchPopup by lazy {
    TuitionFeesPaymentSearchPopup(this@SGTuitionFeesPaymentActivity, SGTuitionFeesPaymentActivityPopupClosure(this@SGTuitionFeesPaymentActivity))
  }
  internal var schoolYearMonthInfo: SchoolYearMonthInfo? = null

  fun onSearchClick(view: View) {
    popup.show()
  }
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
   // getItem yields null for a position with no item, in which case nothing opens.
   mAdapter.getItem(position)?.let {
     SGTuitionFeesPaymentDetailClassActivity.startAty(this, it)
   }
  }

  private val mAdapter: BaseQuickAdapter<SGTuitionFeesPaymentClassesVirtual, BaseViewHolder> by lazy {
    object: BaseQuickAdapter<SGTuitionFeesPaymentClassesVirtual, BaseViewHolder>(R.layout.activity_sg_tuition_fees_payment_ls_it) {
      override fun convert(helper: BaseViewHolder, item: SGTuitionFeesPaymentClassesVirtual) {
        // The title is the enrolment year and month name, a dash, then the class name. Missing
        // parts become 0 or an empty string.
        helper.setText(R.id.tvClassName, "${item.majoringRuleEnrolYear ?: 0}${item.majoringRuleEnrolMonthName ?: ""} - ${item.className ?: ""}")
                .setTextColor(R.id.tvClassName, Color.parseColor("#000000"))
        // While schoolYearMonthInfo is still null, the school year and month fall back to 0 in
        // getCurTermName.
        val schoolTermName = getCurTermName(item.enrolYear, item.enrolMonth, schoolYearMonthInfo?.current?.schoolYear, schoolYearMonthInfo?.current?.schoolMonth)
        helper.setText(R.id.tvCurTermName, SpannableStringUtil.getBuilder("所处学期：").setForegroundColor(Color.parseColor("#bbbbbb"))
                .append(schoolTermName)
                .setForegroundColor(Color.parseColor("#000000"))
                .create())
        helper.setText(R.id.tvStudentCount, SpannableStringUtil.getBuilder("班级学生：").setForegroundColor(Color.parseColor("#bbbbbb"))
                .append("${item.classActiveStudentCount ?: 0}")
                .setForegroundColor(Color.parseColor("#000000"))
                .create())



        // The arrears figure is the count of active students unpaid for the current or past
        // payment terms, shown as 0 when missing.
        helper.setText(R.id.tvPayableUserCount, SpannableStringUtil.getBuilder("欠费：").setForegroundColor(Color.parseColor("#bbbbbb"))
                .append("${item.CurrentPastPaymentTermUnpaidActiveStudentCount ?: 0}")
                .setForegroundColor(Color.parseColor("#000000"))
                .create())
        }
    }
  }



  /**
   * Passed to setRequest with each page request as the handle for the class list task.
   */
  private var taskGetClassList: CustomAsyncTask<*, *>? = null
  internal var userType: Int? = null
  /**
   * Filled from the FilterParams intent extra. When it has entries, they are added to every class
   * list query.
   */
  internal var filterParams: Map<String, Any>? = null
}
