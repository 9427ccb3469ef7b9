/*
 * Implements a search screen where the user types a query and can optionally narrow it with one of
 * two filter options shown in a two-column grid. Tapping an option toggles it, unchecks the other
 * one, and changes the search box hint to include the chosen option's name. When the keyboard's
 * search action fires, the typed text and the checked option's value (or null) are handed to
 * ResultListSearchResultActivity. Returning to this screen through onRestart clears the selection
 * and restores the default hint.
 */
package fenlatro.oep.module.oep.exam.examResults

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.activity_result_list_search.*
import fenlatro.mvp.applibrary.utils.StatusBarUtil
import fenlatro.oep.R
import fenlatro.oep.entity.enums.TeacherSearchInfoType
import fenlatro.oep.entity.extra.TeacherSearchInfoFilterEntity
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil

/**
 * 成绩查询搜索
 */
class ResultListSearchActivity: BaseActivity(), View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    companion object {

        @JvmStatic
        fun startAty(aty: AppCompatActivity?){
            // A null activity makes this a no-op, so callers may pass a nullable reference.
            aty?.apply {
                startActivity(Intent(this, ResultListSearchActivity::class.java))
            }
        }
    }

    /**
     * 成績查詢過濾適配器
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<TeacherSearchInfoFilterEntity, BaseViewHolder>(R.layout.activity_result_list_search_filter_ls_it) {
            override fun convert(helper: BaseViewHolder, item: TeacherSearchInfoFilterEntity) {
                // With two grid columns, even positions sit in the left column, so the separator
                // shows only on right-column items; position 1 gives 1 % 2 = 1, which leaves it
                // visible.
                helper.setGone(R.id.tvSeparator, helper.layoutPosition % 2 == 0)
                helper.setText(R.id.tvFilterName, item.name)
                // The checked option is drawn red and every other option uses colorPrimary, so a
                // redraw after isCheck changes shows the current selection.
                if(item.isCheck){
                    helper.setTextColor(R.id.tvFilterName, Color.RED)
                } else {
                    helper.setTextColor(R.id.tvFilterName, ContextCompat.getColor(mContext, R.color.colorPrimary))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result_list_search)
        initView()
        initData()
    }

    private fun initView(){
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#EFEFED"))
        StatusBarUtil.setLightMode(this)
        ViewUtil.setShape(etSearch, R.color.white, 8)
        tvCancel.setOnClickListener(this)
        recFilter.adapter = mAdapter
        // Two columns fit the two entries built by createFilterData on a single row.
        recFilter.layoutManager = GridLayoutManager(this, 2)
        mAdapter.setOnItemClickListener(this)
        mAdapter.setNewData(createFilterData())
        // Only the search IME action is consumed; returning false for any other action leaves the
        // default editor handling in place.
        etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonHelper.hideSoftKeyboard(this@ResultListSearchActivity)
                requestSearch()
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })
        resetEtSearchHint()
    }

    private fun requestSearch() {
        // Empty text is still sent as an empty string, and the filter value is null when no option
        // is checked.
        ResultListSearchResultActivity.startAty(this@ResultListSearchActivity,
                etSearch?.text?.toString() ?: "", getFilterCheck()?.value)
    }


    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tvCancel ->{
                finish()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position with no item ends the handler without changing state.
        val item: TeacherSearchInfoFilterEntity = mAdapter.getItem(position) ?: return
        item.isCheck = !item.isCheck
        if(item.isCheck){
            setEtSearchHint(item.name)
        } else {
            resetEtSearchHint()
        }
        // Clearing every other entry keeps at most one option checked, which getFilterCheck relies
        // on. Tapping an already checked option unchecks it and restores the default hint.
        mAdapter.data.forEach {
            if(it != item){
                it.isCheck = false
            }
        }
        // A full refresh is needed because up to two rows change colour.
        mAdapter.notifyDataSetChanged()
        CommonHelper.showSoftInputFromWindow(this@ResultListSearchActivity, etSearch)
    }

    /**
     * This runs when the user comes back from the result screen, so the next search starts with no
     * filter selected.
     */
    override fun onRestart() {
        super.onRestart()
        resetFilterCheck()
        resetEtSearchHint()
    }

    private fun resetEtSearchHint(){
        setEtSearchHint("\u73ed\u7ea7\u540d\u3001\u5b66\u751f\u540d\u3001\u8bfe\u7a0b\u540d")
    }

    private fun setEtSearchHint(hint: String?){
        // A null hint leaves only the fixed prefix plus a trailing space.
        etSearch?.hint = "\u641c\u7d22 ${hint ?: ""}"
    }

    /**
     * 重置过滤選擇
     */
    private fun resetFilterCheck(){
        resetEtSearchHint()
        mAdapter.data?.forEach {
            it.isCheck = false
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 獲取過濾選擇項
     */
    private fun getFilterCheck(): TeacherSearchInfoFilterEntity? {
        // Returns the first checked entry; because onItemClick allows only one, this is the
        // selection or null.
        mAdapter.data?.forEach {
            if(it.isCheck){
                return it
            }
        }
        return null
    }

    /**
     * 過濾項数据
     */
    private fun createFilterData(): MutableList<TeacherSearchInfoFilterEntity>{
        // Insertion order sets the grid positions: the Course option lands at 0 and EduClass at 1.
        val result: MutableList<TeacherSearchInfoFilterEntity> = ArrayList()
        TeacherSearchInfoFilterEntity().apply {
            name = "\u6211\u4efb\u6559\u7684\u8bfe\u7a0b"
            value = TeacherSearchInfoType.Course.value
            result.add(this)
        }
        TeacherSearchInfoFilterEntity().apply {
            name = "\u6211\u6240\u5e26\u7684\u73ed\u7ea7"
            value = TeacherSearchInfoType.EduClass.value
            result.add(this)
        }
        return result
    }
    
    private fun initData(){
        
    }
}
