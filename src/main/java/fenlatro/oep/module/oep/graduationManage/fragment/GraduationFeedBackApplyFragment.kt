/*
 * Shows one student's graduation certificate details and their graduation feedback applications,
 * and lets the student submit a new application or withdraw an existing one. newInstance puts the
 * parameter and graduation record into the arguments, and onCreate reads them back. onViewCreated
 * then fills the labels and loads the list. Tapping submit runs getStatement, which opens a popup.
 * The popup builds a feedback through createFeedback and passes it to
 * settingStudentGraduationFeedbackApply, which saves it and reloads the list with a scroll. Each
 * background call goes through setRequest as a RequestAction, together with one of the task
 * fields, except getStatement, which passes no task field.
 */
package fenlatro.oep.module.oep.graduationManage.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduGraduationFeedbackBLL
import fenlatro.oep.bll.StdPickListBLL
import fenlatro.oep.bll.StdStudentsBLL
import fenlatro.oep.entity.EduGraduationFeedbackVirtual
import fenlatro.oep.entity.EduGraduationParameterVirtual
import fenlatro.oep.entity.EduGraduationVirtual
import fenlatro.oep.entity.StdPickListVirtual
import fenlatro.oep.entity.StdStudents
import fenlatro.oep.entity.StdStudentsVirtual
import fenlatro.oep.entity.StudentDetailsVirtual
import fenlatro.oep.entity.UserSettingInfo
import fenlatro.oep.entity.enums.GraduationApplyType
import fenlatro.oep.entity.enums.PickListCategory
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseFragment
import fenlatro.oep.module.oep.graduationManage.GraduationManageActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.NotNullValueMap
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.utils.spannableString.SpannableStringUtil
import fenlatro.oep.view.dialog.kDialog.UDialog
import fenlatro.oep.view.popup.GraduationFeedBackApplySubmitPopup

/**
 * Key for the graduation record in the arguments; newInstance writes it only when the record is
 * non-null, so onCreate can read back null.
 */
private const val ARG_EDU_GRADUATION = "arg_edu_graduationVirtual"


/**
 * Key for the graduation parameter in the arguments; like the record key, it is absent when
 * newInstance received null.
 */
private const val ARG_GRADUATION_PARAMETER = "arg_graduation_parameter"

class GraduationFeedBackApplyFragment : BaseFragment() {

    /**
     * Its sysID becomes the new feedback's graduationParameterID, and its graduationProblemStatus
     * must be exactly true for the submit area to show.
     */
    internal var mGraduationParameter: EduGraduationParameterVirtual? = null //当前范围的 GraduationParameterVirtual
    /**
     * Supplies every value shown in the certificate labels; a null sysID hides the submit area.
     */
    private var mStudentGraduationDetail: EduGraduationVirtual? = null   //学生毕业证查询 EduStudentGraduation
    /**
     * Task fields are handed to setRequest alongside each request.
     */
    private var mTaskGetFeedbackList: CustomAsyncTask<*, *>? = null
    private var mTaskSettingApply: CustomAsyncTask<*, *>? = null
    private var mTaskMarkDeletedStudentGraduationFeedback: CustomAsyncTask<*, *>? = null
    /**
     * Disclaimer pick list filled by getStatement; it stays null when offline, and the popup still
     * receives it.
     */
    private var mStatementPick: ArrayList<StdPickListVirtual>? = null
    private val studentsBLL: StdStudentsBLL by lazy(GraduationFeedBackApplyFragmentStudentsBLLClosure)//学生业务
    private val pickListBLL: StdPickListBLL by lazy(GraduationFeedBackApplyFragmentPickListBLLClosure)
    internal val graduationFeedbackBLL: EduGraduationFeedbackBLL by lazy(GraduationFeedBackApplyFragmentGraduationFeedbackBLLClosure)
    private val studentUseSettingInfo: UserSettingInfo<StudentDetailsVirtual> by lazy(GraduationFeedBackApplyFragmentStudentUseSettingInfoClosure)
    /**
     * Lazy, so the details are read from the settings once; later saves made through
     * PreferencesUtils do not change this cached value.
     */
    private val studentDetails: StudentDetailsVirtual? by lazy { studentUseSettingInfo.userInfo }
    /**
     * Its sysID is the StudentID used for the list query and for new feedback.
     */
    private val student: StdStudentsVirtual? by lazy { studentDetails?.stdStudents }
    private val mAdapter by lazy { GraduationFeedBackApplyFragmentMAdapterClosure(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The nullable cast lets a missing key pass as null, while a value of another type would
        // throw ClassCastException.
        mGraduationParameter = arguments?.getSerializable(ARG_GRADUATION_PARAMETER) as EduGraduationParameterVirtual?
        mStudentGraduationDetail = arguments?.getSerializable(ARG_EDU_GRADUATION) as EduGraduationVirtual?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_graduation_feedback_apply, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)
        getFeedbackList()
    }

    private fun initView(v: View) {
        // view!! works here because onViewCreated runs after onCreateView has returned the
        // inflated view.
        ViewUtil.setShape(view!!.findViewById(R.id.tvSubmit), R.color.colorPrimary, 6)

        if (nestedScrollView != null) {
            // Posted so it runs after layout, when the scroll view has a measured height; the list
            // area is then at least one screen tall, which lets smoothScrollToApplyList bring it
            // to the top.
            v.post { view!!.findViewById<LinearLayout>(R.id.llApplyList).minimumHeight = nestedScrollView!!.height }
        }

        // With nested scrolling off, the list scrolls together with the outer NestedScrollView
        // instead of on its own.
        view!!.findViewById<RecyclerView>(R.id.recApplyList).isNestedScrollingEnabled = false
        view!!.findViewById<RecyclerView>(R.id.recApplyList).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recApplyList).adapter = mAdapter

        mAdapter.setOnItemChildClickListener { adapter, _, position ->

            if (adapter.data.size > position) {
                val item = mAdapter.getItem(position)
                // Asks the user to confirm withdrawing the application; only the confirm button
                // calls setApplyMarkDeleted, and both buttons dismiss the dialog.
                UDialog.builder(context, "确定要撤销申请吗？")
                        .button("确定", "取消")
                        .confirmClick { _, dialog -> setApplyMarkDeleted(item); dialog.dismiss() }
                        .cancelClick { dialog -> dialog.dismiss() }
                        .build()
            }
        }

        // Each label is built the same way: a title span in one colour, then the value span in
        // another, with an empty string when the record or field is null.
        view!!.findViewById<TextView>(R.id.tvGraduationCode).text = SpannableStringUtil.getBuilder("毕业证编码：")
                .setForegroundColor(Color.parseColor("#BBBBBB"))
                .append(mStudentGraduationDetail?.certCode ?: "")
                .setForegroundColor(Color.parseColor("#030000"))
                .create()

        view!!.findViewById<TextView>(R.id.tvGraduateDate).text = SpannableStringUtil.getBuilder("毕业日期：")
                .setForegroundColor(Color.parseColor("#BBBBBB"))
                .append(CommonHelper.date2Str(mStudentGraduationDetail?.graduationDate, "yyyy-MM-dd") ?: "")
                .setForegroundColor(Color.parseColor("#030000"))
                .create()
        view!!.findViewById<TextView>(R.id.tvLssueCertDate).text = SpannableStringUtil.getBuilder("发证日期：")
                .setForegroundColor(Color.parseColor("#BBBBBB"))
                .append(CommonHelper.date2Str(mStudentGraduationDetail?.lssueCertDate, "yyyy-MM-dd") ?: "")
                .setForegroundColor(Color.parseColor("#030000"))
                .create()
        view!!.findViewById<TextView>(R.id.tvStudyMode).text = SpannableStringUtil.getBuilder("学习形式：")
                .setForegroundColor(Color.parseColor("#BBBBBB"))
                .append(mStudentGraduationDetail?.learningForm ?: "")
                .setForegroundColor(Color.parseColor("#030000"))
                .create()
        view!!.findViewById<TextView>(R.id.tvLengthOfSchooling).text = SpannableStringUtil.getBuilder("学制：")
                .setForegroundColor(Color.parseColor("#BBBBBB"))
                .append(mStudentGraduationDetail?.lengthOfSchooling ?: "")
                .setForegroundColor(Color.parseColor("#030000"))
                .create()

        view!!.findViewById<TextView>(R.id.tvSubmit).setOnClickListener { getStatement() }

        // Both conditions must hold; for example, a record with a sysID but a null
        // graduationProblemStatus leaves the submit area hidden.
        var isShowSubmit = mStudentGraduationDetail?.sysID != null
        isShowSubmit = isShowSubmit && mGraduationParameter?.graduationProblemStatus == true

        ViewUtil.setGone(view!!.findViewById(R.id.llSubmit), !isShowSubmit)
    }

    private fun setApplyMarkDeleted(item: EduGraduationFeedbackVirtual?) {
        // The withdraw request runs through the closure, which receives both the item and this
        // fragment.
        setRequest(GraduationFeedBackApplyFragmentSetApplyMarkDeletedClosure(item, this), mTaskMarkDeletedStudentGraduationFeedback)
    }

    /**
     * Called with true only after a successful submit, so that the newly added entry is scrolled
     * into view.
     */
    internal fun getFeedbackList(smoothScrollToApplyList: Boolean = false) {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(o: Any?): Any? {
                val map = NotNullValueMap<String, Any?>()
                map["StudentID"] = student?.sysID
                map["GraduationApplyType"] = GraduationApplyType.GraduationApply.value()
                return graduationFeedbackBLL.GetStudentGraduationFeedbackAllListWhere(map)
            }

            override fun onPostExecute(o: Any?, unconnectedMsg: String?): Boolean {
                // A null result and an empty list both hide the list area, and either one is still
                // passed to the adapter.
                val list = o as MutableList<EduGraduationFeedbackVirtual>?
                val llApplyList = view?.findViewById<View>(R.id.llApplyList)
                ViewUtil.setGone(llApplyList, list == null || list.isEmpty())

                mAdapter.setNewData(list)

                // Scrolls only when there are entries to show; the post delays the scroll until
                // the new data has been laid out.
                if (list != null && !list.isEmpty() && smoothScrollToApplyList) {
                    val llApply = view?.findViewById<LinearLayout>(R.id.llApplyList)
                    llApply?.post { smoothScrollToApplyList() }
                }

                return false
            }
        }, mTaskGetFeedbackList)
    }

    /**
     * Does nothing unless the scroll view, the list, the activity and the toolbar are all present.
     */
    private fun smoothScrollToApplyList() {
        if (nestedScrollView != null) {
            if (view?.findViewById<LinearLayout>(R.id.llApplyList) != null && aty != null && toolbar != null) {
                val l = IntArray(2)
                view?.findViewById<LinearLayout>(R.id.llApplyList)!!.getLocationOnScreen(l)
                val resId = aty.resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusHeight = aty.resources.getDimensionPixelSize(resId)
                // The target is the list's on-screen top minus the status bar and toolbar heights;
                // for example, a top at 900 px with a 60 px status bar and a 140 px toolbar gives
                // 900 - 60 - 140 = 700.
                nestedScrollView!!.smoothScrollTo(0, l[1] - statusHeight - ViewUtil.getHeight(toolbar!!))
            }
        }
    }

    private fun getStatement() {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(o: Any?): Any? {
                // When offline, null is returned, so the popup opens with no disclaimer list.
                if (IsNetWorkConnected()) {
                    val detail = studentsBLL.GetStudentDetail(student?.sysID?.toString())
                    // The stored student details are overwritten only when the fetch returns
                    // something.
                    if (detail != null) PreferencesUtils.saveStudentDetails(detail)

                    val map = NotNullValueMap<String, Any?>()
                    map["CategoryName"] = PickListCategory.Disclaimer.value()
                    map["KeyItem"] = 2
                    return pickListBLL.GetPickListAllListWhere(map)
                }
                return null
            }

            override fun onPostExecute(o: Any?, unconnectedMsg: String?): Boolean {
                // Whatever the result, the submit popup is shown next.
                mStatementPick = o as ArrayList<StdPickListVirtual>?
                showSubmitDialog()
                return false
            }
        })
    }

    private fun showSubmitDialog() {
        // The popup hands back the phone number and remark the user entered.
        GraduationFeedBackApplySubmitPopup(mContext, mStatementPick) { tel, remark ->
            settingStudentGraduationFeedbackApply(createFeedback(tel, remark))
        }.apply().show()
    }

    /**
     * createdBy and updatedBy both take the current user ID, and active is set to true; the
     * parameter ID and student ID can be null.
     */
    private fun createFeedback(tel: String?, remark: String?): EduGraduationFeedbackVirtual {
        val feedback = EduGraduationFeedbackVirtual()
        feedback.createdBy = PreferencesUtils.getUserID()
        feedback.updatedBy = PreferencesUtils.getUserID()
        feedback.graduationParameterID = mGraduationParameter?.sysID
        feedback.active = true
        feedback.content = remark
        feedback.tel = tel
        feedback.studentID = student?.sysID

        return feedback
    }

    private fun settingStudentGraduationFeedbackApply(feedback: EduGraduationFeedbackVirtual) {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(o: Any?): Any? {
                if (IsNetWorkConnected()) {
                    /*
                    *   毕业问题反馈和联系电话同步功能
                    * */
                    val pickMap = NotNullValueMap<String,Any?>()
                    pickMap["CategoryName"] = PickListCategory.ApproveStatus.value()
                    pickMap["KeyItem"] = 1
                    val list = pickListBLL.GetPickListAllListWhere(pickMap)
                    // The mobile update runs before the pick-list check, so it is sent even when
                    // that list turns out to be empty.
                    val isSyncUpdated = syncUpdateStudentMobile(feedback.tel)

                    // Saving needs a non-empty approve-status list and a successful mobile update;
                    // the first entry's sysID becomes the approve status, and any failure returns
                    // null.
                    return if (list != null && list.size != 0 && isSyncUpdated) {
                        feedback.approveStatus = list[0].sysID
                        val eduGraduationFeedbackVirtuals = ArrayList<EduGraduationFeedbackVirtual>().apply { add(feedback) }
                        graduationFeedbackBLL.SettingStudentGraduationFeedback(eduGraduationFeedbackVirtuals)
                    } else {
                        null
                    }
                }
                return null
            }

            override fun onPostExecute(o: Any?, unconnectedMsg: String?): Boolean {
                // Both null and false lead to the failure toast.
                val result = o as Boolean?
                dismissLoadingDialog()
                if (result != null && result) {
                    // The list is reloaded with scrolling before the success dialog is shown.
                    getFeedbackList(true)
                    showHintDialog("申请提交成功", "确定")
                } else
                    showToast("申请提交失败，请重试！")

                return false
            }
        }, mTaskSettingApply)
    }

    private fun syncUpdateStudentMobile(mobile: String?): Boolean {
        // Takes the sysID from the stored student rather than from the lazy student property.
        val student = PreferencesUtils.getStudent()
        val studentsNew = StdStudents()
        studentsNew.mobile = mobile
        studentsNew.sysID = student.sysID
        studentsNew.updatedBy = PreferencesUtils.getUserID()
        val graduationFeedbackBLL = ArrayList<StdStudents>().apply { add(studentsNew) }

        val result = studentsBLL.UpdateStudent(graduationFeedbackBLL)
        // The mobile number is saved locally only when the server update returns true; a null
        // result counts as failure.
        if (result == true) {
            PreferencesUtils.saveStudentMobile(mobile)
        }

        return result == true
    }

    /**
     * Returns null unless the host activity is a GraduationManageActivity, and a null value here
     * turns off the minimum-height step and the scroll.
     */
    private val nestedScrollView: NestedScrollView?
        get() {
            if (activity is GraduationManageActivity) {
                return (activity as GraduationManageActivity).getNestedScrollView()
            }
            return null
        }

    /**
     * Gives the toolbar height used in the scroll offset; it is null outside
     * GraduationManageActivity.
     */
    private val toolbar: Toolbar?
        get() {
            if (activity is GraduationManageActivity) {
                return (activity as GraduationManageActivity).getToolbar()
            }
            return null
        }

    companion object {
        /**
         * Only non-null values are put into the arguments, which matches the nullable reads in
         * onCreate.
         */
        fun newInstance(graduationParameter: EduGraduationParameterVirtual?, studentGraduationDetail: EduGraduationVirtual?): GraduationFeedBackApplyFragment {

            val args = Bundle()
            if (graduationParameter != null) args.putSerializable(ARG_GRADUATION_PARAMETER, graduationParameter)
            if (studentGraduationDetail != null) args.putSerializable(ARG_EDU_GRADUATION, studentGraduationDetail)

            val fragment = GraduationFeedBackApplyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
