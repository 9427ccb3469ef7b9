/*
 * Shows a paged list of the courses the current teacher teaches and opens that course's class list
 * on tap. initView attaches the adapter and a refresh or load-more handler to the
 * RefreshPageListLayout before onRefresh triggers the first load. The layout supplies a page index
 * and page size to getCourseList. That method fetches one page in the background through
 * setRequest and passes the resulting PagingInfo back to the layout with addDataPageInfo.
 */
package fenlatro.oep.module.oep.exam.examResults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduCoursePropertyBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.PagingInfo
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseViewPagerFragment
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.view.RefreshPageListLayout

class ResultListTeacherCourseFgm : BaseViewPagerFragment(), BaseQuickAdapter.OnItemClickListener {

    private var taskGetCourseList: CustomAsyncTask<*, *>? = null

    private val systemBLL by lazy { StdSystemBLL() }
    private val courseBLL by lazy { EduCoursePropertyBLL() }
    /**
     * Cached on first access and sent to the query as a string.
     */
    private val teacherID by lazy { PreferencesUtils.getTeacherID() }
    private val courseFilterParam by lazy { HashMap<String, Any>() }

    companion object {
        fun newInstance() = ResultListTeacherCourseFgm()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fgm_result_list_teacher_course, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // Unlike the class list, this call uses !!, so a missing refreshPageListLayout throws
        // here; it must run after initView has registered the loader.
        getView()?.findViewById<RefreshPageListLayout>(R.id.refreshPageListLayout)!!.onRefresh()
    }

    private fun initView(view: View) {
        getView()?.findViewById<RefreshPageListLayout>(R.id.refreshPageListLayout)!!
            .setAdapter(mAdapter)
        getView()?.findViewById<RefreshPageListLayout>(R.id.refreshPageListLayout)!!
            .setOnRefreshLoadMore { isRefreshOrLoadMore, index, mPageSize ->
                getCourseList(index, mPageSize)
            }
        mAdapter.onItemClickListener = this
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = mAdapter.getItem(position)
        TeacherCourseClassesActivity.startAty(this.getAty(), item)
    }

    private fun getCourseList(index: Int, pageSize: Int) {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(tag: Any?): Any? {
                // The filter map, teacher ID, and the index and page size from the layout callback
                // all go unchanged to the business layer.
                return courseBLL.GetTeacherCourseClassCoursePageListWhere(
                    courseFilterParam,
                    teacherID.toString(),
                    index,
                    pageSize
                )
            }

            override fun onPostExecute(tag: Any?, unconnectedMsg: String?): Boolean {
                // The nullable cast forwards a null result as null; otherwise the layout receives
                // the whole PagingInfo rather than just the list.
                getView()?.findViewById<RefreshPageListLayout>(R.id.refreshPageListLayout)
                    ?.addDataPageInfo(tag as PagingInfo<ArrayList<fenlatro.oep.entity.EduCoursePropertyVirtual>>?)
                return false
            }
        }, taskGetCourseList)
    }

    private val mAdapter by lazy { ResultListTeacherCourseAdapter() }
}
