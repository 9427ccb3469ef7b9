/*
 * Loads the signed-in student's graduation data and shows the matching graduation fragment under a
 * header of student details. onCreate sets up the toolbar, shows a loading dialog and starts one
 * background request. That request refreshes the stored student details, stores the student's
 * graduation record in a field, and fetches graduation parameters using the server time. Back on
 * the main thread the result closes the dialog and, on success, fills the header and picks a
 * fragment by student status: graduates get the feedback fragment and enrolled students the apply
 * fragment. Both fragments receive the parameters and the record, so the record must be fetched
 * before the UI update.
 */
package fenlatro.oep.module.oep.graduationManage

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.FragmentTransaction
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View
import kotlinx.android.synthetic.main.activity_graduation_manage.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduGraduationBLL
import fenlatro.oep.bll.EduGraduationParameterBLL
import fenlatro.oep.bll.StdStudentsBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduGraduationParameterVirtual
import fenlatro.oep.entity.EduGraduationVirtual
import fenlatro.oep.entity.HttpResponseMessage
import fenlatro.oep.entity.StdStudentsVirtual
import fenlatro.oep.entity.StudentDetailsVirtual
import fenlatro.oep.entity.UserSettingInfo
import fenlatro.oep.entity.enums.GraduationApplyType
import fenlatro.oep.entity.enums.StudentStatus
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.oep.graduationManage.fragment.GraduationApplyFragment
import fenlatro.oep.module.oep.graduationManage.fragment.GraduationFeedBackApplyFragment
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.utils.spannableString.SpannableStringUtil

class GraduationManageActivity : BaseActivity() {

    private val graduationParameterBLL by lazy { EduGraduationParameterBLL() }
    /**
     * Passed to setRequest as the task slot; nothing in this class assigns it, so it stays null
     * here.
     */
    private var taskGraduationParameterDetail: CustomAsyncTask<*, *>? = null
    private val mSystemBLL by lazy { StdSystemBLL() }
    /**
     * Holds the parameters from the last successful request; it is set in onPostExecute just
     * before updateUI reads it.
     */
    private var mGraduationParameterDetail: EduGraduationParameterVirtual? = null

    private val studentUseSettingInfo: UserSettingInfo<StudentDetailsVirtual> by lazy(GraduationManageActivityStudentUseSettingInfoClosure)
    /**
     * Each level of this chain is computed once, on first access, from the object above it. A
     * missing level yields null for everything below it, and the list-valued levels use only their
     * first entry.
     */
    private val studentDetails: StudentDetailsVirtual? by lazy { studentUseSettingInfo.userInfo }
    val student: StdStudentsVirtual? by lazy { studentDetails?.stdStudents }
    private val majoringRules by lazy { studentDetails?.eduMajoringRule }
    private val majoringRule by lazy { majoringRules?.firstOrNull() }
    private val studentClasses by lazy { studentDetails?.eduClasses }
    private val studentClass by lazy { studentClasses?.firstOrNull() }

    private val graduationBLL by lazy { EduGraduationBLL() }

    /**
     * Written on the background thread in doInBackground and read afterwards on the main thread by
     * the fragment factories; it stays null when offline or when the server time is null.
     */
    private var mStudentGraduationDetail: EduGraduationVirtual? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_graduation_manage)
        initView()
        showLoadingDialog()
        getGraduationParameterDetail()
    }

    private fun getGraduationParameterDetail(){
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(args: Any?): Any? {
                var result: HttpResponseMessage<EduGraduationParameterVirtual>? = null
                // When offline the result stays null, so onPostExecute shows the failure toast.
                if(IsNetWorkConnected()) {
                    val time = mSystemBLL.GetServerTime()
                    val stdStudentsBLL: StdStudentsBLL = StdStudentsBLL()
                    // The request uses the sysID of the cached student. The refreshed detail is
                    // saved to preferences, but the lazy properties above keep the object they
                    // read before this save.
                    var result1: StudentDetailsVirtual? = stdStudentsBLL.GetStudentDetail(student?.sysID?.toString())
                    if(result1 != null) PreferencesUtils.saveStudentDetails(result1)
                    // Both graduation fetches need the server time. If it is null, the result and
                    // the graduation record both stay null.
                    if (time != null) {
                        mStudentGraduationDetail = graduationBLL.GetStudentGraduationDetail(PreferencesUtils.getStudentID(),null)
                        // Parameters are looked up by student ID, the class's enrolment year and
                        // month, and the server time; the two remaining arguments are passed as
                        // null.
                        result = graduationParameterBLL.GetGraduationParameterDetail(student?.sysID,studentClass?.enrolYear,studentClass?.enrolMonth,null,null,time)
                    }
                }
                return result
            }

            override fun onPostExecute(result: Any?,unconnectedMsg:String?): Boolean {
                dismissLoadingDialog()
                // The nullable cast lets a null result from doInBackground fall through to the
                // failure branch instead of throwing.
                val message = result as HttpResponseMessage<*>?
                if (message != null && message.success) {
                    mGraduationParameterDetail = message.content as EduGraduationParameterVirtual?
                    updateUI(mGraduationParameterDetail,mStudentGraduationDetail)
                } else {
                    showToast("获取数据失败!")
                }
                return false
            }
        },taskGraduationParameterDetail)
    }

    private fun updateUI(parameterDetail:EduGraduationParameterVirtual?,graduationDetail:EduGraduationVirtual?){
        setStudentInfo()
        ViewUtil.setGone(fragmentContainer,false)
        // If the status key matches neither status, no fragment is added after the header is
        // filled.
        if(studentStatusOfGraduate()){//毕业生
            showGraduationFeedBackApplyFragment(parameterDetail)
        }else if(studentStatusOfEnrollment()){//在籍生
            showGraduationApplyFragment(parameterDetail)
        }
    }

    private fun studentStatusOfEnrollment():Boolean {
        return  StudentStatus.Enrollment.value() == student?.studentStatusKeyItem
    }

    private fun studentStatusOfGraduate():Boolean {
        return StudentStatus.Graduate.value() == student?.studentStatusKeyItem
    }


    /**
     * Each header line is a label span followed by the value in a second colour, and a null value
     * is shown as an empty string. A group is skipped when its source object is null, which leaves
     * those views unchanged.
     */
    private fun setStudentInfo() {
        student?.let { student ->
            tvName?.text = SpannableStringUtil.getBuilder("姓名：").setForegroundColor(Color.parseColor("#BBBBBB")).append(student?.studentName?:"")
                    .setForegroundColor(Color.parseColor("#030000")).create()
            tvSex?.text = SpannableStringUtil.getBuilder("性别：").setForegroundColor(Color.parseColor("#BBBBBB")).append(student?.genderName?:"")
                    .setForegroundColor(Color.parseColor("#030000")).create()
            tvStudentNo?.text = SpannableStringUtil.getBuilder("学号：").setForegroundColor(Color.parseColor("#BBBBBB")).append(student?.studentNo?:"")
                    .setForegroundColor(Color.parseColor("#030000")).create()
            tvStudentStatus?.text = SpannableStringUtil.getBuilder("状态：").setForegroundColor(Color.parseColor("#BBBBBB")).append(student?.studentStatusName?:"")
                    .setForegroundColor(Color.parseColor("#030000")).create()
            CommonHelper.loadImage(mContext, imgDocumentPhoto, student.documentPhoto)
        }

        majoringRule?.let { majoringRule ->
            tvRuleName?.text = SpannableStringUtil.getBuilder("专业名称：").setForegroundColor(Color.parseColor("#BBBBBB")).append(majoringRule?.ruleName ?: "")
                    .setForegroundColor(Color.parseColor("#030000")).create()
            tvMajoringLevel?.text = SpannableStringUtil.getBuilder("专业层次：").setForegroundColor(Color.parseColor("#BBBBBB")).append(majoringRule?.majoringLevelName
                    ?: "").setForegroundColor(Color.parseColor("#030000")).create()
        }

        studentClass?.let { studentClass ->
            tvEnrolSemester?.text = SpannableStringUtil.getBuilder("入学学期：").setForegroundColor(Color.parseColor("#BBBBBB")).append("${studentClass?.enrolYear?.toString()}年${studentClass?.enrolMonth?.toString()}月")
                    .setForegroundColor(Color.parseColor("#030000")).create()
            tvHeadTeacher?.text = SpannableStringUtil.getBuilder("班主任：").setForegroundColor(Color.parseColor("#BBBBBB")).append(studentClass?.headteacherName?:"")
                    .setForegroundColor(Color.parseColor("#030000")).create()
            tvClassName?.text = SpannableStringUtil.getBuilder("班级名称：").setForegroundColor(Color.parseColor("#BBBBBB")).append(studentClass?.className?:"")
                    .setForegroundColor(Color.parseColor("#030000")).create()
        }
    }

    /**
     * 毕业申请
     */
    private fun showGraduationApplyFragment(graduationParameter:EduGraduationParameterVirtual?) {
        // When fragments already exist, this transaction hides every other fragment and removes
        // any earlier GraduationApplyFragment, so repeated calls do not stack duplicates. The
        // transaction also goes on the back stack, so popBackStackImmediate can undo it. With no
        // existing fragments, no back-stack entry is recorded.
        val transaction = supportFragmentManager.beginTransaction()
        val fragments = supportFragmentManager.getFragments()
        if (fragments != null && fragments!!.size > 0) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            transaction.addToBackStack(null)
            for (fg in fragments!!) {
                if (fg != null) {
                    if (fg is GraduationApplyFragment) {
                        transaction.remove(fg)
                    } else {
                        transaction.hide(fg)
                    }
                }
            }
        }
        transaction.add(fenlatro.oep.guangdong.yangjiang.production.R.id.fragmentContainer, GraduationApplyFragment.newInstance(graduationParameter,mStudentGraduationDetail),
                GraduationApplyFragment::class.java.simpleName)
        // This runs from an async callback that may arrive after the activity's state is saved;
        // commitAllowingStateLoss avoids the exception there, at the cost of the change possibly
        // being lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 毕业学生反馈
     */
    private fun showGraduationFeedBackApplyFragment(graduationParameter:EduGraduationParameterVirtual?) {
        // Follows the same steps as the apply fragment, except that an earlier
        // GraduationFeedBackApplyFragment is the one removed rather than hidden.
        val transaction = supportFragmentManager.beginTransaction()
        val fragments = supportFragmentManager.getFragments()
        if (fragments != null && fragments!!.size > 0) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            transaction.addToBackStack(null)
            for (fg in fragments!!) {
                if (fg != null) {
                    if (fg is GraduationFeedBackApplyFragment) {
                        transaction.remove(fg)
                    } else {
                        transaction.hide(fg)
                    }
                }
            }
        }
        transaction.add(fenlatro.oep.guangdong.yangjiang.production.R.id.fragmentContainer, GraduationFeedBackApplyFragment.newInstance(graduationParameter,mStudentGraduationDetail),
                GraduationFeedBackApplyFragment::class.java.simpleName)
        transaction.commitAllowingStateLoss()
    }

    private fun initView() {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.title = null
        tv_title?.text = "毕业"

        // The toolbar icon opens the list of the student's graduation applications.
        img_condition.visibility = View.VISIBLE
        img_condition.setImageResource(R.drawable.ic_toolbar_menu_graduation_apply)
        img_condition.setOnClickListener {
            // The student ID is passed as is and is null when no student is stored.
            GraduationApplyListActivity.startAty(this,student?.sysID,GraduationApplyType.GraduationApply.value())
        }
    }

    /**
     * 判断当前学生状态
     */
    private fun studentStatusOf(of: StudentStatus): Boolean {
        student?.let { student ->
            return !TextUtils.isEmpty(student.studentStatusKeyItem) && of.value() == student.studentStatusKeyItem
        }
        return false
    }

    /**
     * With an empty back stack the activity finishes. Otherwise the last fragment transaction is
     * popped through popBackStack, which runs asynchronously despite this method's name.
     */
    fun popBackStackImmediate() {
        if (supportFragmentManager.backStackEntryCount <= 0) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Public accessors for layout views, for callers outside the activity; both return null if the
     * view is not found.
     */
    fun getNestedScrollView(): NestedScrollView? = nestedScrollView

    fun getToolbar(): Toolbar? = toolbar

}
