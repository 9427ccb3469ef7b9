/*
 * Shows one class's courses grouped by school term, reading the class from the launching intent.
 * initView connects the outer adapter and pull-to-refresh to getCourse. initData then fills the
 * class header and triggers the first refresh. getCourse queries courses by teacher and class off
 * the main thread and groups them into per-term SemesterCourses. Each term row hosts a nested
 * course list whose clicks reach onItemClick, which opens that course's results for the class.
 */
package fenlatro.oep.module.oep.exam.examResults

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import kotlinx.android.synthetic.main.activity_teacher_class_courses.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduCoursePropertyBLL
import fenlatro.oep.entity.EduClassesVirtual
import fenlatro.oep.entity.EduCoursePropertyVirtual
import fenlatro.oep.entity.EntityBase
import fenlatro.oep.entity.TeacherSearchInfo
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseEasyTitleActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.view.RefreshListLayout

/**
 * 描述：班级的课程适配器界面
 */
class TeacherClassCoursesActivity : BaseEasyTitleActivity(), BaseQuickAdapter.OnItemClickListener {
  private var taskGetClass: CustomAsyncTask<*, *>? = null
  private val courseBLL: EduCoursePropertyBLL by lazy { EduCoursePropertyBLL() }
  /**
   * Lazy, so the stored teacher ID is first read inside the background query.
   */
  private val teacherID by lazy { PreferencesUtils.getTeacherID() }
  private var classes: EduClassesVirtual? = null
  private val mAdapter by lazy { Adapter() }
  override fun initView() {
    setActivityTitle("班级课程")
    refreshListLayout.setAdapter(mAdapter)
    mAdapter.setOnItemClickListener(this)
    refreshListLayout.setOnRefresh { getCourse() }
  }

  override fun initData() {
    super.initData()
    // A missing extra leaves classes null; the query then sends a null ClassID and the header
    // shows blanks.
    classes = intent?.getSerializableExtra("EduClassesVirtual") as EduClassesVirtual?
    setClassUI()
    // This fires the listener registered in initView, so the first load goes through getCourse
    // like a pull-to-refresh.
    refreshListLayout.onRefresh()
  }

  private fun setClassUI() {
    tvClassName.text = classes?.className ?: ""
    // With no class, or no active count, this reads "学生：0".
    tvStudentCount.text = ("学生：" + (classes?.classActiveStudentCount
        ?: 0))
  }

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    // The outer adapter also reports clicks here with SemesterCourses items. The type check below
    // ignores those, so only nested course rows navigate.
    val item = adapter?.getItem(position) ?: return
    if (item is EduCoursePropertyVirtual)
      TeacherCourseClassResultActivity.startAty(this, item, classes)

  }

  private fun getCourse() {
    val requestAction: BaseActivity.RequestAction = object : BaseActivity.RequestAction {
      override fun doInBackground(p0: Any?): Any? {
        val where = HashMap<String, Any?>()
        where["HeadTeacherID"] = teacherID
        where["ClassID"] = classes?.getSysID()

        // Runs in doInBackground, off the UI thread; its result is handed to onPostExecute.
        return courseBLL.GetTeacherCourseClassCourseAllListWhere(where)
      }

      override fun onPostExecute(result: Any?, unconnectedMsg: String?): Boolean {
        // createList returns null for a null or empty result, so an empty query clears the list
        // instead of adding empty term rows.
        refreshListLayout?.setList(createList(result as ArrayList<EduCoursePropertyVirtual>?))
        return false
      }

      private fun createList(result: ArrayList<EduCoursePropertyVirtual>?): ArrayList<SemesterCourses>? {
        if(result==null||result.isEmpty()){
          return null
        }
        val resultList = ArrayList<SemesterCourses>()
        val groupByList:LinkedHashMap<Int, ArrayList<EduCoursePropertyVirtual>> = LinkedHashMap()

        result.forEach {
          val term = it.GetSchoolTerm()
          // Terms of zero or below are dropped. For example, terms 2, 1, 2 and 0 give groups {2:
          // [first, third], 1: [second]}, and the fourth course is discarded.
          if (term>0){
            var itemList:ArrayList<EduCoursePropertyVirtual>?=null
            // Get-or-create: the first course of a term starts a new list, and later courses
            // append to it.
            if (groupByList?.containsKey(term) == true) {
              itemList = groupByList.get(term)
            }
            if (null == itemList) {
              itemList = ArrayList()
            }
            itemList!!.add(it)
            groupByList[term] = itemList

          }

        }

        // The LinkedHashMap keeps first-seen term order; the final sort by CourseTerm decides the
        // displayed order.
        groupByList.forEach {
          val semesterCoursesDao = SemesterCourses()
          semesterCoursesDao.CourseTerm = it.key
          val value = it.value
          // Sorts each term's courses in place by CourseCode before they are attached.
          CommonHelper.sortListByNum(value,"CourseCode")
          semesterCoursesDao.courses = value
          resultList.add(semesterCoursesDao)
        }
        CommonHelper.sortListByNum(resultList,"CourseTerm",true)
        return resultList
      }
    }

    setRequest(requestAction, taskGetClass)
  }

  private inner class Adapter : BaseQuickAdapter<SemesterCourses, BaseViewHolder>(R.layout.activity_teacher_class_courses_ls_it) {
    override fun convert(helper: BaseViewHolder, item: SemesterCourses) {
      // A null term is shown as term 0.
      helper.setText(R.id.tvSemesterName, "第" + (item.CourseTerm ?: 0) + "学期")
      val rvCourses = helper.getView<RecyclerView>(R.id.recCourse)
      // A fresh layout manager and child adapter are built on every bind, so recycled rows never
      // keep another term's courses.
      rvCourses.layoutManager = LinearLayoutManager(mContext)
      val adapter = AdapterChild()
      rvCourses.adapter = adapter
      adapter.setNewData(item.courses)
      val mContext = mContext;
      // mContext is the hosting activity; when it implements the listener, nested course clicks
      // are routed to onItemClick.
      if (mContext is BaseQuickAdapter.OnItemClickListener){
        adapter.onItemClickListener = mContext
      }

    }


  }

  private inner class AdapterChild : BaseQuickAdapter<EduCoursePropertyVirtual, BaseViewHolder>(R.layout.activity_teacher_class_courses_child_ls_it) {

    override fun convert(helper: BaseViewHolder, item: EduCoursePropertyVirtual) {
      // A blank code adds nothing; otherwise "MA101" is wrapped as "（MA101）" after the course
      // name.
      val courseCode = if (item.getCourseCode().isNullOrBlank()) "" else "（" + (item.getCourseCode()
          ?: "") + "）"
      helper.setText(R.id.tvCourseName, (item.getCourseName() ?: "") + courseCode)
      helper.setText(R.id.tvPassCount, "合格人数：" + (item.classFinishedExamStudentCount?:0))
    }

  }


  /**
   * Holds one term number with its sorted courses, the item type of the outer adapter.
   */
  private inner class SemesterCourses : EntityBase() {
    var CourseTerm: Int? = null
    var courses: ArrayList<EduCoursePropertyVirtual>? = null
  }

  override fun childView(): Int {
    return R.layout.activity_teacher_class_courses
  }

  companion object {
    /**
     * 老师端 当前班级的课程列表
     */
    @JvmStatic
    fun startAty(aty: AppCompatActivity?, classes: EduClassesVirtual?) {
      val intent = Intent(aty, TeacherClassCoursesActivity::class.java)
      // Without a class, the screen starts with no extra and loads with a null class.
      if (classes != null) {
        intent.putExtra("EduClassesVirtual", classes)
      }
      aty?.startActivity(intent)
    }

    /**
     * 老师端 当前班级的课程列表
     */
    @JvmStatic
    fun startAty(aty: AppCompatActivity?, info: TeacherSearchInfo?) {
      // A null search result starts nothing.
      if (info == null) return
      val vi = EduClassesVirtual()
      vi.sysID = info.sysID
      vi.className = info.name
      vi.classCode = info.code
      //续上数据
      if (CommonHelper.isNumeric(info.spare1)) vi.classStudentCount = info.spare1.toInt()
      if (CommonHelper.isNumeric(info.spare2)) vi.classActiveStudentCount = info.spare2.toInt()
      if (CommonHelper.isNumeric(info.spare3)) vi.headteacher = info.spare3.toInt()
      TeacherClassCoursesActivity.startAty(aty, vi)
    }
  }
}
