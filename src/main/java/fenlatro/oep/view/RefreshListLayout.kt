/*
 * Wraps a RecyclerView in a pull-to-refresh layout and feeds it through a BaseQuickAdapter. A pull
 * shows the spinner and runs the callback given to setOnRefresh, and the caller then passes the
 * loaded list to setList. setList swaps the data, picks a no-data or error placeholder and stops
 * the spinner. setAdapter must come before setList, since setList works only through the adapter
 * already on the list. The placeholder text can be replaced or restored for each view.
 */
package fenlatro.oep.view

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.support.v4.widget.SwipeRefreshLayout
import fenlatro.oep.R

/**
 * Description:列表布局
 */
class RefreshListLayout : SwipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener {
    val recList by lazy {
        RecyclerView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            isNestedScrollingEnabled = true
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            layoutManager = manger
            // The list is created and added as a child only on the first access of recList, which
            // setAdapter, getAdapter and setList each trigger.
            this@RefreshListLayout.addView(this)
        }
    }
    private val manger by lazy {
        LinearLayoutManager(context)
    }

    //无数据View
    private val notDataView by lazy {
        (context as? Activity)?.layoutInflater?.inflate(
            R.layout.empty_view,
            this,
            false
        )
    }

    //加载错误布局
    private val errorView by lazy {
        (context as? Activity)?.layoutInflater?.inflate(
            R.layout.error_view,
            this,
            false
        )
    }

    private var onRefresh: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is its own refresh listener, so pulls reach onRefresh below.
        setOnRefreshListener(this)
        setColorSchemeResources(R.color.red)
    }

    /**
     * The cast is unchecked, and T is not verified against the adapter's real item type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getQuickAdapter(): BaseQuickAdapter<T, BaseViewHolder>? =
        if (recList.adapter is BaseQuickAdapter<*, *>) recList.adapter as BaseQuickAdapter<T, BaseViewHolder> else null

    override fun onRefresh() {
        // The spinner stays until setList runs with finishRefresh true or the caller clears
        // isRefreshing.
        isRefreshing = true
        onRefresh?.invoke()
    }

    fun getAdapter() = recList.adapter

    fun setOnRefresh(onRefresh: () -> Unit) {
        this.onRefresh = onRefresh
    }

    fun <T> setAdapter(adapter: BaseQuickAdapter<T, BaseViewHolder>?) {
        recList.adapter = adapter
        adapter?.bindToRecyclerView(recList)
    }

    fun <T : Any> setList(
        list: ArrayList<T>?,
        setEmptyView: Boolean = true,
        finishRefresh: Boolean = true
    ) {
        val adapter = getQuickAdapter<T>()
        adapter?.setNewData(list)
        if (setEmptyView) {
            // A null list is treated as a failed load and shows the error view, while a non-null
            // one, even an empty one, shows the no-data view.
            if (list != null)
                adapter?.emptyView = notDataView
            else adapter?.emptyView = errorView
        }
        if (finishRefresh) isRefreshing = false
    }

    /**
     * 设置提示文字
     */
    fun setEmptyViewTips(tips: String?) {
        setNotDataViewTips(tips)
        setErrorViewTips(tips)
    }

    /**
     * 初始化提示文字
     */
    fun resetEmptyViewTips() {
        resetNotDataViewTips()
        resetErrorViewTips()
    }

    /**
     * 设置提示文字
     */
    fun setNotDataViewTips(tips: String?) {
        // Null tips blank the text. If the context is not an Activity, the view is null and
        // nothing changes.
        notDataView?.findViewById<TextView>(R.id.tvText)?.text = tips ?: ""
    }

    /**
     * 初始化提示文字
     */
    fun resetNotDataViewTips() {
        notDataView?.findViewById<TextView>(R.id.tvText)?.text =
            context?.resources?.getString(R.string.data_empty) ?: ""
    }

    /**
     * 设置提示文字
     */
    fun setErrorViewTips(tips: String?) {
        errorView?.findViewById<TextView>(R.id.tvText)?.text = tips ?: ""
    }

    /**
     * 初始化提示文字
     */
    fun resetErrorViewTips() {
        errorView?.findViewById<TextView>(R.id.tvText)?.text =
            context?.resources?.getString(R.string.data_error) ?: ""
    }
}
