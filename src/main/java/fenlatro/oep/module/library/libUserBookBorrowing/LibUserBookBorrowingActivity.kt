/*
 * Shows the signed-in user's borrowed books as a paged list with pull-to-refresh, load-more and a
 * renew action per row. Both refresh and load-more funnel into getBookBorrowingList, which fetches
 * the server time and one page in the background, then fills the adapter and advances mPageIndex
 * only after a full page. A renewal goes from a row button through a confirm dialog to
 * settingLibUserBookBorrowing, which sends one setting record and then either patches that row in
 * place or reloads the list. Each task field blocks a second task of its kind until the first is
 * FINISHED.
 */
package fenlatro.oep.module.library.libUserBookBorrowing

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.util.Pair
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Date

import kotlinx.android.synthetic.main.activity_lib_user_book_borrowing.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.LibUserBookBorrowingBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.LibUserBookBorrowingVirtual
import fenlatro.oep.entity.PagingInfo
import fenlatro.oep.entity.SettingLibUserBookBorrowingInfo
import fenlatro.oep.entity.enums.SettingActionType
import fenlatro.oep.entity.enums.UserType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.library.LibHelper
import fenlatro.oep.module.library.libBookDetail.LibBookDetailActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.view.dialog.SimpleAlertDialog

/**
 * 我的借阅
 */
class LibUserBookBorrowingActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 获取借阅列表任务对象
     */
    private var taskGetBookBorrowingList: CustomAsyncTask<*, *>? = null

    /**
     * 设置用户借阅信息任务对象
     */
    private var taskSettingLibUserBookBorrowing: CustomAsyncTask<*, *>? = null

    /**
     * 适配器对象
     */
    private val bookBorrowingAdapter: BookBorrowingAdapter by lazy { BookBorrowingAdapter() }

    /**
     * 当前页码,默认为1
     */
    private var mPageIndex = 1

    /**
     * 每页条目数
     */
    private val mPageSize = 20

    /**
     * 空数据视图
     */
    private val notDataView: View by lazy { layoutInflater.inflate(R.layout.empty_view, recList.parent as ViewGroup, false) }

    /**
     * 错误视图
     */
    private val errorView: View by lazy { layoutInflater.inflate(R.layout.error_view, recList.parent as ViewGroup, false) }

    /**
     * 图书借阅BLL对象
     */
    private val bookBorrowingBLL: LibUserBookBorrowingBLL by lazy(LibUserBookBorrowingActivityBookBorrowingBLLClosure)

    /**
     * 系统管理BLL
     */
    private val systemBLL: StdSystemBLL by lazy(LibUserBookBorrowingActivitySystemBLLClosure)

    /**
     * 用户类型
     */
    private val userType: UserType by lazy(LibUserBookBorrowingActivityUserTypeClosure)

    /**
     * 用户参照系统ID
     */
    private val userRefSysID: Int? by lazy(LibUserBookBorrowingActivityUserRefSysIDClosure)

    /**
     * 用户ID
     */
    private val userID: Int? by lazy(LibUserBookBorrowingActivityUserIDClosure)

    /**
     * 服务器时间
     */
    private var mServerTime: Date = Date()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lib_user_book_borrowing)

        // The view must be set up before onRefresh, because the load result is written into the
        // adapter that initView binds to recList.
        initView()

        // Only this first load shows the blocking dialog; the list task's onPostExecute dismisses
        // it whatever the result.
        showLoadingDialog()
        onRefresh()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        tv_title.text = "我的借阅"
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(null)
        refreshLayout.setColorSchemeResources(R.color.red)
        refreshLayout.setOnRefreshListener(this)
        recList.layoutManager = LinearLayoutManager(this)
        // Binding first gives the adapter its RecyclerView, which the load-more listener and the
        // empty views below rely on.
        bookBorrowingAdapter.bindToRecyclerView(recList)
        bookBorrowingAdapter.setOnLoadMoreListener(this, recList)
        // Only the renew button is registered as a child click target in convert, so this is the
        // one view id handled.
        bookBorrowingAdapter.setOnItemChildClickListener { _, view, position ->
            val item = bookBorrowingAdapter.getItem(position)
            when (view.id) {
                R.id.tvBorrowingRenewal -> {
                    SimpleAlertDialog.createConfirmDialog(this, "确定续借书籍吗？", "", "确定续借",
                            "取消", DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        if (item != null) {
                            // The captured position and item are handed on, so the later success
                            // path can patch this same row instead of reloading the list.
                            settingLibUserBookBorrowing(position, item)
                        }
                    }, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }).show()
                }
            }
        }
        bookBorrowingAdapter.setOnItemClickListener { _, _, position ->
            val item = bookBorrowingAdapter.getItem(position)
            if (item != null) {
                // Rows without a book ID do nothing on tap, since the detail screen needs a
                // non-null ID.
                if (item.bookID != null) {
                    LibBookDetailActivity.startAty(this, item.bookID!!)
                }
            }
        }
    }

    override fun onRefresh() {
        // A list task that is still pending or running keeps its page index, so the refresh is
        // dropped.
        if (taskGetBookBorrowingList != null && taskGetBookBorrowingList!!.status != CustomAsyncTask.Status.FINISHED) {
            return
        }
        // Starting again from page 1 makes the result handler clear the old rows instead of
        // appending to them.
        mPageIndex = 1
        getBookBorrowingList()
    }

    override fun onLoadMoreRequested() {
        // mPageIndex already points at the next page, because it was only advanced after the last
        // full page arrived.
        getBookBorrowingList()
    }

    /**
     * 获取借阅列表
     */
    private fun getBookBorrowingList() {
        // This guard also covers load-more, so a scroll during a refresh cannot start a second
        // request for the same page.
        if (taskGetBookBorrowingList != null && taskGetBookBorrowingList!!.status != CustomAsyncTask.Status.FINISHED) {
            return
        }

        taskGetBookBorrowingList = object : CustomAsyncTask<Any, Any?>() {
            override fun doInBackground(vararg params: Any?): Any? {
                if (IsNetWorkConnected()) {
                    // The server time is stored before the page is fetched, so the overdue badges
                    // are judged against the server's clock and not the device's.
                    mServerTime = systemBLL.GetServerTime()
                    return bookBorrowingBLL.GetLibUserBookBorrowingPageListWhere(userID?.toString(),
                            userType, mPageIndex, mPageSize)
                }
                // A null result means no network and falls through to the error branch in
                // onPostExecute.
                return null
            }

            override fun onPostExecute(result: Any?) {
                super.onPostExecute(result)

                dismissLoadingDialog()

                // The adapter gets the new server time before rows are added, so rows bound from
                // now on use it.
                bookBorrowingAdapter.serverTime = mServerTime
                if (result is PagingInfo<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val content = result.content as ArrayList<LibUserBookBorrowingVirtual>?
                    if (content == null || content.size == 0) {
                        // An empty page has two meanings: a null content is treated as a failure,
                        // while an empty list is the real end of the data.
                        if (mPageIndex == 1) {
                            bookBorrowingAdapter.data.clear()
                            bookBorrowingAdapter.notifyDataSetChanged()
                            // On the first page an empty list shows the no-data view and a null
                            // list shows the error view, after the old rows are cleared.
                            bookBorrowingAdapter.setEmptyView(if (content != null) notDataView else errorView)
                        } else {
                            if (content != null) {
                                bookBorrowingAdapter.loadMoreEnd()
                            } else {
                                bookBorrowingAdapter.loadMoreFail()
                            }
                        }
                    } else {
                        if (mPageIndex == 1) {
                            bookBorrowingAdapter.data.clear()
                        }
                        // On page 1 the old rows were just cleared, so refreshed data replaces
                        // them, while later pages are appended.
                        bookBorrowingAdapter.addData(content)
                        if (content.size < mPageSize)
                            // With a page size of 20, a first page of 13 rows passes true and
                            // hides the load-more footer; 13 rows on page 3 pass false and show
                            // the end-of-list footer.
                            bookBorrowingAdapter.loadMoreEnd(mPageIndex == 1)
                        else {
                            bookBorrowingAdapter.loadMoreComplete()
                            // The index moves on only after a full page, so a later load-more asks
                            // for the next page and a short page is never asked for again.
                            mPageIndex++
                        }
                    }
                } else {
                    // A result that is not a PagingInfo is treated as a failure. The error view
                    // shows only when loading page 1; a failed later page lets the adapter offer a
                    // retry.
                    if (mPageIndex == 1) {
                        bookBorrowingAdapter.setEmptyView(errorView)
                    } else {
                        bookBorrowingAdapter.loadMoreFail()
                    }
                }

                // The safe call covers the refresh layout no longer being there by the time the
                // task finishes.
                refreshLayout?.isRefreshing = false
            }
        }
        AddTask(taskGetBookBorrowingList)
        ExecutePendingTask()
    }

    /**
     * 用户借阅信息设置（续借）
     *
     * @param position 条目索引
     * @param item 借阅对象
     */
    private fun settingLibUserBookBorrowing(position: Int, item: LibUserBookBorrowingVirtual) {
        // A second renewal tap is ignored while the first request is still pending or running.
        if (taskSettingLibUserBookBorrowing != null && taskSettingLibUserBookBorrowing!!.status != CustomAsyncTask.Status.FINISHED) {
            return
        }

        taskSettingLibUserBookBorrowing = object : CustomAsyncTask<Any, Any?>() {
            override fun doInBackground(vararg params: Any?): Any? {
                if (IsNetWorkConnected()) {
                    val settingInfo = SettingLibUserBookBorrowingInfo()
                    settingInfo.sysID = item.sysID
                    // The counter is sent as 1 together with the AddCounter action, which asks to
                    // add one renewal to this borrowing record.
                    settingInfo.userBookBorrowingRenewalCounter = 1
                    settingInfo.updatedBy = userID
                    settingInfo.settingActionType = SettingActionType.AddCounter.value()
                    settingInfo.userID = item.userID
                    settingInfo.userType = userType.value()
                    settingInfo.userRefSysID = userRefSysID

                    val paramsToSetting = ArrayList<SettingLibUserBookBorrowingInfo>()
                    paramsToSetting.add(settingInfo)

                    // The setting call takes a list, so the single record is wrapped in one.
                    return bookBorrowingBLL.SettingLibUserBookBorrowing(paramsToSetting)
                }
                return null
            }

            override fun onPostExecute(result: Any?) {
                super.onPostExecute(result)

                dismissLoadingDialog()

                if (result != null) {
                    @Suppress("UNCHECKED_CAST")
                    val resultStr = result as Pair<Boolean, Any?>
                    if (resultStr.first) {
                        @Suppress("UNCHECKED_CAST")
                        val returnList = resultStr.second as ArrayList<SettingLibUserBookBorrowingInfo>?
                        if (returnList == null || returnList.isEmpty()) {
                            // A success that returns no record leaves the row's new dates unknown,
                            // so the whole list is reloaded from page 1.
                            onRefresh()
                        } else {
                            // Only the first returned record is used, because exactly one record
                            // was sent.
                            val libUserBookBorrowingInfo = returnList.first()

                            //续借成功后，修改当前列表
                            item.borrowingEndTime = libUserBookBorrowingInfo.borrowingEndTime
                            item.userBookBorrowingRenewalCounter = libUserBookBorrowingInfo.userBookBorrowingRenewalCounter
                            // Only this row is redrawn, so convert recomputes the return date, the
                            // overdue badge and whether the renew button still shows.
                            bookBorrowingAdapter.notifyItemChanged(position)
                        }
                        showToast("续借成功")
                    } else {
                        showToast("续借失败")
                    }
                } else {
                    showToast("续借失败")
                }

                refreshLayout?.isRefreshing = false
            }
        }
        AddTask(taskSettingLibUserBookBorrowing)
        ExecutePendingTask()
    }

    /**
     * 借阅列表适配器
     */
    class BookBorrowingAdapter(var serverTime: Date = Date()) : BaseQuickAdapter<LibUserBookBorrowingVirtual, BaseViewHolder>(R.layout.activity_lib_user_book_borrowing_list_item) {

        /**
         * Binds one borrowing row, using serverTime from the activity to decide the overdue badge.
         */
        override fun convert(helper: BaseViewHolder, item: LibUserBookBorrowingVirtual) {
            CommonHelper.loadImage(mContext, helper.getView(fenlatro.oep.guangdong.yangjiang.production.R.id.imgBookCover), item.bookImageFile, R.drawable.ic_lib_book_cover_def)
            helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvBookName, item.bookName ?: "")
            // Missing dates fall back to an empty body after the label instead of showing a null.
            LibHelper.setUIHeadWithBody(helper.getView(R.id.tvBorrowingBeginTime), "借阅时间：", CommonHelper.date2Str(item.borrowingBeginTime, "yyyy.MM.dd HH:mm") ?: "")
            LibHelper.setUIHeadWithBody(helper.getView(R.id.tvReturnTime), "应还时间：", CommonHelper.date2Str(item.borrowingEndTime, "yyyy.MM.dd HH:mm") ?: "")
            if (item.borrowingInLibraryName.isNullOrEmpty()) {
                // setGone with false hides the library name when it is null or empty, and true
                // shows it.
                helper.setGone(R.id.tvBorrowingInLibraryName, false)
            } else {
                helper.setGone(R.id.tvBorrowingInLibraryName, true)
                helper.setText(R.id.tvBorrowingInLibraryName, item.borrowingInLibraryName ?: "")
            }

            // The overdue badge needs a return date; a row without one is never marked overdue.
            helper.setGone(R.id.imgIsTimeout, item.borrowingEndTime != null && CommonHelper.isTimeOutWithTime(serverTime, item.borrowingEndTime!!))

            //当有续借次数限制时，只要当前续借次数小于次数限制，就显示续借按钮
            //没有续借次数限制时，默认可以续借
            val isDisplayBorrowingRenewal = if (item.userBookBorrowingAllowableMaxRenewalCounter != null) {
                (item.userBookBorrowingRenewalCounter ?: 0) < (item.userBookBorrowingAllowableMaxRenewalCounter ?: 0)
            } else true
            // With a limit of 2 and a counter of 1 the button shows; with a counter of 2 it hides,
            // and a null counter counts as 0.
            helper.setGone(R.id.tvBorrowingRenewal, isDisplayBorrowingRenewal)
            // Registering the child click here is what sends renew taps to the item child click
            // listener in initView.
            helper.addOnClickListener(R.id.tvBorrowingRenewal)
        }
    }
}
