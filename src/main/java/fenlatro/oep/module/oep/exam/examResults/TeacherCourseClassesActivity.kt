/*
 * Lists one course's classes for the signed-in teacher. startAty builds the launch intent from
 * either a course object or a TeacherSearchInfo copied into one. initData reads that course back,
 * fills the header and triggers a refresh. The refresh handler, loadClasses, queries classes in
 * the background by course id and the stored teacher id, then hands the list to the refresh
 * layout. A row tap opens the class result screen, and a tap on the head-teacher label opens that
 * teacher's profile.
 */
package fenlatro.oep.module.oep.exam.examResults

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.activity_teacher_course_classes.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduClassesBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.EduClassesVirtual
import fenlatro.oep.entity.EduCoursePropertyVirtual
import fenlatro.oep.entity.TeacherSearchInfo
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseEasyTitleActivity
import fenlatro.oep.module.info.TeacherInfoActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.view.RefreshListLayout

class TeacherCourseClassesActivity : BaseEasyTitleActivity(), BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Null when the activity starts without the extra. The header then shows blanks and a zero
     * count, and the query sends CourseID 0.
     */
    private var course: EduCoursePropertyVirtual? = null

    private var taskGetClass: CustomAsyncTask<*, *>? = null

    private val classBLL by lazy {
        EduClassesBLL()
    }
    private val systemBLL by lazy {
        StdSystemBLL()
    }

    /**
     * Read from stored preferences on first use and sent as InstructionTeacherID on every class
     * query.
     */
    private val teacherID by lazy {
        PreferencesUtils.getTeacherID()
    }


    override fun initView() {
        setActivityTitle("班级列表")
        refreshListLayout.setAdapter(mAdapter)

        mAdapter.onItemClickListener=this
        mAdapter.onItemChildClickListener=this

        // Pull-to-refresh and the first load in initData both go through this callback.
        refreshListLayout.setOnRefresh {
            loadClasses()
        }
    }

    override fun initData() {
        super.initData()

        // The key must match the one startAty writes; a missing extra leaves course null.
        course=intent?.getSerializableExtra("EduCoursePropertyVirtual") as EduCoursePropertyVirtual?

        setCourseUI()

        // Starts the first load through the refresh callback registered in initView.
        refreshListLayout.onRefresh()
    }


    private fun setCourseUI(){
        // With courseName "Math" and courseCode "C01" the title reads Math（C01）; a null or blank
        // code adds nothing, so no empty brackets appear.
        val code=if(course?.courseCode.isNullOrBlank())"" else "（${course?.courseCode?:""}）"
        tvCourseName.text="${course?.courseName?:""}${code}"
        tvClassCount.text="班级数量：${course?.classCount?:0}"
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, views: View?, position: Int) {
        // Returns silently when the position has no item.
        val data=mAdapter.getItem(position)?:return

        when(views?.id){
            R.id.tvClassTeacher->{
                // A null or non-positive head-teacher id means no teacher is linked, so nothing
                // opens.
                if((data.headteacher?:0)>0){
                   TeacherInfoActivity.startAty(this,data.headteacher)
                }
            }
        }
    }

    /**
     *课程班级列表item点击
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val data=mAdapter.getItem(position)?:return

        TeacherCourseClassResultActivity.startAty(this,course,data)
    }

    private fun loadClasses(){
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(o: Any?): Any? {
                val par= hashMapOf<String,Any?>()
                // A null course sends 0 as CourseID.
                par["CourseID"]=course?.sysID?:0
                par["InstructionTeacherID"]=teacherID
                return classBLL.GetTeacherCourseClassAllListWhere(par)
            }

            override fun onPostExecute(o: Any?, unconnectedMsg: String?): Boolean {
                refreshListLayout?.run {
                    // The unchecked cast passes a null result on to setList as null.
                    setList(o as ArrayList<EduClassesVirtual>?)
                }
                return false
            }
        },taskGetClass)
    }





    override fun childView(): Int{
        return R.layout.activity_teacher_course_classes
    }

    companion object{
        @JvmStatic
        fun startAty(aty:AppCompatActivity?,course: EduCoursePropertyVirtual?){
            val intent=Intent( aty,TeacherCourseClassesActivity::class.java )
                    .apply{
                        // The course is added only when non-null, so the activity can open with no
                        // course extra.
                        if(course!=null)putExtra("EduCoursePropertyVirtual",course)

                    }
            aty?.startActivity(intent)
        }

        @JvmStatic
        fun startAty(aty:AppCompatActivity?,info:TeacherSearchInfo?){

            // A null info launches nothing.
            info?.let {
                val temp=EduCoursePropertyVirtual()
                temp.sysID=info.sysID
                temp.courseName=info.name
                temp.courseCode=info.code
                // The spare3, spare1 and spare2 values become class count, kickoff year and
                // kickoff month only when CommonHelper.isNumeric accepts them. Otherwise those
                // fields keep their defaults.
                if(CommonHelper.isNumeric(info.spare3))temp.classCount=info.spare3.toInt()
                if(CommonHelper.isNumeric(info.spare1))temp.courseRelatedToModuleRuleActualKickoffYear=info.spare1.toInt()
                if(CommonHelper.isNumeric(info.spare2))temp.courseRelatedToModuleRuleActualKickoffMonth=info.spare2.toInt()

                startAty(aty,temp)
            }
        }
    }


    /**
     * Lazy, so initView, the click handlers and loadClasses's results all share one adapter
     * instance.
     */
    private val mAdapter by lazy {
        ClassAdapter()
    }

}
