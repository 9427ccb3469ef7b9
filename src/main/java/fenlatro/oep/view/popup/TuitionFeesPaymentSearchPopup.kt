/*
 * A full-screen search popup collects a search text and at most one checked filter item, then
 * passes both to the caller's onSearchClicked callback as a map. initViews wires the search box,
 * the cancel button and a one-column list filled once from createFilterData. Tapping a list item
 * toggles it, unchecks all the others and shows its name as the search hint. show centres the
 * popup, opens the keyboard after a short delay and clears every check. requestSearch runs only on
 * the keyboard's search action and rebuilds filterParams from the box text plus the checked item's
 * key/value pair.
 */
package fenlatro.oep.view.popup

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import fenlatro.oep.R
import fenlatro.oep.entity.StdPickListVirtual
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.popup.base.BasePopup

class TuitionFeesPaymentSearchPopup(
        private val aty: BaseActivity,
        private val onSearchClicked: (MutableMap<String, Any?>) -> Unit
) : BasePopup<TuitionFeesPaymentSearchPopup>(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private var etSearch: EditText? = null
    private var tvCancel: TextView? = null
    private var recFilter: RecyclerView? = null

    /**
     * One map instance is cleared and refilled on every search, so the callback always receives
     * the same object and a caller that keeps it will see its contents replaced by the next
     * search.
     */
    private val filterParams: MutableMap<String, Any?> by lazy { mutableMapOf<String, Any?>() }
    private val mAdapter: BaseQuickAdapter<StdPickListVirtual, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<StdPickListVirtual, BaseViewHolder>(R.layout.activity_result_list_search_filter_ls_it) {
            override fun convert(helper: BaseViewHolder, item: StdPickListVirtual) {
                // The separator is hidden on even layout positions, so rows 0, 2 and 4 have none
                // and rows 1 and 3 have one.
                helper.setGone(R.id.tvSeparator, helper.layoutPosition % 2 == 0)
                helper.setText(R.id.tvFilterName, item.displayName ?: "")
                // The checked item is drawn red and every other item in the app's primary colour,
                // so the single active filter stands out.
                if (item.isCheck)
                    helper.setTextColor(R.id.tvFilterName, Color.RED)
                else
                    helper.setTextColor(R.id.tvFilterName, ContextCompat.getColor(mContext, R.color.colorPrimary))
            }
        }
    }

    init {
        setContext(aty)
    }

    fun show() {
        this.showAtCenter()
        showSoftKeyboard()
        // The reset runs on each show, so a filter checked in an earlier session neither stays
        // checked nor keeps its name as the hint.
        resetFilterCheck()
    }

    override fun initAttributes() {
        setContentView(R.layout.popup_tuition_fees_payment_search)
        setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setBackgroundDimEnable(false)
    }


    override fun initViews(view: View, popupLogin: TuitionFeesPaymentSearchPopup) {
        etSearch = view.findViewById(R.id.etSearch)
        tvCancel = view.findViewById(R.id.tvCancel)
        recFilter = view.findViewById(R.id.recFilter)
        ViewUtil.setShape(etSearch, "#ffffff", 6)
        // Only the search action is consumed; any other editor action returns false and keeps its
        // default handling.
        etSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonHelper.hideSoftKeyboard(aty)
                requestSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        tvCancel?.setOnClickListener(this)
        recFilter?.layoutManager = GridLayoutManager(aty, 1)
        recFilter?.adapter = mAdapter
        mAdapter.setNewData(createFilterData())
        mAdapter.onItemClickListener = this
    }

    private fun requestSearch() {
        filterParams.clear()
        // A missing text becomes an empty string, so the SearchText key is present in every map
        // sent to the callback.
        filterParams.put("SearchText", etSearch?.text?.toString() ?: "")
        getFilterCheck()?.let {
            // The checked item's keyItem becomes the key and item1 the value; for the built-in
            // item this adds ExistenceCurrentPastPaymentTermUnpaidStudents with "1".
            filterParams.put(it.keyItem!!, it.item1!!)
        }
        onSearchClicked(filterParams)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCancel -> dismiss()
            else -> {

            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mAdapter.getItem(position)?.let {
            // Tapping an already checked item unchecks it and restores the default hint instead of
            // switching to another filter.
            it.isCheck = !it.isCheck
            if (it.isCheck)
                setEtSearchHint(it.displayName)
            else
                resetEtSearchHint()
            // Clearing every other item keeps at most one item checked, which getFilterCheck
            // relies on when it returns the first match.
            mAdapter.data.forEach { i ->
                if (i != it)
                    i.isCheck = false
            }
            mAdapter.notifyDataSetChanged()
            // The keyboard is reopened after a pick so the user can go on typing and then press
            // search.
            CommonHelper.showSoftInputFromWindow(aty, etSearch)
        }
    }

    override fun onPopupWindowDismiss() {
        hideSoftKeyboard()
    }

    private fun hideSoftKeyboard() {
        CommonHelper.hideSoftKeyboard(aty, etSearch)
    }

    // Waits briefly in the background, then opens the keyboard for the search box
    private fun showSoftKeyboard() {
        // Nothing is scheduled before initViews has assigned etSearch.
        if (etSearch == null) return
        aty.setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(result: Any?): Any? {
                Thread.sleep(200)
                return null
            }

            override fun onPostExecute(result: Any?, errorMsg: String?) = true.also {
                // etSearch is read again after the delay and is skipped if it is null by then.
                etSearch?.let { CommonHelper.showSoftInputFromWindow(aty, it) }
            }
        })
    }

    /**
     * The list holds a single filter item, so the grid shows one row.
     */
    private fun createFilterData(): MutableList<StdPickListVirtual> {
        val items = mutableListOf<StdPickListVirtual>()
        items.add(StdPickListVirtual().also {
            it.displayName = "只显示有欠费学生的班级"
            it.keyItem = "ExistenceCurrentPastPaymentTermUnpaidStudents"
            it.item1 = "1"
        })
        return items
    }

    private fun resetEtSearchHint() {
        setEtSearchHint("搜索班级名、入学年月")
    }

    private fun setEtSearchHint(hint: String?) {
        etSearch?.hint = hint ?: ""
    }

    private fun resetFilterCheck() {
        resetEtSearchHint()
        mAdapter.data.forEach { it.isCheck = false }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The first checked item is returned, or null when none is checked, and in that case
     * requestSearch sends only SearchText.
     */
    private fun getFilterCheck(): StdPickListVirtual? {
        mAdapter.data?.forEach {
            if (it.isCheck) return it
        }
        return null
    }
}
