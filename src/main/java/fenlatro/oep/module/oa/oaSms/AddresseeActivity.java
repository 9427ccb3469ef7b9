/*
 * Lets the user pick email or SMS recipients from a paged, searchable user list, preselects the
 * users passed in by the caller, and returns that list when OK is tapped. startAddressActivity
 * puts the list type and current recipients into the intent, and onCreate reads them, builds the
 * matching adapter and starts a refresh. Refresh, load more and the search box all go through the
 * single tackAddressee field. Paged loads go through GetData and advance iPageIndex, and start
 * only when the previous task is null or FINISHED. A non-empty search runs its own task, which
 * always asks for page 1.
 */
package fenlatro.oep.module.oa.oaSms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.AddresseeAdapter;
import fenlatro.oep.adapter.EmailAddresseeAdapter;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.component.ClearEditText;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.view.dialog.LoadingDialog;

public class AddresseeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener
{
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.tv_ok)
    private TextView tvOk;
    private View mEmptyView;
    private View mErrorView;
    BaseQuickAdapter mAdapter;
    /**
     * Total row count reported by the server for the last successful query; written in
     * doInBackground and compared with CUR_COUNTER to decide whether another page exists.
     */
    private int TOTAL_COUNTER = 0;
    /**
     * Number of rows the adapter holds after the last paged load, set at the end of onPostExecute.
     */
    private int CUR_COUNTER = 0;

    /**
     * Set when a paged load returns nothing at all and cleared by onRefresh; while set, load more
     * reports failure instead of fetching.
     */
    private boolean isErr;
    private int iPageIndex = 1;//当前页
    private int iPageSize = 30; //每页数量

    /**
     * Holds the latest paged or search task; its status is the guard that stops two paged loads
     * from overlapping.
     */
    TackAddressee tackAddressee;//查询异步加载的TASK
    private boolean mLoadMoreEndGone = false;
    /**
     * onRefresh waits this many milliseconds before showing the spinner and starting a load.
     */
    private int delayMillis = 800;

    /**
     * Collects every row delivered by paged and search loads; onRefresh does not clear it.
     */
    private ArrayList<StdUsersVirtual> lsStdUsers = new ArrayList<>();

    /**
     * Recipients chosen before this screen opened; rows whose SysID matches an entry here are
     * shown checked, and this same list is what the OK button returns.
     */
    private ArrayList<StdUsersVirtual> lsUser;

    private LoadingDialog loadingDialog;

    public static final int TYPE_EMAIL = 1;
    public static final int TYPE_SMS = 2;

    public int mListType;

    public static int RESULT_CODE = 0x1;

    @ViewInject(R.id.filter_edit)
    private ClearEditText mClearEditText;//搜索栏

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressee);
        x.view().inject(this);

        loadingDialog = new LoadingDialog(this, getResources().getString(R.string.loading));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tvTitle.setText("收件人");

        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        // Filled from the serializable extra set by startAddressActivity; a missing extra yields
        // null here.
        lsUser = (ArrayList<StdUsersVirtual>) getIntent().getSerializableExtra("stdUsersVirtualList");
        // Defaults to email when the caller gives no type.
        mListType = getIntent().getIntExtra("listType", TYPE_EMAIL);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // Only TYPE_SMS and TYPE_EMAIL build an adapter, so callers must pass one of these; the
        // lines after this use mAdapter directly.
        if (mListType == TYPE_SMS)
        {
            mAdapter = new AddresseeAdapter(lsUser);
        } else if (mListType == TYPE_EMAIL)
        {
            mAdapter = new EmailAddresseeAdapter(lsUser);
        }
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                StdUsersVirtual stdUsersVirtual = (StdUsersVirtual) adapter.getData().get(position);
            }
        });
        initView();
        // The result is lsUser as it stands under key StdUsersVirtual with RESULT_OK, not the rows
        // gathered by getCheckedList.
        tvOk.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("StdUsersVirtual", lsUser);
                intent.putExtras(bundle);
                AddresseeActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Starts the first page load, after delayMillis, so the list fills when the screen opens.
        onRefresh();
    }

    /**
     * 筛选 被选中的收件人
     *
     * @return
     */
    private List<StdUsersVirtual> getCheckedList() //获取选中的对象
    {
        // Walks the adapter's current rows and keeps those whose check flag is set, in list order;
        // an empty adapter gives an empty list.
        List<StdUsersVirtual> adaLs = new ArrayList<>();
        List<StdUsersVirtual> aa = mAdapter.getData();       //adapter数据源
        Log.i(TAG, "--------------");
        for (int i = 0; i < aa.size(); i++)
        {
            StdUsersVirtual imgBean = aa.get(i);
            if (imgBean.isCheck())
            {
                adaLs.add(imgBean);
                Log.i(TAG, "RealName:" + imgBean.getRealName() + "----" + i + "---" + adaLs.size());

            }
        }

        return adaLs;
    }

    private void initView()
    {
        // Every text change, including clearing the box, goes to filterData.
        mClearEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr)
    {
        new ArrayList<>();
        // An empty box drops the current rows and reloads page 1 through onRefresh; any other text
        // starts a search whose first page replaces the list.
        if (TextUtils.isEmpty(filterStr))
        {
            mAdapter.getData().clear();
            onRefresh();
        } else
        {
            //异步按名称检索
            tackAddressee = new TackAddressee(filterStr);
            // Search tasks bypass AddTask and the FINISHED guard that GetData uses; because the
            // new task replaces tackAddressee, the next refresh waits for it to finish.
            tackAddressee.execute();
        }
    }

    /**
     * 下拉刷新
     * The triggering point for a refresh, this is where you put you methods that get data.
     * This is automatically called when the view is being pulled and the refresh animation is visible.
     **/
    @Override
    public void onRefresh()
    {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载

        // The runnable runs after delayMillis (800 ms) on the Handler's thread; load more stays
        // off until then, so a swipe cannot also start a page load.
        new Handler().postDelayed(
                new Runnable()
                {
                    @Override
                    public void run()
                    {

                        mSwipeRefreshLayout.setRefreshing(true);
                        // Paging is reset only when the load starts, so a running task keeps its
                        // page index.
                        if (tackAddressee == null || tackAddressee.getStatus() == CustomAsyncTask.Status.FINISHED)
                        {
                            TOTAL_COUNTER = 0;
                            iPageIndex = 1;
                            isErr = false;
                            // GetData repeats the same status check, so this call always starts a
                            // page-1 load.
                            GetData();//到了这里就可以进行数据的填充了 ，接下来写下getdata（）；
                        }
                        // Load more is turned back on even when no load started because a task was
                        // still running.
                        mAdapter.setEnableLoadMore(true);

                    }
                }, delayMillis);
    }

    /**
     * 上拉加载更多
     * load more data at the end of the list. This method is triggered only once in any case until #setNewData or #setNewData or
     * #loadMoreComplete or #loadMoreEnd gets called.
     */
    @Override
    public void onLoadMoreRequested()
    {
        mSwipeRefreshLayout.setEnabled(false);
        // A list shorter than one page, for example 12 rows with iPageSize 30, cannot have a next
        // page, so the footer is ended and hidden at once.
        if (mAdapter.getData().size() < iPageSize)
        {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else
        {
            // Example: with TOTAL_COUNTER 75 and 30-row pages, CUR_COUNTER goes 30, then 60, then
            // 75, and at 75 the end footer is shown.
            if (CUR_COUNTER >= TOTAL_COUNTER)
            {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);//true is gone,false is visible
            } else
            {
                // After a failed page the footer shows failure instead of retrying; isErr stays
                // set until onRefresh clears it.
                if (!isErr)
                {
                    if (tackAddressee == null || tackAddressee.getStatus() == CustomAsyncTask.Status.FINISHED)
                    {
                        // iPageIndex is raised before the task runs; getUserPageList reads it on
                        // the background thread to pick the page to request.
                        iPageIndex++;
                        GetData();
                    }
                } else
                {
                    mAdapter.loadMoreFail();
                }

            }

            // Pull-to-refresh is enabled again here, as it is after the short-list end.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    //查收件人列表异步加载的TASK
    private class TackAddressee extends CustomAsyncTask
    {
        private String stdReceiverNamesr;

        TackAddressee(String stdReceiverNamesr)
        {
            this.stdReceiverNamesr = stdReceiverNamesr;
        }

        //按列表类型（邮件/短信）获取分页用户
        private PagingInfo<ArrayList<StdUsersVirtual>> getUserPageList(HashMap<String, Object> paramMap)
        {
            StdUserBLL userBLL = new StdUserBLL();
            PagingInfo<ArrayList<StdUsersVirtual>> userPageInfo = new PagingInfo<>();
            // A non-null paramMap means a search, which always fetches page 1; only unfiltered
            // loads use iPageIndex.
            int pageIndex = paramMap == null ? iPageIndex : 1;
            // An mListType other than the two constants leaves the freshly constructed PagingInfo
            // above as the result.
            switch (mListType)
            {
                case TYPE_EMAIL:

                    userPageInfo = userBLL.GetTeacherManageEmailUserPageListWhere(paramMap, pageIndex, iPageSize);
                    break;
                case TYPE_SMS:

                    userPageInfo = userBLL.GetTeacherManageSMSUserPageListWhere(paramMap, pageIndex, iPageSize);
                    break;
            }

            return userPageInfo;
        }

        @Override
        protected Object doInBackground(Object[] params)
        {
            StdUserBLL userBLL = new StdUserBLL();
            PagingInfo<ArrayList<StdUsersVirtual>> userArrayListPagingInfo;

            // stdReceiverNamesr is null for paged loads from GetData and holds the search text for
            // loads from filterData.
            if (stdReceiverNamesr != null)
            {
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("SearchText", stdReceiverNamesr);

                userArrayListPagingInfo = getUserPageList(paramMap);

            } else
            {
                userArrayListPagingInfo = getUserPageList(null);
            }
            //查询结果
            if (userArrayListPagingInfo != null && userArrayListPagingInfo.getContent() != null)
            {
                // Written on the background thread, for search results as well; a null result or
                // null content leaves TOTAL_COUNTER unchanged and returns null.
                TOTAL_COUNTER = userArrayListPagingInfo.getTotalCount();
                return userArrayListPagingInfo.getContent();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object o)
        {
            super.onPostExecute(o);
            ArrayList<StdUsersVirtual> stdHomeworkVirtuals = (ArrayList<StdUsersVirtual>) o;
            // Search results replace the adapter data outright; this branch leaves the refresh
            // spinner, isErr and CUR_COUNTER as they were and does not call loadMoreComplete.
            if (stdReceiverNamesr != null)
            {
                if (stdHomeworkVirtuals != null)
                {
                    mAdapter.notifyDataSetChanged();
                    lsStdUsers.addAll(stdHomeworkVirtuals);
                    // Each row starts unchecked and becomes checked when its SysID equals that of
                    // any lsUser entry, so earlier choices stay marked across searches and pages;
                    // the cost is rows times lsUser entries.
                    for (StdUsersVirtual a : stdHomeworkVirtuals) {
                        a.setCheck(false);
                        for (StdUsersVirtual b : lsUser)
                        {
                            if (a.getSysID().equals(b.getSysID())) {
                                a.setCheck(true);
                            }
                        }
                    }
                    mAdapter.setNewData(stdHomeworkVirtuals);

                }
            }else
            {//没有检索，分页加载列表
                //网络异常时标记出错，第一页时显示加载失败视图
                if (stdHomeworkVirtuals == null)
                {
                    // A null result marks the error; on page 1 the error view is shown, and on
                    // later pages the next load-more request reports failure.
                    isErr = true;
                    if (iPageIndex == 1)
                    {
                        mAdapter.setEmptyView(mErrorView);
                    }

                } else if (stdHomeworkVirtuals.size() == 0 && iPageIndex == 1)
                {
                    // An empty first page clears the list so the empty view shows; an empty later
                    // page falls through to the else branch and adds nothing.
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(mEmptyView);
                } else
                {
                    lsStdUsers.addAll(stdHomeworkVirtuals);
                    for (StdUsersVirtual a : stdHomeworkVirtuals) {
                        a.setCheck(false);
                        for (StdUsersVirtual b : lsUser)
                        {
                            if (a.getSysID().equals(b.getSysID())) {
                                a.setCheck(true);
                            }
                        }
                    }
                    // Page 1 replaces the rows and later pages append, matching the iPageIndex
                    // reset in onRefresh.
                    if (iPageIndex == 1)
                    {
                        mAdapter.setNewData(stdHomeworkVirtuals);
                    } else
                    {
                        mAdapter.addData(stdHomeworkVirtuals);
                    }
                }
                // Taken from the adapter so the next onLoadMoreRequested can compare it with
                // TOTAL_COUNTER.
                CUR_COUNTER = mAdapter.getData().size();
                if (mSwipeRefreshLayout.isRefreshing())
                {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Ends the current load-more cycle so the adapter can request the next page.
                mAdapter.loadMoreComplete();
            }

        }
    }

    private void GetData()
    {
        // Starts a page load only when no task is pending; a null search text marks it as an
        // unfiltered load, which is queued through AddTask and run by ExecutePendingTask.
        if (tackAddressee == null || tackAddressee.getStatus() == CustomAsyncTask.Status.FINISHED)
        {
            tackAddressee = new TackAddressee(null);
            AddTask(tackAddressee);
            ExecutePendingTask();
        }
    }

    /**
     * The caller gets the result in onActivityResult under requestCode; listType should be
     * TYPE_EMAIL or TYPE_SMS, and the list holds the recipients to preselect.
     */
    public static void startAddressActivity(Activity context, int listType, int requestCode, ArrayList<StdUsersVirtual> stdUsersVirtuals)
    {
        Intent intent = new Intent(context, AddresseeActivity.class);
        intent.putExtra("listType", listType);
        intent.putExtra("stdUsersVirtualList", stdUsersVirtuals);
        context.startActivityForResult(intent, requestCode);
    }
}
