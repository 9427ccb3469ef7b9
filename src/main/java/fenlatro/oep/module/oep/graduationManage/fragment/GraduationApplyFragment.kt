/*
 * Shows a student's graduation application form and submits it. newInstance puts the graduation
 * parameter and any existing graduation record in the arguments, and onCreate reads them back.
 * onViewCreated wires the views, then starts a background load: it refreshes the student's
 * details, fetches the disclaimer pick list and gets the previous application, and onPostExecute
 * fills the form from these. On submit, a phone check and a confirm dialog come first; a second
 * background request then updates the student's mobile and sends the application only if that
 * succeeds. mPreviousApply is shared by both paths: the load sets it and createApply reuses it.
 */
package fenlatro.oep.module.oep.graduationManage.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.io.Serializable
import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_graduation_apply.view.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduGraduationApplyBLL
import fenlatro.oep.bll.StdPickListBLL
import fenlatro.oep.bll.StdStudentsBLL
import fenlatro.oep.entity.EduGraduationApplyVirtual
import fenlatro.oep.entity.EduGraduationParameterVirtual
import fenlatro.oep.entity.EduGraduationVirtual
import fenlatro.oep.entity.StdPickListVirtual
import fenlatro.oep.entity.StdStudents
import fenlatro.oep.entity.StudentDetailsVirtual
import fenlatro.oep.entity.UserSettingInfo
import fenlatro.oep.entity.enums.GraduationApplyType
import fenlatro.oep.entity.enums.PickListCategory
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseFragment
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.NotNullValueMap
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.utils.spannableString.SpannableStringUtil
import fenlatro.oep.view.dialog.kDialog.UDialog

/**
 * Bundle key that newInstance writes the student's graduation record under and that onCreate reads
 * back.
 */
private const val ARG_EDU_GRADUATION = "arg_edu_graduationVirtual"


/**
 * Bundle key for the graduation parameter, written by newInstance and read in onCreate.
 */
private const val ARG_GRADUATION_PARAMETER = "arg_graduation_parameter"

/**
 * des: 申请毕业
 */
class GraduationApplyFragment : BaseFragment() {
    private val graduationApplyBLL: EduGraduationApplyBLL by lazy(GraduationApplyFragmentGraduationApplyBLLClosure)
    private val studentsBLL: StdStudentsBLL by lazy(GraduationApplyFragmentStudentsBLLClosure)
    private val pickListBLL: StdPickListBLL by lazy(GraduationApplyFragmentPickListBLLClosure)

    /**
     * Task handles that setRequest receives with the load request and the submit request.
     */
    private var mTaskGraduationApplyDetail: CustomAsyncTask<*, *>? = null
    private var mTaskSettingApply: CustomAsyncTask<*, *>? = null

    private var mGraduationParameter: EduGraduationParameterVirtual? = null
    /**
     * Set from the load result; createApply fills in and returns this same object, so a submit
     * after a load keeps the previous application's sysID.
     */
    private var mPreviousApply: EduGraduationApplyVirtual? = null
    private var mStudentGraduationDetail: EduGraduationVirtual? = null

    /**
     * Written on the background thread by the load and read in its onPostExecute; only the first
     * row is shown.
     */
    private var mStatementPick: ArrayList<StdPickListVirtual>? = null

    /** 学生账号当前使用情况: 角色&账号 */
    private val studentUseSettingInfo: UserSettingInfo<StudentDetailsVirtual> by lazy(GraduationApplyFragmentStudentUseSettingInfoClosure)
    /** 学生详情 */
    private val studentDetails by lazy { studentUseSettingInfo.userInfo }
    /** 学生信息 */
    private val student by lazy { studentDetails?.stdStudents }

    companion object {

        /**
         * A null argument is simply left out of the bundle, so onCreate reads null for it; with a
         * null parameter, showApply in initView is false and the apply area is hidden.
         */
        fun newInstance(graduationParameter: EduGraduationParameterVirtual?,
                        studentGraduationDetail: EduGraduationVirtual?): GraduationApplyFragment {
            val fragment = GraduationApplyFragment()
            val args = Bundle()
            graduationParameter?.let { args.putSerializable(ARG_GRADUATION_PARAMETER, it as Serializable) }
            studentGraduationDetail?.let { args.putSerializable(ARG_EDU_GRADUATION, it as Serializable) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Casts to nullable types, so a key newInstance left out gives null rather than a cast
        // failure.
        mGraduationParameter = arguments?.getSerializable(ARG_GRADUATION_PARAMETER) as EduGraduationParameterVirtual?
        mStudentGraduationDetail = arguments?.getSerializable(ARG_EDU_GRADUATION) as EduGraduationVirtual?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_graduation_apply, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // The load starts only after initView, so its onPostExecute finds the views it fills.
        getStudentGraduationApplyDetail()
    }

    private fun initView(rootView: View) {
        ViewUtil.setShape(getView()?.etRemark, R.color.white, 1, 1, "#EEEEEE")
        ViewUtil.setShape(getView()?.tvSubmit, R.color.colorPrimary, 6)
        // Submit flow: the phone number must pass CommonHelper.isMobileNo before the confirm
        // dialog opens; otherwise only a toast is shown.
        getView()?.tvSubmit!!.setOnClickListener {
            if (CommonHelper.isMobileNo(getView()?.etPhoneNum!!.text.toString())) {
                UDialog.builder(mContext, "确定提交申请吗？").button("确定", "取消")
                    .confirmClick { _, dialog ->
                        val etPhoneNum = getView()?.etPhoneNum!!.text.toString()
                        // An empty remark is passed on as an empty string.
                        val etRemark = if (!TextUtils.isEmpty(getView()?.etRemark!!.text)) {
                            getView()?.etRemark!!.text.toString()
                        } else {
                            ""
                        }
                        // it is the clicked submit view, passed to onSubmitClicked.
                        onSubmitClicked(it, etPhoneNum, etRemark)
                        dialog.dismiss()
                    }.cancelClick { dialog ->
                        dialog.dismiss()

                    }.build()
            } else {
                showToast("请输入正确的联系方式")
            }
        }

        // 仅在尚未毕业且允许申请时显示申请区域
        val showApply = mStudentGraduationDetail?.sysID == null && mGraduationParameter?.graduationStatus == true
        // Example: with no graduation record (sysID null) and graduationStatus true, llRootView
        // stays visible; a record with any sysID, or a null or false graduationStatus, hides it.
        ViewUtil.setGone(getView()?.llRootView, !showApply)

        getView()?.etRemark?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // Shows the current length over 300, e.g. 12 characters give "12/300"; this
                // watcher only displays the count and does not cut the text.
                getView()?.tvContentCount?.text = "${length}/${300}"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Setting empty text fires the watcher above, so the counter shows "0/300" from the start.
        getView()?.etRemark?.setText("")
    }

    /**
     * 获取当前学生的申请信息
     */
    private fun getStudentGraduationApplyDetail() {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(arg: Any?): Any? {
                // When offline the result is null, so onPostExecute fills the form with the stored
                // mobile and an empty remark and hides the last-apply block.
                return if (IsNetWorkConnected()) {
                    val studentDetail = studentsBLL.GetStudentDetail(student?.sysID?.toString())
                    // The refreshed details are saved only when the call returns a value.
                    studentDetail?.run { PreferencesUtils.saveStudentDetails(studentDetail) }

                    val pickListWhere = NotNullValueMap()
                    // Filters the pick list to the Disclaimer category with KeyItem 1.
                    pickListWhere.put("CategoryName", PickListCategory.Disclaimer.value())
                    pickListWhere.put("KeyItem", 1)
                    mStatementPick = pickListBLL.GetPickListAllListWhere(pickListWhere)

                    val where = NotNullValueMap()
                    where.put("StudentID", student?.sysID)
                    where.put("GraduationApplyType", GraduationApplyType.GraduationApply.value())
                    // This call's return value is the task result that onPostExecute casts to the
                    // previous application.
                    graduationApplyBLL.GetStudentGraduationApplyDetail(student?.sysID,
                            mGraduationParameter?.sysID ?: null)
                } else {
                    null
                }
            }

            override fun onPostExecute(result: Any?, unconnectedMsg: String?): Boolean {
                // Null when offline or when the call returns nothing; setApplyUI then treats it as
                // no previous application.
                mPreviousApply = result as EduGraduationApplyVirtual?
                setApplyUI(PreferencesUtils.getStudentMobile(),
                        mPreviousApply?.content ?: "",
                        mStatementPick?.firstOrNull())
                return false
            }

        }, mTaskGraduationApplyDetail)
    }

    private fun setApplyUI(tel: String?, remark: String?, pick: StdPickListVirtual?) {
        getView()?.etPhoneNum?.setText(tel ?: "")
        getView()?.etRemark?.setText(remark ?: "")

        setStatementUI(pick)

        // The last-apply block is shown only for a previous application that has a sysID; its
        // status text is always "已申请".
        if (mPreviousApply != null && mPreviousApply?.sysID != null) {
            getView()?.llLastApplyInfo?.visibility = View.VISIBLE
            getView()?.tvLastApplySemester?.run {
                // The first setForegroundColor colours the grey label and the second colours the
                // appended year and month value.
                text = SpannableStringUtil.getBuilder("办理学期：")
                    .setForegroundColor(Color.parseColor("#BBBBBB"))
                    .append("${mPreviousApply?.applyYear}年${mPreviousApply?.applyMonthName ?: ""}")
                    .setForegroundColor(Color.parseColor("#030000"))
                    .create()
            }
            getView()?.tvLastApplyStatus?.run {
                text = SpannableStringUtil.getBuilder("申请状态：")
                        .setForegroundColor(Color.parseColor("#BBBBBB"))
                        .append("已申请")
                        .setForegroundColor(Color.parseColor("#030000"))
                        .create()
            }

        } else {
            getView()?.llLastApplyInfo?.visibility = View.GONE
        }
        // The semester being applied for always comes from mGraduationParameter, whether or not a
        // previous application exists.
        getView()?.tvApplySemester?.run {
            text = SpannableStringUtil.getBuilder("办理学期：")
                .setForegroundColor(Color.parseColor("#BBBBBB"))
                .append("${mGraduationParameter?.applyYear}年${mGraduationParameter?.applyMonthName ?: ""}")
                .setForegroundColor(Color.parseColor("#030000"))
                .create()
        }
    }

    /**
     * Builds the statement text from displayName followed by fields Item1, Item2 and so on, looked
     * up through CommonHelper until the first missing field name. Only non-empty String values are
     * added, each on a new line. Example: displayName "A", Item1 "x", Item2 "" and no Item3 give
     * "A\nx". An empty result, including a null pick, hides tvStatement.
     */
    private fun setStatementUI(pick: StdPickListVirtual?) {
        val result = StringBuilder()
        pick?.run {
            val displayName = CommonHelper.getVal(pick.displayName, "")
            if (!TextUtils.isEmpty(displayName)) {
                result.append(displayName)
            }
            var index = 1
            while (CommonHelper.hasField(pick, "Item$index")) {
                val item = CommonHelper.getFieldValue(pick, "Item$index")
                if (item is String && !TextUtils.isEmpty(item)) {
                    result.append("\n")
                    result.append(item)
                }
                index++
            }
        }
        if (!TextUtils.isEmpty(result)) {
            getView()?.tvStatement?.visibility = View.VISIBLE
            getView()?.tvStatement?.text = result
        } else {
            getView()?.tvStatement?.visibility = View.GONE
        }
    }

    private fun onSubmitClicked(v: View, tel: String, remark: String) {
        // The loading dialog is dismissed in onPostExecute on both the success and failure paths.
        showLoadingDialog("提交中")
        setRequest(object : BaseActivity.RequestAction {

            override fun doInBackground(arg: Any?): Any? {
                if (IsNetWorkConnected()) {
                    val applys = ArrayList<EduGraduationApplyVirtual>()
                    val apply = createApply(tel, remark)
                    applys.add(apply)
                    // The application is sent only after the mobile update succeeds; otherwise the
                    // result is null and the failure toast is shown.
                    return if (syncUpdateStudentMobile(apply.tel)) {
                        graduationApplyBLL.SettingStudentGraduationApply(applys)
                    } else {
                        null
                    }
                }
                return null
            }

            override fun onPostExecute(result: Any?, unconnectedMsg: String?): Boolean {
                // Null or false shows the failure toast; true opens a dialog whose button finishes
                // the host activity.
                if (result as Boolean? == true) {
                    showHintDialog("申请提交成功", "确定") { _, dialog ->
                        aty?.finish()
                        dialog.dismiss()
                    }
                } else {
                    showToast("申请提交失败，请重试！")
                }
                dismissLoadingDialog()
                return false
            }
        }, mTaskSettingApply)

    }

    /**
     * Sends a StdStudents with only mobile, sysID and updatedBy set. The mobile is saved to
     * preferences only when the update returns true, and a null result counts as failure.
     */
    private fun syncUpdateStudentMobile(mobile: String?): Boolean {
        val student = PreferencesUtils.getStudent()
        val studentInfo = StdStudents()
        studentInfo.mobile = mobile
        studentInfo.sysID = student.sysID
        studentInfo.updatedBy = PreferencesUtils.getUserID()
        val result = studentsBLL.UpdateStudent(arrayListOf(studentInfo))
        if (result == true) {
            PreferencesUtils.saveStudentMobile(mobile)
        }
        return result == true
    }

    /**
     * Reuses the previous application when there is one, so an update keeps its sysID. createdBy
     * is set when sysID is null or not positive, otherwise updatedBy; for example, sysID 0 sets
     * createdBy and sysID 5 sets updatedBy.
     */
    private fun createApply(tel: String?, remark: String?): EduGraduationApplyVirtual {
        if (mPreviousApply == null) {
            mPreviousApply = EduGraduationApplyVirtual()
        }
        if (mPreviousApply?.sysID == null || mPreviousApply?.sysID ?: 0 <= 0) {
            mPreviousApply?.createdBy = PreferencesUtils.getUserID()
        } else {
            mPreviousApply?.updatedBy = PreferencesUtils.getUserID()
        }
        mPreviousApply?.graduationParameterID = mGraduationParameter?.sysID
        mPreviousApply?.active = true
        mPreviousApply?.content = remark
        mPreviousApply?.tel = tel
        mPreviousApply?.studentID = student?.sysID
        // Never null here, since it was assigned above when missing.
        return mPreviousApply!!
    }

}
