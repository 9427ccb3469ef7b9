/*
 * Shows a pull-to-refresh list of one student's graduation applications. startAty packs the
 * student ID and application type into the launching intent. onCreate reads them back, sets up the
 * toolbar, refresh layout and adapter in initView, then calls onRefresh at once. onRefresh runs
 * the query in the background through setRequest, and onPostExecute hands the result list to the
 * adapter, attaches the empty view and stops the spinner.
 */
package fenlatro.oep.module.oep.graduationManage

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.activity_graduation_apply_list.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.EduGraduationApplyBLL
import fenlatro.oep.entity.EduGraduationApplyVirtual
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.NotNullValueMap

private const val ARG_STUDENT_ID = "StudentID"
private const val ARG_GRADUATION_APPLY_TYPE = "GraduationApplyType"

class GraduationApplyListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private var mStudentID: Int? = null
    private var mGraduationApplyType: Int? = null
    private var mTaskGetApplyList: CustomAsyncTask<*, *>? = null
    private val graduationApplyBLL by lazy { EduGraduationApplyBLL() }
    private val emptyView by lazy {
        // The view is inflated against the list's parent without attaching, so it takes that
        // parent's layout params. It must first be touched after setContentView, or findViewById
        // returns null.
        val view = layoutInflater.inflate(R.layout.empty_view, findViewById<RecyclerView>(R.id.recList).parent as ViewGroup, false)
        view
    }

    private val mAdapter by lazy{
        object : BaseQuickAdapter<EduGraduationApplyVirtual, BaseViewHolder>(R.layout.activity_graduation_apply_list_item) {
            override fun convert(helper: BaseViewHolder, item: EduGraduationApplyVirtual) {
                val content = item.content
                // The content view is shown only when content is non-empty. A null or empty string
                // collapses it so the row has no blank gap.
                helper.setGone(R.id.tvContent, !content.isNullOrEmpty())
                helper.setText(R.id.tvContent, content?:"")
                helper.setText(R.id.tvHandleDate, "办理学期：" + (item.applyYear) + (item.applyMonthName?:""))
                val applyDate = CommonHelper.date2Str(item.applyDate)
                helper.setText(R.id.tvApplyDate, "申请时间：" + (applyDate?:""))
            }
        }
    }

    companion object {
        @JvmStatic
        fun startAty(aty: BaseActivity?, studentID: Int?, graduationApplyType:Int?){
            // A null activity makes this a no-op. A null ID or type is left out of the bundle
            // rather than stored.
            aty?.let {
                val bundle = Bundle()
                studentID?.let {
                    bundle.putInt(ARG_STUDENT_ID, it)
                }
                graduationApplyType?.let {
                    bundle.putInt(ARG_GRADUATION_APPLY_TYPE, it)
                }

                val intent = Intent(aty, GraduationApplyListActivity::class.java)
                intent.putExtras(bundle)
                aty.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_graduation_apply_list)
        // Bundle.getInt returns 0 for a missing key, so an ID omitted by startAty arrives as 0.
        // The value is null only when the intent has no extras at all.
        mStudentID = intent?.extras?.getInt(ARG_STUDENT_ID)
        mGraduationApplyType = intent?.extras?.getInt(ARG_GRADUATION_APPLY_TYPE)
        // initView must run first because onRefresh uses refreshLayout, and its callback uses the
        // adapter it has bound.
        initView()
        onRefresh()
    }

    private fun initView() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar.apply {
            this?.setHomeButtonEnabled(true)
            this?.setDisplayHomeAsUpEnabled(true)
            this?.title = null
        }
        tv_title.text = "毕业证申请历史"
        refreshLayout.setColorSchemeResources(R.color.red)
        refreshLayout.setOnRefreshListener(this)

        recList.layoutManager = LinearLayoutManager(this)
        recList.adapter = mAdapter
        // This first access inflates the lazy empty view, so its text and colour are set before
        // any refresh can attach it.
        val view = emptyView?.findViewById<TextView>(R.id.tvText)
        view?.text = "暂无申请历史"
        view?.setTextColor(Color.parseColor("#666666"))
    }

    //刷新
    override fun onRefresh() {
        refreshLayout.isRefreshing = true
        setRequest(object : RequestAction {

            override fun doInBackground(o: Any?):Any? {
                val map = NotNullValueMap()
                map.put("StudentID", mStudentID)
                map.put("GraduationApplyType", mGraduationApplyType)
                return graduationApplyBLL.GetStudentGraduationApplyAllListWhere(map)
            }


            override fun onPostExecute(o: Any?,unconnectedMsg : String?): Boolean  {
                // A null result gives the adapter null data, which leaves the list empty so the
                // empty view shows.
                val  list = o as MutableList<EduGraduationApplyVirtual>?
                mAdapter.setNewData(list)
                // The empty view is attached again on every refresh, after the new data, so it
                // appears whenever the latest result is empty.
                mAdapter.setEmptyView(emptyView)
                refreshLayout.isRefreshing = false
                return false
            }
        }, mTaskGetApplyList)
    }
}
