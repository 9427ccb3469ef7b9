/*
 * Shows a two-pane library category browser: top-level categories on the left, the chosen one's
 * subcategories on the right, and each subcategory's own children in a three-column grid inside
 * its row. On create the views are wired, a loading dialog is shown and a background task fetches
 * the full category list, which goes through LibHelper.initCategoryList before filling the left
 * pane with the first entry preselected. Selecting a left item stores it in
 * categoryParentCurChoice and feeds its children to the right pane. Tapping a subcategory, a grid
 * item or the current-choice header, or submitting a search, opens LibBookListActivity.
 * Swipe-to-refresh reloads the list.
 */
package fenlatro.oep.module.library.libBookCategory

import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.activity_lib_book_category.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.LibBookCategoryBLL
import fenlatro.oep.entity.LibBookCategoryVirtual
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.library.LibHelper
import fenlatro.oep.module.library.libBookList.LibBookListActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil

class LibBookCategoryActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private val categoryParentAdapter by lazy {BookCategoryParentAdapter()}
    private val categoryChildAdapter by lazy {BookCategoryChildAdapter()}

    /**
     * Inflated against recCategoryP's parent so its layout params fit, without attaching it; it
     * becomes the left adapter's empty view after each successful load.
     */
    private val notDataView by lazy {
        val parent =  recCategoryP.parent
        layoutInflater.inflate(R.layout.empty_view, parent as ViewGroup, false)
    }
    /**
     * The last left item passed to updateUIByCategoryParentCheck, or null before the first load or
     * when the loaded list is empty; the header click sends it to the book list.
     */
    private var categoryParentCurChoice: LibBookCategoryVirtual? = null

    /**
     * Holds the current load task so getBookCategoryList can refuse to start a second one while
     * this one is still running.
     */
    private var taskGetBookCategoryList: CustomAsyncTask<*, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lib_book_category)
        initView()
        // The dialog is dismissed in onPostExecute on both success and failure.
        showLoadingDialog()
        onRefresh()
    }

    private fun initView() {
        setBarColor(R.color.white15)
        // The left column gets 120/390 of the screen width, multiplied before dividing so integer
        // maths keeps precision, e.g. 1080 px gives 129600 / 390 = 332 px.
        val screenWidth = CommonHelper.getScreenWidth() * 120 / 390
        if (screenWidth > 0) {
            ViewUtil.setWidth(recCategoryP, screenWidth)
        } else {
            // Falls back to 100 dp when the computed width is not positive, such as when the
            // screen width comes back as 0.
            ViewUtil.setWidth(recCategoryP, CommonHelper.dip2px(this, 100f))
        }

        swipeRefreshLayout.setOnRefreshListener(this)
        swipeRefreshLayout.setColorSchemeResources(R.color.red)
        tvSearchCancel.setOnClickListener(this)
        llCategoryPCurChoice.setOnClickListener(this)
        ViewUtil.setShape(tvJump, "#6BA7EB", 14, 0, 14, 0)
        // Only the search action is consumed (returns true); other actions return false so default
        // handling still runs. The text may be null or empty and is passed on as is.
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonHelper.hideSoftKeyboard(this)
                val search = etSearch?.text?.toString()
                requestSearch(search)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // -- 图书大类
        recCategoryP.layoutManager = LinearLayoutManager(this)
        categoryParentAdapter.bindToRecyclerView(recCategoryP)
        // Single choice: every flag is cleared, the tapped item is set, then the whole list is
        // redrawn so the old and new rows both update.
        categoryParentAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = categoryParentAdapter.getItem(position)
            //单选
            categoryParentAdapter.data.forEach { it.isChecked = false }
            item?.isChecked = true
            updateUIByCategoryParentCheck(item)
            categoryParentAdapter.notifyDataSetChanged()
        }

        recCategoryP.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first visible child's top is 0 or more only when the list is not scrolled
                // partway into an item; an empty list gives 0, so refresh stays enabled.
                val scrollY = recyclerView?.getChildAt(0)?.top ?: 0
                swipeRefreshLayout.isEnabled = scrollY >= 0
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // -- 图书小类
        recCategoryChild.layoutManager = LinearLayoutManager(this)
        recCategoryChild.isNestedScrollingEnabled = true
        categoryChildAdapter.bindToRecyclerView(recCategoryChild)
        // Opens the book list with the subcategory's parentID and the subcategory itself.
        categoryChildAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = categoryChildAdapter.getItem(position)
            LibBookListActivity.startAty(this, item?.parentID, item)
        }

        recCategoryChild.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollY = recyclerView?.getChildAt(0)?.top ?: 0
                // Both panes write the same flag, so whichever pane scrolled last decides whether
                // pull-to-refresh works.
                swipeRefreshLayout.isEnabled = scrollY >= 0
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Search opens the book list with only the text, no category.
     */
    private fun requestSearch(search: String?) {
        LibBookListActivity.startAty(this, search)
    }

    override fun onRefresh() {
        getBookCategoryList()
    }

    // -- 获取图书分类列表
    private fun getBookCategoryList() {
        // Elvis binds tighter than ==, so a null task counts as FINISHED and a new task starts;
        // any other status means a load is in flight and the call does nothing.
        if (taskGetBookCategoryList?.status ?: CustomAsyncTask.Status.FINISHED == CustomAsyncTask.Status.FINISHED) {
            taskGetBookCategoryList = object : CustomAsyncTask<Any, Any>() {
                // Returns null when offline, which onPostExecute treats as a failure.
                override fun doInBackground(vararg params: Any?): Any? = if (IsNetWorkConnected()) LibBookCategoryBLL().GetLibBookCategoryAllListWhere() else null

                override fun onPostExecute(result: Any?) {
                    super.onPostExecute(result)
                    dismissLoadingDialog()
                    // Only an ArrayList result counts as success; null or any other type shows the
                    // failure toast.
                    if (result is ArrayList<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val list = LibHelper.initCategoryList(result as ArrayList<LibBookCategoryVirtual>)
                        // The first entry is checked before setNewData so its row renders
                        // highlighted. With an empty list nothing is selected and the right pane
                        // keeps its previous data.
                        if (!list.isNullOrEmpty()) {
                            list.first().isChecked = true
                            updateUIByCategoryParentCheck(list.first())  //默认选中第一个分类
                        }
                        categoryParentAdapter.setNewData(list)
                        categoryParentAdapter.emptyView = notDataView
                    } else {
                        showToast("获取数据失败!")
                    }
                    // The refresh spinner is stopped in both branches.
                    swipeRefreshLayout?.isRefreshing = false
                }
            }
            // The task is queued with AddTask, then ExecutePendingTask is called to run it.
            AddTask(taskGetBookCategoryList)
            ExecutePendingTask()
        }
    }

    /**
     * The parameter shadows the field, so the field is assigned first. With null the header text
     * keeps its old value, yet the header is still made visible.
     */
    private fun updateUIByCategoryParentCheck(categoryParentCurChoice: LibBookCategoryVirtual?) {
        this.categoryParentCurChoice = categoryParentCurChoice
        categoryParentCurChoice?.let {
            val tvCategoryPNameCurChoice = findViewById<TextView>(R.id.tvCategoryPNameCurChoice)
            tvCategoryPNameCurChoice?.let { tv ->
                tv.text = it.bookCategoryName ?: ""
            }
        }
        ViewUtil.setVisible(llCategoryPCurChoice, true)
        categoryChildAdapter.setNewData(categoryParentCurChoice?.children)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        when(viewId) {
            R.id.tvSearchCancel -> {
                finish()
            }
            R.id.llCategoryPCurChoice -> {
                LibBookListActivity.startAty(this, categoryParentCurChoice?.parentID, categoryParentCurChoice)
            }
        }
    }

    /**
     * Every property is set in both branches because rows are recycled. A checked row gets
     * primary-colour text, a white background and a visible indicator; an unchecked row gets grey
     * text, the page's white15 background and a hidden indicator.
     */
    class BookCategoryParentAdapter : BaseQuickAdapter<LibBookCategoryVirtual, BaseViewHolder>(R.layout.activity_lib_book_category_parent_list_item) {
        override fun convert(helper: BaseViewHolder, item: LibBookCategoryVirtual) {
            if (item.isChecked) {
                helper.setTextColor(R.id.tvCategoryName, ContextCompat.getColor(mContext, R.color.colorPrimary))
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                helper.setVisible(R.id.tvIndicator, true)
                ViewUtil.setShape(helper.getView(R.id.tvIndicator), R.color.colorPrimary, 0, 20, 0, 0)
            } else {
                helper.setTextColor(R.id.tvCategoryName, Color.parseColor("#3D4043"))
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white15))
                helper.setVisible(R.id.tvIndicator, false)
            }
            helper.setText(R.id.tvCategoryName, item.bookCategoryName ?: "")
        }
    }

    class BookCategoryChildAdapter : BaseQuickAdapter<LibBookCategoryVirtual, BaseViewHolder>(R.layout.activity_lib_book_category_child_list_item) {
        /**
         * Shared by every grid adapter this adapter creates; it opens the book list only when the
         * view's context is a LibBookCategoryActivity.
         */
        private val onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = adapter?.getItem(position)
            if (item is LibBookCategoryVirtual) {
                if (view?.context is LibBookCategoryActivity) {
                    val baseActivity = (view.context as BaseActivity)
                    LibBookListActivity.startAty(baseActivity, item.parentID, item)
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: LibBookCategoryVirtual) {
            helper.setText(R.id.tvCategoryName, item.bookCategoryName ?: "")
            // setGone(id, true) shows the grid; rows without children hide it.
            if (!item.children.isNullOrEmpty()) {
                helper.setGone(R.id.recList, true)
                val rv = helper.getView<RecyclerView>(R.id.recList)
                // Each bind builds a new layout manager and adapter, so a recycled row never keeps
                // the previous item's grid.
                rv.layoutManager = GridLayoutManager(mContext, 3)
                val categoryChild2Adapter = BookCategoryChild2Adapter()
                categoryChild2Adapter.bindToRecyclerView(rv)
                categoryChild2Adapter.setNewData(item.children)
                categoryChild2Adapter.onItemClickListener = onItemClickListener
            } else {
                helper.setGone(R.id.recList, false)
            }
        }
    }

    private class BookCategoryChild2Adapter : BaseQuickAdapter<LibBookCategoryVirtual, BaseViewHolder>(R.layout.activity_lib_book_category_child2_list_item) {
        override fun convert(helper: BaseViewHolder, item: LibBookCategoryVirtual) {
            // The third column drops its right margin: positions 2, 5 and 8 give (p + 1) % 3 == 0
            // and get 0, while positions 0 and 1 keep 10.
            if ((helper.layoutPosition + 1) % 3 == 0) {
                ViewUtil.setMargin(helper.itemView, marginLeft = 0, marginRight = 0, marginBottom = 10)
            } else {
                ViewUtil.setMargin(helper.itemView, marginLeft = 0, marginRight = 10, marginBottom = 10)
            }
            helper.setText(R.id.tvCategoryName, item.bookCategoryName ?: "")
        }
    }
}
