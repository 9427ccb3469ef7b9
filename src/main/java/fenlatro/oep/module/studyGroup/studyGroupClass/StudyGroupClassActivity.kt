/*
 * Shows the signed-in teacher's classes in a refreshable list, with a filter popup anchored under
 * the toolbar. onCreate sets up the views and then runs the same refresh path as pull-to-refresh.
 * getData hands a RequestAction to BaseActivity.setRequest: doInBackground fetches the classes and
 * onPostExecute binds them to the adapter and stops the spinner. The filter popup is built lazily
 * from the options made by createFilterData. Tapping any row opens GroupChatActivity.
 */
package fenlatro.oep.module.studyGroup.studyGroupClass

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.activity_study_group_class.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduClassesBLL
import fenlatro.oep.entity.EduClassesVirtual
import fenlatro.oep.entity.FilterItemInfo
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.oep.chat.gruopChat.GroupChatActivity
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.view.FilterPopupWindow
import fenlatro.oep.view.MyBadgeView

/**
 * The activity is its own refresh, row-click and view-click listener, so initView passes `this`
 * for all three.
 */
class StudyGroupClassActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private val classBLL = EduClassesBLL()
    private val studyGroupClassAdapter = StudyGroupClassAdapter()
    /**
     * Read from preferences only on first use, which happens inside doInBackground when the first
     * load runs.
     */
    private val teacherID: Int by lazy { PreferencesUtils.getTeacherID() }
    //过滤条件数据源
    private var mFilter: ArrayList<FilterItemInfo>? = null
    private var taskGetData: CustomAsyncTask<*, *>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study_group_class)
        initView()
        // The first load goes through onRefresh, so it behaves the same as a swipe refresh.
        onRefresh()
    }

    private fun initView() {
        val toolbarTitle = "学习群"

        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true);
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        supportActionBar?.title = null
        tv_title.text = toolbarTitle

        refreshLayout.setColorSchemeResources(R.color.red)
        refreshLayout.setOnRefreshListener(this)
        recList.layoutManager = LinearLayoutManager(this)
        recList.adapter = studyGroupClassAdapter
        studyGroupClassAdapter.onItemClickListener = this

        img_filter.visibility = View.VISIBLE
        img_filter.setOnClickListener(this@StudyGroupClassActivity)
        // The options are built once, and every popup opening reuses the same list.
        mFilter = createFilterData()
    }

    override fun onRefresh() {
        getData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        startActivity(GroupChatActivity::class.java)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.img_filter->{
                showFilterDialog(mFilter) { filterParams -> }
            }
        }
    }

    //region getData
    private fun getData() {
        setRequest(object : BaseActivity.RequestAction {

            // This field carries the loaded classes from doInBackground to onPostExecute;
            // doInBackground itself returns null.
            private var classList: List<EduClassesVirtual>? = null

            override fun doInBackground(conSult: Any?): Any? {
                val request = HashMap<String, Any>()
                request["HeadTeacherID"] = teacherID
                val response =
                    classBLL.GetTeacherCourseClassPageListWhere(request, 1, 20)
                // A null response leaves classList null, and the adapter then receives null.
                classList = response?.content
                return null
            }

            override fun onPostExecute(conSult: Any?, Msg: String?): Boolean {
                studyGroupClassAdapter.setNewData(classList)
                // This stops the spinner whether the load came from a swipe or from onCreate.
                refreshLayout?.isRefreshing = false
                return false
            }
        }, taskGetData)
    }

    //endregion

    //region filter dialog
    private var popupWindow: FilterPopupWindow? = null
    private fun showFilterDialog(
        filter: ArrayList<FilterItemInfo>?,
        onChecked: (HashMap<String, Any>
        ) -> Unit
    ) {
        // The first click creates the popup. Later clicks only toggle it: they dismiss it if it is
        // showing and show it again under the toolbar otherwise.
        if (popupWindow != null) {
            if (popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
            } else {
                popupWindow!!.showFilterPopup(toolbar)
            }
        } else {
            // With no options, a toast is shown and popupWindow stays null, so the next click
            // tries to build the popup again.
            if (filter.isNullOrEmpty()) {
                showToast("抱歉，没有数据哦")
                return
            }
            // The click handler reacts only to the view with id ok; other clicks inside the popup
            // do nothing here.
            popupWindow = FilterPopupWindow(this, filter, { view ->
                if (view.id == R.id.ok) {
                    val fillist_filter = popupWindow!!.fillist_filter
                    // The popup's map is cleared before it is filled, so selections from an
                    // earlier confirm do not carry over.
                    fillist_filter.clear()
                    val size = filter.size
                    for (i in 0 until size) {
                        val length = filter[i].filters.size
                        if (length > 0) {
                            for (j in 0 until length) {
                                // Each checked option is stored under its group's value. If
                                // several options in one group are checked, the last one wins.
                                // With the defaults, the map becomes 班级类型→全部 and 学期条件→全部.
                                if (filter[i].filters[j].isChecked) {
                                    val value = filter[i].filters[j].value //获取选中的值
                                    fillist_filter[filter[i].value] = value
                                }
                            }
                        }
                    }
                    popupWindow!!.dismiss()
                    // The popup closes before the selected map is passed to the caller.
                    onChecked(fillist_filter)
                }

            }, HashMap())
            popupWindow!!.showFilterPopup(toolbar)
        }
    }

    /**
     * This builds two groups: one with three options and one with two. In each group, only the
     * first option, 全部, starts out checked.
     */
    private fun createFilterData(): ArrayList<FilterItemInfo> {//创建数据源
        val filter = ArrayList<FilterItemInfo>()
        //班级类型
        var f = FilterItemInfo().apply {
            text = "班级类型"
            value = "班级类型"
            filters = arrayListOf()
        }

        var le = FilterItemInfo().apply {
            value = "全部"
            text = "全部"
            setIsChecked(true)
        }
        f.filters.add(le)
        le = FilterItemInfo().apply {
            value = "我带的班级"
            text = "我带的班级"
            setIsChecked(false)
        }
        f.filters.add(le)
        le = FilterItemInfo().apply {
            value = "我授课的班级"
            text = "我授课的班级"
            setIsChecked(false)
        }
        f.filters.add(le)
        filter.add(f)
        //学期条件
        f = FilterItemInfo().apply {
            text = "学期条件"
            value = "学期条件"
            filters = arrayListOf()
        }

        le = FilterItemInfo().apply {
            value = "全部"
            text = "全部"
            setIsChecked(true)
        }
        f.filters.add(le)
        le = FilterItemInfo().apply {
            value = "仅显示在册"
            text = "仅显示在册"
            setIsChecked(false)
        }
        f.filters.add(le)
        filter.add(f)

        return filter
    }
    //endregion

    private inner class StudyGroupClassAdapter :
        BaseQuickAdapter<EduClassesVirtual, BaseViewHolder>(R.layout.activity_study_group_class_ls_it) {
        /**
         * Each row gets the flag visibility, the class name (or an empty string when the name is
         * null) and a badge text.
         */
        override fun convert(helper: BaseViewHolder, item: EduClassesVirtual) {
            setIsMyClassFlag(helper, item)
            val className = item.className
            helper.setText(R.id.tvClassName, className ?: "")
            helper.getView<MyBadgeView>(R.id.mbvUnReadCount).setText("99+")
        }

        private fun setIsMyClassFlag(helper: BaseViewHolder, item: EduClassesVirtual) {
            // The flag depends only on the row's position: the first row hides it and every other
            // row shows it.
            if (helper.adapterPosition == 0) {
                helper.setVisible(R.id.tvIsMyClassFlag, false)
            } else {
                helper.setVisible(R.id.tvIsMyClassFlag, true)
            }
        }
    }

}
