/*
 * Lists the classes tied to the current teacher and opens a class's detail screen on tap. Once the
 * view exists, initView attaches the adapter, click listener and refresh handler to the
 * RefreshListLayout, and onRefresh then starts the first load. Each refresh runs getClassList. It
 * queries the classes off the main thread through setRequest, sorts them by course code and hands
 * the list back to the layout for display.
 */
package fenlatro.oep.module.oep.exam.examResults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduClassesBLL
import fenlatro.oep.entity.EduClassesVirtual
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseViewPagerFragment
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.view.RefreshListLayout

class ResultListTeacherClassFgm : BaseViewPagerFragment(), BaseQuickAdapter.OnItemClickListener {

    private var taskGetClassList: CustomAsyncTask<*, *>? = null

    private val classBLL by lazy { EduClassesBLL() }
    private val courseFilterParam by lazy { HashMap<String, Any>() }
    /**
     * Read from preferences on first use and reused for every later refresh.
     */
    private val teacherID by lazy { PreferencesUtils.getTeacherID() }

    companion object {
        fun newInstance() = ResultListTeacherClassFgm()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fgm_result_list_teacher_class, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // This call must come after initView, because the refresh handler that loads the data is
        // only registered there.
        getView()?.findViewById<RefreshListLayout>(R.id.refreshListLayout)?.onRefresh()
    }

    private fun initView(view: View) {
        // Looks the layout up through getView() rather than the view parameter; the !! throws if
        // the inflated layout has no refreshListLayout.
        getView()?.findViewById<RefreshListLayout>(R.id.refreshListLayout)!!.setAdapter(mAdapter)
        mAdapter.onItemClickListener = this
        getView()?.findViewById<RefreshListLayout>(R.id.refreshListLayout)!!.setOnRefresh {
            getClassList()
        }
    }

    private fun getClassList() {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(tag: Any?): Any {
                val searchMap = HashMap<String, Any>()
                searchMap["HeadTeacherID"] = teacherID
                // Filter entries are merged into the map only when present, and putAll means a
                // filter key named HeadTeacherID would replace the teacher ID.
                if (courseFilterParam.size > 0) {
                    searchMap.putAll(courseFilterParam)
                }
                val list =
                    classBLL.GetTeacherCourseClassAllListWhere(searchMap)
                // The return value of sortListByNum is ignored, so the list returned below is the
                // same one that was passed in.
                CommonHelper.sortListByNum(list, "CourseCode",false)
                return list
            }

            override fun onPostExecute(tag: Any?, unconnectedMsg: String?): Boolean {
                // Casts the background result back to a class list; a null result reaches setList
                // as null.
                getView()?.findViewById<RefreshListLayout>(R.id.refreshListLayout)
                    ?.setList(tag as ArrayList<EduClassesVirtual>?);
                return false
            }
        }, taskGetClassList)
    }

    private val mAdapter by lazy { ResultListTeacherClassAdapter() }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position with no item is ignored instead of opening the activity.
        val item = mAdapter.getItem(position) ?: return
        TeacherClassCoursesActivity.startAty(this.getAty(), item)
    }
}
