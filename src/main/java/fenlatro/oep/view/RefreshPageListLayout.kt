/*
 * Wraps a vertical RecyclerView in a pull-to-refresh layout and tracks page-based loading for a
 * BaseQuickAdapter. A pull gesture resets the page to 1 and asks the registered callback for that
 * page, and the adapter's load-more trigger asks for the current page. The caller hands each
 * result back to addDataPageInfo, which replaces or appends items, sets the empty or error view,
 * advances the page only after a full page, and stops the spinner.
 */
package fenlatro.oep.view

import android.content.Context
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R
import fenlatro.oep.entity.PagingInfo

class RefreshPageListLayout constructor(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Built on first access, which also adds it as this layout's child, so the list appears only
     * once setAdapter or another caller touches it.
     */
    val recList: RecyclerView by lazy {
        RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            isNestedScrollingEnabled = true
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            layoutManager = manger
            this@RefreshPageListLayout.addView(this)
        }
    }
    internal val manger by lazy { LinearLayoutManager(context) }
    private var mPageIndex: Int = 1
    private var mPageSize: Int = 20
    private var onRefreshLoadMore: ((isRefresh: Boolean, pageIndex: Int, mPageSize: Int) -> Unit)? = null
    /**
     * Inflated only when the context is an Activity; otherwise it stays null and the adapter gets
     * no empty view.
     */
    private val notDataView: View? by lazy { (context as? Activity)?.layoutInflater?.inflate(R.layout.empty_view, this, false) }
    private val errorView: View? by lazy { (context as? Activity)?.layoutInflater?.inflate(R.layout.error_view, this, false) }

    init {
        setOnRefreshListener(this)
        setColorSchemeResources(R.color.red)
    }

    constructor(context: Context) : this(context, null)

    /**
     * The cast to T is unchecked, so callers of addDataPageInfo must use the same item type as the
     * adapter passed to setAdapter.
     */
    private fun <T> getAdapter() = if (recList.adapter is BaseQuickAdapter<*, *>) recList.adapter as BaseQuickAdapter<T, BaseViewHolder

            > else null

    override fun onRefresh() {
        isRefreshing = true
        resetPageIndex()
        onRefreshLoadMore?.invoke(true, mPageIndex, mPageSize)
    }

    override fun onLoadMoreRequested() {
        // addDataPageInfo advanced the index after the last full page, so the callback receives
        // the page being requested.
        onRefreshLoadMore?.invoke(false, mPageIndex, mPageSize)
    }

    /**
     * 重置分页
     */
    fun resetPageIndex() {
        mPageIndex = 1
    }

    fun setOnRefreshLoadMore(onRefreshLoadMore: (isRefresh: Boolean, pageIndex: Int, mPageSize: Int) -> Unit) {
        this.onRefreshLoadMore = onRefreshLoadMore
    }

    /**
     * Does not reset the page, so an initial load depends on mPageIndex still being 1 or on an
     * earlier resetPageIndex call.
     */
    fun invokeOnRefreshLoadMoreMethod(isRefresh: Boolean = false) {
        onRefreshLoadMore?.invoke(isRefresh, mPageIndex, mPageSize)
    }

    fun <T> setAdapter(adapter: BaseQuickAdapter<T, BaseViewHolder>?) {
        recList.adapter = adapter
        adapter?.setOnLoadMoreListener(this, recList)
    }

    /**
     * Example with page size 20: page 1 returns 20 items, which replace the list, complete
     * load-more and move the page to 2; page 2 then returns 7, which are appended and end
     * load-more while the page stays 2. Null content counts as a failure and an empty list as no
     * more data.
     */
    fun <T> addDataPageInfo(pagingInfo: PagingInfo<ArrayList<T>>?) {
        if (pagingInfo != null) {
            val content = pagingInfo.content
            if (content == null || content.size == 0) {
                if (mPageIndex == 1) {
                    getAdapter<T>()?.setNewData(content)
                    getAdapter<T>()?.emptyView = if (content == null) errorView else notDataView
                } else
                    if (content != null) getAdapter<T>()?.loadMoreEnd() else getAdapter<T>()?.loadMoreFail()
            } else {
                if (mPageIndex == 1) {
                    getAdapter<T>()?.setNewData(content)
                } else {
                    getAdapter<T>()?.addData(content)
                }
                if (content.size < mPageSize) {
                    // The flag is true only for a short first page.
                    getAdapter<T>()?.loadMoreEnd(mPageIndex == 1)
                } else {
                    getAdapter<T>()?.loadMoreComplete()
                    ++mPageIndex
                }
            }
        } else {
            // A missing result on page 1 only sets the error view; items already shown stay in the
            // adapter.
            if (mPageIndex == 1) getAdapter<T>()?.emptyView = errorView
            else
                getAdapter<T>()?.loadMoreFail()
        }

        // Runs on every path, so the spinner stops after any result.
        isRefreshing = false
    }
}
