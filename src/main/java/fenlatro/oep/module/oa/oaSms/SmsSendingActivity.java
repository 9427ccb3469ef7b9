/*
 * Lists the current user's outgoing or draft SMS messages with pull-to-refresh, paged load-more
 * and single or multi-select deletion. initView picks the box from the intent's ClassName extra,
 * then onCreate wires the adapter and calls onRefresh, which after a delay resets paging and calls
 * GetData to run TackSmsSending; its onPostExecute replaces or appends rows and updates the
 * counters that onLoadMoreRequested uses to decide whether to fetch the next page. Deletes from
 * the row icon or the popup menu both go through removeOAMemo and TaskRemoveSmsSend, which drops
 * the rows on success. Only one load task and one delete task run at a time, and returning from a
 * detail or edit screen reloads from page one.
 */
package fenlatro.oep.module.oa.oaSms;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.BaseMultiSelectItemAdapter;
import fenlatro.oep.adapter.SmsSendingAdapter;
import fenlatro.oep.bll.StdSmsSendBLL;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdSmsSendVirtual;
import fenlatro.oep.entity.enums.SmsSendStatus;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.dialog.SimpleAlertDialog;

public class SmsSendingActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseMultiSelectItemAdapter.OnMultiSelectListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Used for both the edit and the detail screen; any result carrying it triggers a full reload
     * in onActivityResult.
     */
    public static int REQUEST_CODE = 1;

    /**
     * Title shown in the toolbar whenever multi-select mode is off; set in initView.
     */
    String titleStr;
    String className;
    /**
     * Box filter read by TackSmsSending; it stays at the default 0 unless the draft box is chosen.
     */
    int status;

    @ViewInject(R.id.img_condition)
    private ImageView mCondition;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    SmsSendingAdapter mAdapter;
    TackSmsSending tackSmsSending;
    TaskRemoveSmsSend taskRemoveSmsSend;
    private View mEmptyView;
    private View mErrorView;
    /**
     * Set when a page fails to load; while true, load-more shows the fail footer instead of
     * fetching, and only onRefresh clears it.
     */
    private boolean isErr;

    /**
     * TOTAL_COUNTER is the server's total and CUR_COUNTER the rows held by the adapter; load-more
     * stops once CUR_COUNTER reaches TOTAL_COUNTER.
     */
    private int TOTAL_COUNTER = 0;
    private int CUR_COUNTER = 0;
    /**
     * Page index is 1-based; page 1 replaces the list and later pages are appended.
     */
    private int iPageIndex = 1;
    private int iPageSize = 10;
    /**
     * Delay in milliseconds before a refresh starts loading.
     */
    private int delayMillis = 800;
    /**
     * Passed to loadMoreEnd when all rows are loaded; false keeps the "no more data" footer
     * visible.
     */
    private boolean mLoadMoreEndGone = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_sms);
        x.view().inject(this);

        initView();
        // Inflated against the list's parent without attaching, so it can be installed later as
        // the adapter's empty view.
        mEmptyView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        // A span count of 1 lays the items out as a single column.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 1);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SmsSendingAdapter(null);//多选数据绑定
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnMultiSelectListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);//设置下拉刷新控件颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);// 监听刷新事件

        //非多选,点击条目事件
        mAdapter.setOnMultiModeItemChildClickListener(new BaseMultiSelectItemAdapter.OnMultiModeItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StdSmsSendVirtual item = (StdSmsSendVirtual) adapter.getData().get(position);
                int id = view.getId();
                if (id == fenlatro.oep.R.id.contentView) {
                    // Drafts open in the editor and every other status opens the detail view; both
                    // start for a result, so coming back reloads the list.
                    Class c = (item.getStatus() == SmsSendStatus.InDraftBox.value()) ? EditSmsActivity.class : SmsDetailActivity.class;

                    Intent intent = new Intent(SmsSendingActivity.this, c);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", item);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE);
                } else if (id == fenlatro.oep.R.id.ivDelete) {
                    //删除
                    ArrayList<StdSmsSendVirtual> list = new ArrayList<>();
                    // The item is the same object held in the adapter's data, so these changes are
                    // made in place before it is sent for deletion.
                    item.setSysID(null);
                    item.setUpdatedBy(PreferencesUtils.getUserID());
                    list.add(item);
                    removeOAMemo(list, position);
                }
            }
        });

        // The first load takes the same delayed refresh path as a pull-to-refresh.
        onRefresh();
    }


    //=================加载短信列表========================
    private class TackSmsSending extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            StdSmsSendBLL bll = new StdSmsSendBLL();
            HashMap<String, Object> map = new HashMap<>();

            // The draft box filters on Status, and the four outgoing statuses exclude drafts
            // instead; any other status adds neither key, so only Sender narrows the query.
            if (status == SmsSendStatus.InDraftBox.value()) {
                map.put("Status", status);//草稿箱
            } else if (status == SmsSendStatus.ToBeSend.value() || status == SmsSendStatus.Sending.value() || status == SmsSendStatus.SendFail.value() || status == SmsSendStatus.SendSuccess.value()) {
                map.put("ExcludeStatus", SmsSendStatus.InDraftBox.value());
            }

            map.put("Sender", PreferencesUtils.getUserID());
            // Reads the shared iPageIndex and iPageSize from the background thread; onRefresh and
            // onLoadMoreRequested change them only when no load task is running.
            PagingInfo<ArrayList<StdSmsSendVirtual>> pager = bll.GetGroupSmsSendPageListWhere(map, iPageIndex, iPageSize);

            // A null pager or null content returns null, which onPostExecute treats as a failure;
            // TOTAL_COUNTER is updated only on success.
            if (pager != null && pager.getContent() != null) {
                TOTAL_COUNTER = pager.getTotalCount();
                return pager.getContent();
            } else return null;
        }

        @Override
        protected void onPostExecute(Object res) {
            super.onPostExecute(res);
            ArrayList<StdSmsSendVirtual> list = (ArrayList<StdSmsSendVirtual>) res;
            // A null result on page 1 shows the error view; a null result on a later page only
            // sets isErr and keeps the rows already shown. An empty page 1 clears the list and
            // shows the empty view.
            if (list == null && iPageIndex == 1) {
                isErr = true;
                mAdapter.setEmptyView(mErrorView);
            } else if (list == null) {
                //加载下一页失败
                isErr = true;
            } else if (list.size() == 0 && iPageIndex == 1) {
                //加载成功,但是无数据
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mEmptyView);
            } else if (iPageIndex == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // Recounted after every load: two full pages of 10 give 20, which the next load-more
            // compares with TOTAL_COUNTER.
            CUR_COUNTER = mAdapter.getData().size();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Called on every outcome, so the footer returns to idle; after a failure the next
            // load-more request turns it into the fail footer.
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Load-more stays off while the refresh is pending so a scroll cannot fetch a page before
        // the index resets to 1.
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // 通知刷新开始 动画开始
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (tackSmsSending == null || tackSmsSending.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    GetData();
                }
                // Load-more is turned back on even when the reset was skipped because a load was
                // still running.
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }


    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // A list shorter than one page (say 7 rows with a page size of 10) means page 1 was the
        // last one, so the footer is ended and hidden.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);// 当前页面科技条数小于每页能显示的数量,显示没有更多数据
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // With TOTAL_COUNTER 23, a CUR_COUNTER of 20 fetches page 3; once it reaches 23 the
            // end footer is shown.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);//数据全部加载完毕
            } else {
                if (isErr) {
                    mAdapter.loadMoreFail();
                } else {
                    // The index is advanced only when a new task can start, so a request made
                    // during a running load does not skip a page.
                    if (tackSmsSending == null || tackSmsSending.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        iPageIndex++;
                        GetData();
                    }
                }
            }
            // Refresh is enabled again here, as it is on the branch for a list shorter than one
            // page.
            mSwipeRefreshLayout.setEnabled(true);
        }

    }

    private void GetData() {
        // Same single-task guard as onRefresh; the new task goes through AddTask and
        // ExecutePendingTask.
        if (tackSmsSending == null || tackSmsSending.getStatus() == CustomAsyncTask.Status.FINISHED) {
            tackSmsSending = new TackSmsSending();
            AddTask(tackSmsSending);
            ExecutePendingTask();
        }
    }

    //=================删除短信========================
    private class TaskRemoveSmsSend extends CustomAsyncTask {
        /**
         * The items sent for deletion; on success the same items are removed from the adapter's
         * data.
         */
        ArrayList<StdSmsSendVirtual> list;
        private int pos;

        TaskRemoveSmsSend(ArrayList<StdSmsSendVirtual> list, int pos) {
            this.list = list;
            this.pos = pos;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            StdSmsSendBLL bll = new StdSmsSendBLL();
            // A new list is passed, so any change the BLL makes to the list itself leaves this one
            // intact for removeAll.
            return bll.MarkDeletedSmsSend(new ArrayList<>(list));
        }

        @Override
        protected void onPostExecute(Object res) {
            super.onPostExecute(res);
            // A null result counts as an error and gets its own message, separate from a false
            // result.
            Boolean result = (Boolean) res;

            String msg = "";
            if (result != null) {
                if (result) {//删除成功
                    // removeAll matches rows by the items' equals; the rows go, multi-select is
                    // turned off, which also re-enables refresh, and the box title comes back.
                    mAdapter.getData().removeAll(list);
                    mAdapter.notifyDataSetChanged();
                    multiSelect(false);
                    tv_title.setText(titleStr);

                    msg = "删除短信成功";
                } else {
                    msg = "很抱歉,删除短信失败";
                }
            } else {
                msg = "很抱歉,删除短信出错";
            }
            Toast.makeText(SmsSendingActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void removeOAMemo(ArrayList<StdSmsSendVirtual> list, int pos) {
        // While a delete is running, further delete requests are dropped, not queued.
        if (taskRemoveSmsSend == null || taskRemoveSmsSend.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskRemoveSmsSend = new TaskRemoveSmsSend(list, pos);
            AddTask(taskRemoveSmsSend);
            ExecutePendingTask();
        }
    }


    /**
     * Called by the adapter on selection changes; in multi-select mode the title shows how many
     * items are selected.
     */
    @Override
    public void multiSelect(ArrayList selectList, boolean preSelectMode, boolean currentSelectMode) {
        if (mAdapter.isMultiSelectMode()) {//多选模式,显示已选中的条目数量
            setTitleBySelectMode(selectList.size());
        } else {
            tv_title.setText(titleStr);
        }
    }

    private void setTitleBySelectMode(int size) {
        // Three selected items give "已选择3项".
        tv_title.setText(String.format("已选择%s项", size));
    }

    private void initView() {
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Clearing the action bar title leaves tv_title as the only visible title.
        actionBar.setTitle(null);   //不显示标题


        // The intent must carry extras with a ClassName string; without them the equals call below
        // throws a NullPointerException.
        Bundle bd = getIntent().getExtras();
        //显示多选按钮
        mCondition.setImageDrawable(getResources().getDrawable(fenlatro.oep.R.drawable.ic_sms_or));
        mCondition.setVisibility(View.VISIBLE);
        mCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] menus = {"多选", "全选", "退出多选", "删除所选", "取消全选"};
                showPopupMenu(toolbar, menus);


            }
        });

        className = bd.getString("ClassName");
        // Only these two values are recognised; the outbox leaves status at 0, and any other value
        // leaves titleStr null.
        if (className.equals("SmsActivity_Status(-1)")) {//草稿箱
            titleStr = "草稿箱";
            status = SmsSendStatus.InDraftBox.value();
        } else if (className.equals("SmsActivity_Status(3)")) {
            titleStr = "发件箱";
        }
        tv_title.setText(titleStr);
    }


    /**
     * Items are added by title and dispatched on their titles, so the strings in menus must match
     * the case labels exactly.
     */
    public void showPopupMenu(View view, String[] menus) {
        // View当前PopupMenu显示的相对View的位置
        PopupMenu popupMenu = new PopupMenu(this, view, Gravity.END);
        // menu布局
        for (String menu : menus) {
            popupMenu.getMenu().add(menu);
        }
        // menu的item点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // With an empty list every menu choice is ignored.
                if (mAdapter.getData().size() == 0) return true;//无数据直接返回
                switch (item.getTitle().toString()) {
                    case "多选":
                        multiSelect(true);
                        break;
                    case "退出多选":
                        multiSelect(false);
                        break;
                    case "全选":
                        // Select-all turns the mode on directly through the adapter, not through
                        // multiSelect(boolean), so pull-to-refresh stays enabled on this path.
                        if (!mAdapter.isMultiSelectMode()) //当前为非多选模式先置为多选模式
                            mAdapter.setMultiSelectMode(true);
                        mAdapter.setAllSelect(true);
                        break;
                    case "删除所选":
                        // The count is taken when the menu item is clicked, for the dialog text;
                        // the selected items are read again only when the user confirms.
                        final int selectCount = mAdapter.getSelectCount();
                        if (selectCount > 0) {
                            SimpleAlertDialog.createConfirmDialog(SmsSendingActivity.this,
                                    "提示", "确定删除这" + selectCount + "项吗？", "删除", "取消",
                                    new DialogInterface.OnClickListener() {
                                        @SuppressWarnings("unchecked")
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ArrayList<StdSmsSendVirtual> list = mAdapter.getSelectList();

                                            if (list != null && list.size() > 0) {//移除所选数据
                                                for (StdSmsSendVirtual memo : list) {
                                                    // Each selected item gets the same in-place changes
                                                    // as a single-row delete before the whole list is
                                                    // sent.
                                                    memo.setSysID(null);
                                                    memo.setUpdatedBy(PreferencesUtils.getUserID());
                                                }

                                                removeOAMemo(list, 0);
                                            }
                                        }
                                    }
                            ).show();
                        }
                        break;//删除所选
                    case "取消全选":
                        mAdapter.setAllSelect(false);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        popupMenu.show();
    }

    /**
     * Used by the menu and after a successful delete; it keeps pull-to-refresh off for as long as
     * multi-select mode is on.
     */
    private void multiSelect(boolean multiMode) {
        //设置多选模式的时候不可以再下拉刷新
        mSwipeRefreshLayout.setEnabled(!multiMode);
        mAdapter.setMultiSelectMode(multiMode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so even a cancelled edit or detail screen reloads the
        // list from page one.
        if (requestCode == REQUEST_CODE) {
            onRefresh();
        }
    }
}
