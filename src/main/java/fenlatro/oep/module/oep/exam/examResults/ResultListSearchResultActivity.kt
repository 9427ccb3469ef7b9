/*
 * Shows a teacher's search results for one search text: a horizontal row of category filters sits
 * above a paged list of matching courses, classes and students. startAty passes the text and type
 * as optional extras. initData reads them, marks the matching filter and asks the list to refresh.
 * Each page request builds its parameters from the text, the stored teacher ID and whichever
 * filter is checked, then tags every returned item with a view type for mSearchAdapter. The
 * isCheck flags in mFilterAdapter are the shared state: tapping a filter rewrites them and
 * reloads, and tapping a result opens a screen chosen by its search type.
 */
package fenlatro.oep.module.oep.exam.examResults

import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.synthetic.main.activity_result_list_search_result.*
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.StdTeachersBLL
import fenlatro.oep.entity.PagingInfo
import fenlatro.oep.entity.TeacherSearchInfo
import fenlatro.oep.entity.enums.TeacherSearchInfoType
import fenlatro.oep.entity.extra.TeacherSearchInfoFilterEntity
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseEasyTitleActivity
import fenlatro.oep.module.info.LearningSituationsActivity
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.RefreshPageListLayout

/****
 * 教师课程成绩搜索结果
 */
class ResultListSearchResultActivity : BaseEasyTitleActivity(), BaseQuickAdapter.OnItemClickListener {

    companion object {
        /**
         * 搜索结果页面入口
         */
        @JvmStatic
        fun startAty(aty: AppCompatActivity?, searchText: String?, searchInfoType: String?) {
            // With a null activity nothing is launched. Each extra is added only when non-null, so
            // a missing value falls back to the defaults applied in initData.
            if (aty != null) {
                val intent = Intent(aty, ResultListSearchResultActivity::class.java)
                if (searchText != null) {
                    intent.putExtra("searchText", searchText)
                }
                if (searchInfoType != null) {
                    intent.putExtra("searchInfoType", searchInfoType)
                }
                aty.startActivity(intent)
            }
        }
    }

    private val teacherBLL: StdTeachersBLL by lazy { StdTeachersBLL() }
    /**
     * Read from preferences once, the first time createSearchParams needs it, and reused for every
     * later page.
     */
    private val teacherID: Int by lazy { PreferencesUtils.getTeacherID() }

    private var searchText: String? = null
    private var searchInfoType: String? = null

    /**
     * The filter entries are supplied here; initData later loops over mFilterAdapter.data to mark
     * one checked, so that loop has nothing to mark while the list is empty.
     */
    override fun initView() {
        setActivityTitle("搜索")

        //搜索类别
        recFilter.adapter = mFilterAdapter
        recFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mFilterAdapter.onItemClickListener = this
        // Every entry from createFilterData starts unchecked; initData or a tap sets the checked
        // one.
        mFilterAdapter.setNewData(createFilterData())

        //搜索结果
        mSearchAdapter.onItemClickListener = this
        refreshPageListLayout.setAdapter(mSearchAdapter)
        // Both refresh and load-more come through here. params is left to its default, so each
        // page is queried with the filter that is checked at that moment.
        refreshPageListLayout.setOnRefreshLoadMore { _, pageIndex, pageSize ->
            getTeacherSearchInfoPageList(pageIndex, pageSize)
        }
    }

    override fun initData() {
        super.initData()

        searchText = intent?.getStringExtra("searchText") ?: ""
        // A missing type becomes All, so with no extras the "全部" filter is checked and the text is
        // empty.
        searchInfoType = intent?.getStringExtra("searchInfoType")
                ?: TeacherSearchInfoType.All.value
        tvSearchTips.text = "搜索到关于“${searchText ?: ""}”的结果"

        //更新搜索类别选择状态
        for (filter in mFilterAdapter.data) {
            // Compares by value, so at most one filter is checked. A Student type matches none of
            // the three entries, and then no SearchInfoType is sent.
            filter.isCheck = filter.value == searchInfoType
        }
        mFilterAdapter.notifyDataSetChanged()

        refreshPageListLayout.onRefresh()
    }

    override fun childView(): Int {
        return R.layout.activity_result_list_search_result
    }

    //搜索
    private val searchParams: HashMap<String, Any> by lazy { HashMap<String, Any>() }
    private var taskGetTeacherSearchInfoPageList: CustomAsyncTask<*, *>? = null

    /**
     * 搜索
     */
    private fun getTeacherSearchInfoPageList(pageIndex: Int, pageSize: Int, params: HashMap<String, Any> = createSearchParams()) {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(input: Any?): Any? {
                // Runs off the UI thread, so the view-type tagging below happens before the page
                // reaches the adapter.
                val pagingInfo = teacherBLL.GetTeacherSearchInfoPageListWhere(params, pageIndex, pageSize)
                if (pagingInfo != null) {
                    pagingInfo.content?.also {
                        for (teacherSearchInfo in it) {
                            // Maps each item's type to the item types registered in
                            // mSearchAdapter: Course to 0, EduClass to 1, Student to 2. Any other
                            // type leaves itemType as it was.
                            when (teacherSearchInfo.searchInfoType?.toString()) {
                                TeacherSearchInfoType.Course.value -> {
                                    teacherSearchInfo.itemType = 0
                                }
                                TeacherSearchInfoType.EduClass.value -> {
                                    teacherSearchInfo.itemType = 1
                                }
                                TeacherSearchInfoType.Student.value -> {
                                    teacherSearchInfo.itemType = 2
                                }
                            }
                        }
                    }
                }
                return pagingInfo
            }

            override fun onPostExecute(result: Any?, unconnectedMsg: String?): Boolean {
                // A null result is passed on as a null page.
                refreshPageListLayout?.addDataPageInfo<TeacherSearchInfo>(result as PagingInfo<ArrayList<TeacherSearchInfo>>?)
                return false
            }
        }, taskGetTeacherSearchInfoPageList)
    }


    //region 搜索类别

    private val mFilterAdapter: BaseQuickAdapter<TeacherSearchInfoFilterEntity, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<TeacherSearchInfoFilterEntity, BaseViewHolder>(R.layout.activity_result_list_search_filter_ls_it) {
            override fun convert(helper: BaseViewHolder, item: TeacherSearchInfoFilterEntity) {
                ViewUtil.setMarginEnd(helper.itemView, 14)
                ViewUtil.setPadding(helper.getView(R.id.tvFilterName), 11, 5, 11, 5)
                helper.setGone(R.id.tvSeparator, false)

                // Both states share a white fill, a corner value of 4 and a stroke width of 1.
                // Only the stroke and text colour change: the primary colour when checked, grey
                // #999999 otherwise.
                val colorBlock = R.color.white
                if (item.isCheck) {
                    ViewUtil.setShape(helper.itemView, colorBlock, 4, 1, R.color.colorPrimary)
                    helper.setTextColor(R.id.tvFilterName, ContextCompat.getColor(mContext, R.color.colorPrimary))
                } else {
                    ViewUtil.setShape(helper.itemView, colorBlock, 4, 1, "#999999")
                    helper.setTextColor(R.id.tvFilterName, Color.parseColor("#999999"))
                }
                helper.setText(R.id.tvFilterName, item.name)
            }
        }
    }

    /**
     * Clearing every flag before one is set keeps a single checked filter after a tap.
     */
    private fun resetFilterCheck() {
        mFilterAdapter.data?.also {
            for (filterEntity in it) {
                filterEntity.isCheck = false
            }
        }
    }

    /**
     * Returns the first checked entry, or null when none is checked; createSearchParams then sends
     * no type.
     */
    private fun getFilterCheck(): TeacherSearchInfoFilterEntity? {
        mFilterAdapter.data?.also {
            for (filterEntity in it) {
                if (filterEntity.isCheck) {
                    return filterEntity
                }
            }
        }
        return null
    }

    /**
     * Order on screen is All, Course, EduClass. There is no Student entry, so student results
     * appear only under All.
     */
    private fun createFilterData(): List<TeacherSearchInfoFilterEntity> {
        val mData = ArrayList<TeacherSearchInfoFilterEntity>()

        val allFilterEntity = TeacherSearchInfoFilterEntity()
        allFilterEntity.name = "全部"
        allFilterEntity.value = TeacherSearchInfoType.All.value
        mData.add(allFilterEntity)

        val courseFilterEntity = TeacherSearchInfoFilterEntity()
        courseFilterEntity.name = "我任教的课程"
        courseFilterEntity.value = TeacherSearchInfoType.Course.value
        mData.add(courseFilterEntity)

        val classFilterEntity = TeacherSearchInfoFilterEntity()
        classFilterEntity.name = "我所带的班级"
        classFilterEntity.value = TeacherSearchInfoType.EduClass.value
        mData.add(classFilterEntity)

        return mData
    }

    /**
     * Example: after tapping "我任教的课程" the map holds SearchText, TeacherID and SearchInfoType =
     * Course.value. If no filter is checked, only the first two keys are present.
     */
    private fun createSearchParams(): HashMap<String, Any> {
        searchParams.clear()
        searchParams["SearchText"] = searchText ?: ""
        searchParams["TeacherID"] = teacherID
        getFilterCheck()?.also {
            if (it.value != null) {
                searchParams["SearchInfoType"] = it.value!!
            }
        }
        return searchParams
    }

    //endregion

    //region 搜索结果

    private val mSearchAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> by lazy {
        // Starts with no data. The three item types must match the numbers assigned in
        // getTeacherSearchInfoPageList, or a row binds with the wrong layout.
        object : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
            init {
                addItemType(0, R.layout.fgm_result_list_teacher_course_ls_it)
                addItemType(1, R.layout.fgm_result_list_teacher_class_ls_it)
                addItemType(2, R.layout.activity_teacher_course_class_result_ls_it)
            }

            override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
                // Only TeacherSearchInfo rows are bound; any other item keeps its inflated layout
                // unchanged.
                if (item !is TeacherSearchInfo) return
                when (item.searchInfoType?.toString()) {
                    TeacherSearchInfoType.EduClass.value -> {
                        helper.setText(R.id.tvClassName, item.name ?: "")
                        // spare1 is shown as the class's student count, with "0" when absent.
                        helper.setText(R.id.tvStudentCount, "班级学生：${item.spare1 ?: "0"}")
                        ViewUtil.setShape(helper.getView(R.id.tvStudentCount), "#F2F2F2", 4)
                    }
                    TeacherSearchInfoType.Course.value -> {
                        // The code is wrapped in full-width brackets only when it is not blank.
                        // For example, name "数学" with code "M01" shows "数学（M01）", and a blank code
                        // shows just "数学".
                        val curriculumCode = if (item.code.isNullOrBlank()) "" else "（${item.code ?: ""}）"
                        helper.setText(R.id.tvCourseName, "${item.name ?: ""}$curriculumCode")
                        helper.setText(R.id.tvClassCount, "班级数量：${item.spare3 ?: "0"}")
                    }
                    TeacherSearchInfoType.Student.value -> {
                        // Hides llResultInfo in the student layout and shifts the name start
                        // margin to 17.
                        helper.setGone(R.id.llResultInfo, false)
                        helper.setText(R.id.tvStudentName, item.name ?: "")
                        ViewUtil.setMarginStart(helper.getView(R.id.tvStudentName), 17)
                    }
                }
            }
        }
    }

    /**
     * Serves as the click listener for both adapters and tells them apart by the class of the
     * tapped item.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null item ends the click with no action.
        val dataItem = adapter?.getItem(position) ?: return
        if (dataItem is TeacherSearchInfoFilterEntity) {
            resetFilterCheck()
            dataItem.isCheck = true
            this@ResultListSearchResultActivity.mFilterAdapter.notifyDataSetChanged()
            // Reloads from the first page; the new filter applies because createSearchParams is
            // rebuilt on the next request.
            refreshPageListLayout.onRefresh()
        } else if (dataItem is TeacherSearchInfo) {
            when (dataItem.searchInfoType?.toString()) {
                TeacherSearchInfoType.Course.value -> {
                    TeacherCourseClassesActivity.startAty(this, dataItem)
                }
                TeacherSearchInfoType.EduClass.value -> {
                    TeacherClassCoursesActivity.startAty(this, dataItem)
                }
                TeacherSearchInfoType.Student.value -> {
                    // Student results hand over only sysID, while course and class results pass
                    // the whole item.
                    LearningSituationsActivity.startAty(this, dataItem.sysID)
                }
            }
        }
    }

    //endregion

}
