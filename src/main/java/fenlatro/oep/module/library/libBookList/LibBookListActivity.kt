/*
 * Shows a library screen with a horizontal strip of book categories above a three-column grid of
 * books, filtered by the search box and the chosen category. The screen starts either from search
 * text or from a parent category with an optional preselected category. onCreate first loads the
 * categories, and that result marks the preselected one and then asks for the first page of books.
 * Refresh, typing, the keyboard search key and category taps all reset mPageIndex to 1 and go
 * through getBookList, while load-more keeps the current page index. Both loads run as
 * CustomAsyncTask through AddTask and ExecutePendingTask, and mPageIndex is state shared between
 * the request and its callback.
 */
package fenlatro.oep.module.library.libBookList

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.activity_lib_book_list.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.LibBookBLL
import fenlatro.oep.bll.LibBookCategoryBLL
import fenlatro.oep.entity.LibBookCategoryVirtual
import fenlatro.oep.entity.LibBookVirtual
import fenlatro.oep.entity.PagingInfo
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.library.libBookDetail.LibBookDetailActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil

class LibBookListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    companion object {
        /**
         * Stores the search text under the "search" key only when it is non-null; a null activity
         * makes the call do nothing.
         */
        fun startAty(aty: BaseActivity?, search: String?) {
            if (aty == null) return
            val bundle = Bundle()
            if (search != null)
                bundle.putString("search", search)
            val intent = Intent(aty, LibBookListActivity::class.java)
            intent.putExtras(bundle)
            aty.startActivity(intent)
        }

        /**
         * Builds the extras that onCreate reads back; checkCategory travels as a Serializable, and
         * null arguments are simply left out.
         */
        fun startAty(aty: BaseActivity?, parentCategoryID: Int?, checkCategory: LibBookCategoryVirtual? = null) {
            if (aty == null) return
            val bundle = Bundle()
            if (parentCategoryID != null)
                bundle.putInt("parentCategoryID", parentCategoryID)
            if (checkCategory != null)
                bundle.putSerializable("checkCategory", checkCategory)
            val intent = Intent(aty, LibBookListActivity::class.java)
            intent.putExtras(bundle)
            aty.startActivity(intent)
        }
    }

    /**
     * Kept so getBookCategoryList can tell whether an earlier category request is still running.
     */
    private var taskGetBookCategoryList: CustomAsyncTask<*, *>? = null

    /**
     * Holds the most recent book request; its onPostExecute compares itself with this field to
     * ignore results from older requests.
     */
    private var taskGetBookList: CustomAsyncTask<*, *>? = null

    /**
     * Category whose children fill the strip, and the book filter used when no category is
     * checked.
     */
    private var parentCategoryID: Int? = null

    /**
     * After the categories load, this is replaced by the matching object from the new list, so its
     * isChecked flag belongs to an object the adapter actually holds.
     */
    private var checkCategory: LibBookCategoryVirtual? = null

    private var search: String? = null

    private val libBookCategoryBLL: LibBookCategoryBLL by lazy {
        LibBookCategoryBLL()
    }

    private val libBookBLL: LibBookBLL by lazy {
        LibBookBLL()
    }

    private val categoryAdapter: BookCategoryAdapter by lazy {
        BookCategoryAdapter()
    }

    private val bookAdapter: BookAdapter by lazy {
        BookAdapter()
    }

    /**
     * Inflated against the grid's parent without attaching it, so the adapter can show it as the
     * empty view when a first page has no books.
     */
    private val notDataView: View by lazy {
        val noDataView = layoutInflater.inflate(R.layout.empty_view, recBook.parent as ViewGroup, false)
        noDataView
    }

    private val errorView: View by lazy {
        val errorView = layoutInflater.inflate(R.layout.error_view, recBook.parent as ViewGroup, false)
        errorView
    }

    private val notDataViewCategory: View by lazy {
        val noDataView = layoutInflater.inflate(R.layout.empty_view, recCategory.parent as ViewGroup, false)
        noDataView
    }

    /**
     * One-based page to request next; it resets to 1 for each new query and advances only after a
     * full page arrives.
     */
    private var mPageIndex = 1
    private val mPageSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lib_book_list)
        // Bundle.getInt returns 0 for a missing key, so a screen opened through the search
        // overload gets 0 here, not null; getBookList later treats 0 as no category filter.
        this.parentCategoryID = intent?.extras?.getInt("parentCategoryID")
        this.checkCategory = intent?.extras?.getSerializable("checkCategory") as LibBookCategoryVirtual?
        this.search = intent?.extras?.getString("search")
        initView()
        // The dialog is dismissed by the category result and again by the first book result.
        showLoadingDialog()
        // Books are not requested here; the category callback starts the first page so the
        // preselected category is applied.
        getBookCategoryList()
    }

    private fun initView() {
        tv_title.text = "图书馆"
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = null

        refreshLayout.setColorSchemeResources(R.color.red)
        refreshLayout.setOnRefreshListener(this)

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke starts a page-1 query, and page-1 requests are never skipped, so
                // fast typing can start several requests; only the last one's result is shown.
                requestSearch(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Returning true consumes the search key; any other action returns false and gets the
        // default handling.
        etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonHelper.hideSoftKeyboard(this)
                requestSearch(etSearch?.text?.toString() ?: "")
                true
            } else
                false
        }

        // Setting the text fires onTextChanged, which starts a search. If that request is still
        // running when the categories load, the later category query replaces it.
        if (search != null)
            etSearch.setText(search)

        //图书类别
        recCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        categoryAdapter.bindToRecyclerView(recCategory)
        categoryAdapter.setOnItemClickListener { _, view, position ->
            checkCategory = categoryAdapter.getItem(position)
            categoryAdapter.data.forEach {
                it.isChecked = false
            }
            checkCategory?.isChecked = true
            getBookListByCategoryCheck()
            categoryAdapter.notifyDataSetChanged()
            CommonHelper.smoothScrollToCenter(recCategory, view)
        }

        //图书列表
        recBook.layoutManager = GridLayoutManager(this, 3)
        bookAdapter.bindToRecyclerView(recBook)
        // Binding to recBook makes the adapter call onLoadMoreRequested when the grid is scrolled
        // to its end.
        bookAdapter.setOnLoadMoreListener(this, recBook)
        bookAdapter.setOnItemClickListener { _, _, position ->
            val bookVirtual = bookAdapter.getItem(position)
            LibBookDetailActivity.startAty(this, bookVirtual?.sysID)
        }
    }

    override fun onRefresh() {
        mPageIndex = 1
        val search = etSearch?.text?.toString()
        // A checked category takes priority over the parent; for example, with nothing checked and
        // parent 5 the query uses 5.
        val categoryID = checkCategory?.sysID ?: parentCategoryID
        getBookList(search, categoryID)
    }

    /**
     * Keeps mPageIndex, which the last full page already advanced; after page 1 returns 20 books,
     * this asks for page 2.
     */
    override fun onLoadMoreRequested() {
        val search = etSearch?.text?.toString()
        val categoryID = checkCategory?.sysID ?: parentCategoryID
        getBookList(search, categoryID)
    }

    /**
     * 通过图书类别的选择
     */
    private fun getBookListByCategoryCheck() {
        mPageIndex = 1
        val search = etSearch?.text?.toString()
        val categoryID = checkCategory?.sysID ?: parentCategoryID
        getBookList(search, categoryID)
    }

    /**
     * 通过书名搜索
     */
    private fun requestSearch(search: String) {
        mPageIndex = 1
        val categoryID = checkCategory?.sysID ?: parentCategoryID
        getBookList(search, categoryID)
    }

    private fun getBookCategoryList() {
        // Single-flight rule: a repeat call while the category task is running
        // is ignored.
        if (taskGetBookCategoryList != null && taskGetBookCategoryList!!.status != CustomAsyncTask.Status.FINISHED) {
            return
        }
        taskGetBookCategoryList = object : CustomAsyncTask<Any, Any>() {
            override fun doInBackground(vararg objects: Any): Any? {
                // Offline yields null, which onPostExecute treats as a failure.
                return if (IsNetWorkConnected())
                    libBookCategoryBLL.GetLibBookCategoryAllListWhere(parentCategoryID?.toString())
                else
                    null
            }

            override fun onPostExecute(o: Any?) {
                super.onPostExecute(o)
                dismissLoadingDialog()
                // Any other result, including null when offline, shows the failure toast, and no
                // book request is made.
                if (o is java.util.ArrayList<*>) {
                    val libBookCategories = o as java.util.ArrayList<LibBookCategoryVirtual>
                    // Sorting comes before the position search, so checkedCategoryPosition matches
                    // the order the adapter will show.
                    CommonHelper.sortListByNum(libBookCategories, "SortCode", false)
                    var checkedCategoryPosition: Int? = null
                    //判断图书类别是否选中
                    if (checkCategory?.sysID != null && !libBookCategories.isNullOrEmpty()) {
                        // The labelled run lets return@loop leave forEachIndexed at the first
                        // match, acting as a break.
                        run loop@{
                            libBookCategories.forEachIndexed { index, it ->
                                if (it.sysID == checkCategory?.sysID) {
                                    checkedCategoryPosition = index
                                    checkCategory = it
                                    it.isChecked = true
                                    return@loop
                                }
                            }
                        }
                    }
                    categoryAdapter.setNewData(libBookCategories)
                    //选中项
                    if (checkedCategoryPosition != null && checkedCategoryPosition!! < categoryAdapter.itemCount) {
                        recCategory.scrollToPosition(checkedCategoryPosition!!)
                    }
                    // Loads page 1 with whatever category ended up checked, or the parent if none
                    // matched.
                    getBookListByCategoryCheck()
                } else
                    showToast("获取数据失败!")
            }
        }
        AddTask(taskGetBookCategoryList)
        ExecutePendingTask()
    }

    private fun getBookList(search: String?, categoryID: Int?) {
        // A load-more that arrives while a request is running is dropped, not queued. A page-1
        // query (refresh, search or category change) starts at once, and the result of any
        // earlier request is then ignored.
        if (taskGetBookList != null && taskGetBookList!!.status != CustomAsyncTask.Status.FINISHED && mPageIndex != 1) {
            return
        }
        taskGetBookList = object : CustomAsyncTask<Any, Any>() {
            override fun doInBackground(vararg objects: Any): Any? {
                return if (IsNetWorkConnected()) {
                    // 0 stands for all categories; categoryID 0 sends a list holding null, while 7
                    // sends a list holding "7".
                    val categoryIDQuery = if (categoryID != null && categoryID == 0) null else categoryID
                    // mPageIndex is read here on the background thread, at the moment the request
                    // runs.
                    libBookBLL.GetLibBookPageListWhere(search, arrayListOf(categoryIDQuery?.toString()), mPageIndex, mPageSize)
                } else
                    null
            }

            override fun onPostExecute(o: Any?) {
                super.onPostExecute(o)
                // A newer request has replaced this one, so this result is dropped and no list or
                // spinner state is changed.
                if (taskGetBookList !== this) return
                dismissLoadingDialog()
                if (o is PagingInfo<*>) {
                    val contentList = o.content as ArrayList<LibBookVirtual>?
                    if (contentList != null && contentList.isNotEmpty()) {
                        // Page 1 means a fresh query from refresh, search or category change, so
                        // earlier results are replaced rather than appended to.
                        if (mPageIndex == 1) {
                            bookAdapter.setNewData(contentList)
                        } else
                            bookAdapter.addData(contentList)

                        // A short page is the last one; with 20 per page, 13 books means the end
                        // is reached, and passing true on page 1 hides the end footer when
                        // everything fit on one page.
                        if (contentList.size < mPageSize)
                            bookAdapter.loadMoreEnd(mPageIndex == 1)
                        else {
                            bookAdapter.loadMoreComplete()
                            // Only a full page moves the index forward, so a failed or short
                            // load-more retries the same page.
                            ++mPageIndex
                        }
                    } else if (mPageIndex == 1) {
                        // An empty first page clears earlier results; a null list means the
                        // request failed and gets the error view instead of the empty view.
                        bookAdapter.data.clear()
                        bookAdapter.notifyDataSetChanged()
                        bookAdapter.setEmptyView(if (contentList != null) notDataView else errorView)
                    } else {
                        // An empty later page marks the end, while a null list marks a failure so
                        // the adapter can offer a retry.
                        if (contentList != null)
                            bookAdapter.loadMoreEnd()
                        else
                            bookAdapter.loadMoreFail()
                    }
                } else {
                    // Reached when the result is not a PagingInfo, for example null when offline.
                    if (mPageIndex == 1)
                        bookAdapter.setEmptyView(errorView)
                    else
                        bookAdapter.loadMoreFail()
                }
                // Stops the pull-to-refresh spinner on every path that passes the stale-result
                // check.
                refreshLayout?.isRefreshing = false
            }
        }
        AddTask(taskGetBookList)
        ExecutePendingTask()
    }

    internal class BookCategoryAdapter() : BaseQuickAdapter<LibBookCategoryVirtual, BaseViewHolder>(R.layout.activity_lib_book_category_list_item) {
        override fun convert(helper: BaseViewHolder, item: LibBookCategoryVirtual) {
            // The first category gets 0 as its first margin argument and every later one gets 10.
            if (helper.layoutPosition == 0)
                ViewUtil.setMargin2(helper.itemView, 0, 0)
            else
                ViewUtil.setMargin2(helper.itemView, 10, 0)

            if (item.isChecked) {
                helper.setTextColor(R.id.tvCategoryName, Color.parseColor("#ffffff"))
                helper.setBackgroundColor(R.id.tvCategoryName, ContextCompat.getColor(mContext, R.color.colorPrimary))
                helper.setVisible(R.id.imgIndicator, true)
            } else {
                helper.setTextColor(R.id.tvCategoryName, Color.parseColor("#3D4043"))
                helper.setBackgroundColor(R.id.tvCategoryName, Color.parseColor("#F6F6F6"))
                helper.setVisible(R.id.imgIndicator, false)
            }
            helper.setText(R.id.tvCategoryName, item.bookCategoryName ?: "")
        }

    }

    internal class BookAdapter() : BaseQuickAdapter<LibBookVirtual, BaseViewHolder>(R.layout.activity_lib_book_list_item) {
        /**
         * Cover width measured once and reused for every later row, since all columns share one
         * width.
         */
        private var imgBookCoverWidth = 0
        override fun convert(helper: BaseViewHolder, item: LibBookVirtual) {
            // Positions 2, 5, 8 and so on end a row in the three-column grid and get different
            // margins from the others.
            if ((helper.layoutPosition + 1) % 3 == 0)
                ViewUtil.setMargin2(helper.itemView, 0, 0)
            else
                ViewUtil.setMargin2(helper.itemView, 0, 10)

            if (imgBookCoverWidth > 0) {
                ViewUtil.setViewHeightByWidthRatio(helper.getView(fenlatro.oep.guangdong.yangjiang.production.R.id.imgBookCover), imgBookCoverWidth, 100f, 150f)
            } else {
                // On the first bind the width is not known yet, so it is measured with a callback;
                // a width of 0 or null leaves the height unchanged and the next bind measures
                // again.
                ViewUtil.getWidth2(helper.getView(fenlatro.oep.guangdong.yangjiang.production.R.id.imgBookCover)) {
                    if ((it ?: 0) > 0) {
                        imgBookCoverWidth = it!!
                        // Sets the cover height from its width at a 100 to 150 ratio, so a
                        // 200-pixel-wide cover becomes 300 pixels high.
                        ViewUtil.setViewHeightByWidthRatio(helper.getView(fenlatro.oep.guangdong.yangjiang.production.R.id.imgBookCover), imgBookCoverWidth, 100f, 150f)
                    }
                }
            }

            CommonHelper.loadImage(mContext, helper.getView(fenlatro.oep.guangdong.yangjiang.production.R.id.imgBookCover), item.imageFile, R.drawable.ic_lib_book_cover_def)
            helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvBookName, item.bookName ?: "")
        }
    }

}
