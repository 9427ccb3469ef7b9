/*
 * Shows one mailbox of the OA email module (inbox, outbox or drafts, chosen by the intent's list
 * type) as a paged, pull-to-refresh RecyclerView with per-row actions and a multi-select mode.
 * onCreate reads the type, builds the views and the matching adapter, then calls onRefresh.
 * onRefresh resets to page one and starts getList; load-more calls getList again, and taskCallBack
 * fills or extends the adapter and advances mPageIndex. Each network step (list fetch, delete,
 * send) runs as a CustomAsyncTask kept in a field and started through AddTask then
 * ExecutePendingTask, and a new one is created only when the previous one is null or FINISHED.
 * Long clicks and the toolbar icon both open showPopupMenu with a Bundle of entry titles, and the
 * chosen title selects the action, while multi-select mode is switched only through
 * setMultiSelect.
 */
package fenlatro.oep.module.oa.oaEmail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.BaseMultiSelectItemAdapter;
import fenlatro.oep.entity.BaseMultiSelectEntity;
import fenlatro.oep.entity.EntityBase;
import fenlatro.oep.entity.OAInboxVirtual;
import fenlatro.oep.entity.OAOutbox;
import fenlatro.oep.entity.OAOutboxVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.enums.EmailSendStatus;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oa.oaEmail.adapter.EmailListAdapter;
import fenlatro.oep.module.oa.oaEmail.adapter.EmailOADraftsAdapter;
import fenlatro.oep.module.oa.oaEmail.adapter.EmailOAInboxAdapter;
import fenlatro.oep.module.oa.oaEmail.adapter.EmailOAOutboxAdapter;
import fenlatro.oep.module.oa.oaEmail.task.TaskGetEmailInboxList;
import fenlatro.oep.module.oa.oaEmail.task.TaskGetEmailOutboxList;
import fenlatro.oep.module.oa.oaEmail.task.TaskRemoveEmails;
import fenlatro.oep.module.oa.oaEmail.task.TaskSetEmailOutbox;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskCallBackPagingInfo;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.dialog.SimpleAlertDialog;

/**
 * Serves as the swipe-refresh listener, the adapter's load-more listener, and the click listener
 * for the toolbar menu icon (imgTitleMenu).
 */
public class EmailListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener
        , View.OnClickListener {
    public static final String KEY_EMAIL_BEAN = "EMAIL_BEAN";
    @ViewInject(R.id.recycler)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.img_condition)
    private ImageView imgTitleMenu;

    /**
     * List type read from the intent; it drives the title, the adapter class and which fetch task
     * getList builds.
     */
    private int mLsType;
    private String mLsTypeStr = "";
    /**
     * Rows requested per page; a response with fewer rows than this is treated as the last page.
     */
    private int mPageSize = 30;
    /**
     * One-based index of the next page to request; onRefresh resets it to 1 and taskCallBack
     * raises it only after a full page arrives.
     */
    private int mPageIndex = 1;

    private EmailListAdapter mAdapter;
    private View notDataView;
    private View errorView;

    /**
     * Holds the current list request so getList and onRefresh can tell whether one is still
     * running.
     */
    private CustomAsyncTask taskGetEmailList;
    private TaskSetEmailOutbox setEmailTask;
    private TaskRemoveEmails<BaseMultiSelectEntity> removeEmails;

    /**
     * Last select-all flag reported by the adapter; onClick uses it to choose between the
     * select-all and clear-all entries in the toolbar menu.
     */
    private boolean mAllSelect = false;
    /**
     * Shared by the empty view and the error view, so tapping either one reloads from page one.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_recycler_list);
        // Injection must run after setContentView and before initView, since the @ViewInject
        // fields stay null until then.
        x.view().inject(this);

        // Order matters: initView and initAdapter read mLsType and mLsTypeStr, and onRefresh calls
        // setMultiSelect, which needs mAdapter already built.
        getIntentData();
        initView();
        initAdapter();

        onRefresh();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page one each time the activity returns to the foreground, for example after the
        // detail or edit screens it starts.
        onRefresh();
    }

    private void getIntentData() {
        // A missing or unknown list type falls back to TYPE_INBOX, here and in getList and
        // initAdapter.
        mLsType = getIntent().getIntExtra(EmailActivity.KEY_LIST_TYPE, EmailActivity.TYPE_INBOX);
        switch (mLsType) {
            case EmailActivity.TYPE_INBOX:
                mLsTypeStr = "收件箱";
                break;
            case EmailActivity.TYPE_OUTBOX:
                mLsTypeStr = "发件箱";
                break;
            case EmailActivity.TYPE_DRAFTS:
                mLsTypeStr = "草稿箱";
                break;
            default:
                mLsTypeStr = "收件箱";
                break;
        }
    }

    private void initView() {
        tv_title.setText(mLsTypeStr);
        this.setSupportActionBar(toolbar);
        ActionBar bar = this.getSupportActionBar();
        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(null);  //  设置标题
        //  右侧菜单
        imgTitleMenu.setVisibility(View.VISIBLE);
        imgTitleMenu.setImageResource(fenlatro.oep.R.drawable.ic_sms_or);
        imgTitleMenu.setOnClickListener(this);

        LayoutInflater inflater = this.getLayoutInflater();
        // Both views are inflated against the RecyclerView's parent without being attached, and
        // taskCallBack or onFail later hands one of them to the adapter as its empty view.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(onClickListener);
        errorView.setOnClickListener(onClickListener);


        this.mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        this.mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        //  退出多选
        setMultiSelect(false);
        if (taskGetEmailList != null && taskGetEmailList.getStatus() != CustomAsyncTask.Status.FINISHED) {
            // A running first-page request keeps its spinner; a running load-more keeps its page.
            mSwipeRefreshLayout.setRefreshing(mPageIndex == 1);
            return;
        }
        // Only a fresh start resets mPageIndex, so a refresh that arrives during a running request
        // never changes the page that request is loading.
        mSwipeRefreshLayout.setRefreshing(true);
        mPageIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Relies on taskCallBack having already advanced mPageIndex; if a request is still
        // running, getList ignores the call.
        getList();
    }


    private void getList() {
        // The user id from preferences is passed as text to whichever list task is built below.
        String userId = String.valueOf(PreferencesUtils.getUserID());

        // At most one list request runs at a time; a call while one is pending does nothing, so
        // the same page is not fetched twice.
        if (taskGetEmailList == null || taskGetEmailList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            switch (mLsType) {
                case EmailActivity.TYPE_INBOX:
                    taskGetEmailList = new TaskGetEmailInboxList(userId, mPageIndex, mPageSize, taskCallBack);
                    break;
                case EmailActivity.TYPE_OUTBOX:
                    // Outbox and drafts use the same task class and both pass
                    // EmailSendStatus.InDraftBox; the two lists differ only in which of the first
                    // two arguments carries it.
                    taskGetEmailList = new TaskGetEmailOutboxList(null, EmailSendStatus.InDraftBox
                            , userId, mPageIndex, mPageSize, taskCallBack);
                    break;
                case EmailActivity.TYPE_DRAFTS:
                    taskGetEmailList = new TaskGetEmailOutboxList(EmailSendStatus.InDraftBox, null
                            , userId, mPageIndex, mPageSize, taskCallBack);
                    break;
                default:
                    taskGetEmailList = new TaskGetEmailInboxList(userId, mPageIndex, mPageSize, taskCallBack);
                    break;
            }

            // The task is queued first and then run through the BaseActivity helpers.
            AddTask(taskGetEmailList);
            ExecutePendingTask();
        }
    }


    /**
     * Handles every list response: a null content list counts as an error, an empty one as no
     * data, and a non-empty one is shown and may advance the page.
     */
    TaskCallBackPagingInfo<EntityBase> taskCallBack = new TaskCallBackPagingInfo<EntityBase>() {
        @Override
        public void onResponse(PagingInfo<ArrayList<EntityBase>> result) {
            ArrayList<EntityBase> arrayList = result.getContent();
            if (arrayList == null || arrayList.size() == 0) {
                // On page one, a null list shows errorView and leaves the old rows in place, while
                // an empty list clears the rows and shows notDataView. On later pages the same two
                // cases end load-more as failed or as finished.
                if (mPageIndex == 1) {
                    if (arrayList != null) {
                        mAdapter.setNewData(arrayList);
                    }
                    mAdapter.setEmptyView(arrayList == null ? errorView : notDataView);
                } else {
                    if (arrayList == null) {
                        mAdapter.loadMoreFail();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            } else {
                // The spinner is on only when the load started from a pull or from onRefresh. It
                // therefore separates a first-page reload, which replaces the rows, from
                // load-more, which appends them.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mAdapter.setNewData(arrayList);
                } else {
                    mAdapter.addData(arrayList);
                }
                // Example with mPageSize 30: a full page of 30 rows on page 1 completes the load
                // and sets mPageIndex to 2 for the next request. A page of 12 rows marks the end
                // and leaves the index unchanged. loadMoreEnd receives true only when that short
                // page is the first one.
                if (arrayList.size() < mPageSize) {
                    mAdapter.loadMoreEnd(mPageIndex == 1);
                } else {
                    mAdapter.loadMoreComplete();
                    mPageIndex++;
                }
            }

            // Runs on every branch, so a response never leaves the refresh spinner on.
            mSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFail() {
            mSwipeRefreshLayout.setRefreshing(false);
            // Failure mirrors a null list: page one shows errorView, and later pages mark
            // load-more as failed.
            if (mPageIndex == 1) {
                mAdapter.setEmptyView(errorView);
            } else {
                mAdapter.loadMoreFail();
            }
        }
    };

    private void initAdapter() {
        // The adapter class must match the list type, because the click handlers cast inbox rows
        // to OAInboxVirtual and all other rows to OAOutboxVirtual.
        switch (mLsType) {
            case EmailActivity.TYPE_INBOX:
                mAdapter = new EmailOAInboxAdapter();
                break;
            case EmailActivity.TYPE_OUTBOX:
                mAdapter = new EmailOAOutboxAdapter();
                break;
            case EmailActivity.TYPE_DRAFTS:
                mAdapter = new EmailOADraftsAdapter();
                break;
            default:
                mAdapter = new EmailOAInboxAdapter();
                break;
        }

        mAdapter.setOnMultiModeItemChildClickListener(new BaseMultiSelectItemAdapter.OnMultiModeItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int i) {
                // Taps are ignored while a reload is in progress, since the response may replace
                // the rows that i points into.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    return;
                }

                final BaseMultiSelectEntity entity = (BaseMultiSelectEntity) adapter.getData().get(i);
                switch (view.getId()) {
                    case fenlatro.oep.R.id.contentView:
                        // Inbox rows always open the detail screen; outbox rows open the editor
                        // while still drafts and the detail screen otherwise.
                        if (entity instanceof OAInboxVirtual) {
                            EmailDetailActivity.startEmailDetailActivity(EmailListActivity.this, (OAInboxVirtual) entity, mLsType);
                        } else {
                            OAOutboxVirtual bean = (OAOutboxVirtual) entity;
                            if (bean.getStatus() == EmailSendStatus.InDraftBox.value()) {   // 草稿编辑
                                EditEmailActivity.startActivityForEdit(EmailListActivity.this, bean);
                            } else {
                                EmailDetailActivity.startEmailDetailActivity(EmailListActivity.this, bean, mLsType);
                            }
                        }
                        break;
                    case fenlatro.oep.R.id.ivDelete:
                        // Deletion runs only from the dialog's click listener, and removeEmails
                        // later removes the row at the index i captured here.
                        SimpleAlertDialog.createConfirmDialog(EmailListActivity.this
                                , "提示", "确定删除这条信息吗？", "删除", "取消"
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        removeEmails(entity, i);
                                    }
                                }).show();
                        break;
                }
            }
        });
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int i) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    return false;
                }

                EntityBase entity = (EntityBase) adapter.getData().get(i);
                switch (view.getId()) {
                    case fenlatro.oep.R.id.contentView:
                        // In multi-select mode a long click shows no menu and falls through to
                        // return false.
                        if (mAdapter.isMultiSelectMode()) {
                            break;
                        }

                        String[] menuItems;
                        // The entries depend on the row: inbox rows, drafts, failed sends and
                        // other outbox rows each get their own set. Each title must match a case
                        // label in showPopupMenu.
                        if (entity instanceof OAInboxVirtual) {
                            menuItems = new String[]{"回复", "转发", "查看", "删除", "多选"};
                        } else {
                            OAOutboxVirtual bean = (OAOutboxVirtual) entity;
                            if (bean.getStatus() == EmailSendStatus.InDraftBox.value()) {       // 草稿编辑
                                menuItems = new String[]{"发送", "编辑", "删除", "多选"};
                            } else if (bean.getStatus() == EmailSendStatus.SendFail.value()) {  // 发送失败
                                menuItems = new String[]{"查看", "转发", "重发", "删除", "多选"};
                            } else {
                                menuItems = new String[]{"查看", "转发", "删除", "多选"};
                            }
                        }

                        // The row position travels in the Bundle under "position", so the menu
                        // handler can look the row up again when an entry is chosen.
                        Bundle bundle = new Bundle();
                        bundle.putStringArray("menuItems", menuItems);
                        bundle.putInt("position", i);
                        showPopupMenu(view, bundle);
                        return true;
                }

                // The long click is reported as consumed only when the popup menu is
                // shown.
                return false;
            }
        });

        // Keeps mAllSelect in step with the adapter and shows the selected count in the title
        // while multi-select is on.
        mAdapter.setOnMultiSelectListener(new BaseMultiSelectItemAdapter.OnMultiSelectListener() {
            @Override
            public void multiSelect(ArrayList entities, boolean isSelected, boolean isAllSelect) {
                mAllSelect = isAllSelect;
                if (mAdapter.isMultiSelectMode()) {
                    setTitleBySelectMode(entities.size());
                } else {
                    tv_title.setText(mLsTypeStr);
                }
            }
        });

        LinearLayoutManager ms = new LinearLayoutManager(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(ms);
        mRecyclerView.setMotionEventSplittingEnabled(false);    //  不允许多点触摸

        // Registers this activity for load-more; onLoadMoreRequested then fetches the page held in
        // mPageIndex.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * 删除邮件
     */
    private void removeEmails(BaseMultiSelectEntity entity, final int pos) {
        // Only one delete task runs at a time; a delete requested while another is still running
        // is dropped without any message.
        if (removeEmails == null || removeEmails.getStatus() == CustomAsyncTask.Status.FINISHED) {
            removeEmails = new TaskRemoveEmails<>(entity, true, new TaskCallBack<Boolean>() {
                @Override
                public void onResponse(Boolean result) {
                    String message = "删除失败";
                    // A false result leaves the row in place and reports failure. On success the
                    // row is removed by the position captured when the menu or dialog opened.
                    if (result) {
                        mAdapter.remove(pos);
                        message = "删除成功";
                    }
                    showToast(message);
                }

                @Override
                public void onFail() {
                    showToast("删除失败");
                }
            });
            AddTask(removeEmails);
            ExecutePendingTask();
        }
    }

    /**
     * 删除多个邮件
     */
    private void removeEmails(final ArrayList<BaseMultiSelectEntity> emails) {
        // Shares the removeEmails field with the single-row overload, so a running single delete
        // also blocks a multi delete, and the reverse.
        if (removeEmails == null || removeEmails.getStatus() == CustomAsyncTask.Status.FINISHED) {
            removeEmails = new TaskRemoveEmails<>(emails, true, new TaskCallBack<Boolean>() {
                @Override
                public void onResponse(Boolean result) {
                    String message = "删除失败";
                    if (result) {
                        message = "删除成功";
                        // Rows are removed from the adapter's list by object rather than by index,
                        // and the whole list is then redrawn once. On success the activity also
                        // leaves multi-select and restores the mailbox title.
                        for (BaseMultiSelectEntity entity : emails) {
                            mAdapter.getData().remove(entity);
                        }
                        mAdapter.notifyDataSetChanged();
                        //  退出多选
                        setMultiSelect(false);
                        tv_title.setText(mLsTypeStr);
                    }
                    showToast(message);
                }

                @Override
                public void onFail() {
                    showToast("删除失败");
                }
            });
            AddTask(removeEmails);
            ExecutePendingTask();
        }
    }

    /**
     * Builds a popup anchored at v with one entry per string in "menuItems", then dispatches on
     * the chosen entry's title, so the titles must match the case labels exactly.
     */
    public void showPopupMenu(View v, final Bundle data) {
        PopupMenu popupMenu = new PopupMenu(this, v, Gravity.END);
        for (String s : data.getStringArray("menuItems")) {
            popupMenu.getMenu().add(s);
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Guards the lookup below. Toolbar menus carry no "position", so getInt returns 0
                // and row 0 is fetched even though the toolbar entries never use it.
                if (mAdapter.getData().size() == 0) {
                    return true;
                }

                final int pos = data.getInt("position");
                final BaseMultiSelectEntity bean = (BaseMultiSelectEntity) mAdapter.getData().get(pos);
                // The casts in these cases assume the entry came from a matching long-click menu:
                // reply appears only for inbox rows, and send, resend and edit only for outbox
                // rows.
                switch (menuItem.getTitle().toString()) {
                    case "查看":
                        EmailDetailActivity.startEmailDetailActivity(EmailListActivity.this, bean, mLsType);
                        break;
                    case "回复":
                        EditEmailActivity.startActivityForReply(EmailListActivity.this, (OAInboxVirtual) bean);
                        break;
                    case "转发":
                        EditEmailActivity.startActivityForRetransmit(EmailListActivity.this, bean);
                        break;
                    case "编辑":
                        EditEmailActivity.startActivityForEdit(EmailListActivity.this, (OAOutboxVirtual) bean);
                        break;
                    case "发送":
                    case "重发":
                        sendEmail((OAOutboxVirtual) bean, pos);
                        break;
                    case "删除":
                        SimpleAlertDialog.createConfirmDialog(EmailListActivity.this
                                , "提示", "确定删除这条信息吗？", "删除", "取消"
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        removeEmails(bean, pos);
                                    }
                                }).show();
                        break;
                    case "多选":
                        setMultiSelect(true);
                        break;
                    case "退出多选":
                        setMultiSelect(false);
                        break;
                    case "全选":
                        // Select-all turns multi-select on first when needed, so it also works
                        // from the toolbar menu shown outside multi-select.
                        if (!mAdapter.isMultiSelectMode()) {
                            setMultiSelect(true);
                        }
                        mAdapter.setAllSelect(true);
                        break;
                    case "取消全选":
                        mAdapter.setAllSelect(false);
                        break;
                    case "删除所选":
                        // Nothing happens when no row is selected. The count shown in the dialog
                        // is read when the entry is chosen, but the selection list is read only
                        // when the dialog's listener runs.
                        final int selectCount = mAdapter.getSelectCount();
                        if (selectCount > 0) {
                            SimpleAlertDialog.createConfirmDialog(EmailListActivity.this
                                    , "提示", "确定删除这" + selectCount + "项吗？", "删除", "取消"
                                    , new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            removeEmails(mAdapter.getSelectList());
                                        }
                                    }).show();
                        }
                        break;
                }

                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Marks the message as to be sent, uses one timestamp for both the updated time and the sent
     * time, and passes it to settingEmail, which validates and saves it.
     */
    private void sendEmail(OAOutboxVirtual entity, final int pos) {
        Date date = new Date();
        entity.setStatus(EmailSendStatus.ToBeSend.value());
        entity.setUpdatedTime(date);
        entity.setSentTime(date);

        settingEmail(entity, pos);
    }

    private void setTitleBySelectMode(int size) {
        tv_title.setText(String.format("已选择%s项", size));
    }

    /**
     * 存储邮箱信息
     */
    private void settingEmail(OAOutboxVirtual oaOutbox, final int pos) {
        // Subject, recipient and body must all be non-empty; otherwise a toast is shown and no
        // task is created.
        if (TextUtils.isEmpty(oaOutbox.getSubject())
                || TextUtils.isEmpty(oaOutbox.getTo())
                || TextUtils.isEmpty(oaOutbox.getMailBody())) {
            showToast("请填写完整的邮件信息");
            return;
        }

        // As with the other tasks, a send requested while one is pending is ignored.
        if (setEmailTask == null || setEmailTask.getStatus() == CustomAsyncTask.Status.FINISHED) {
            setEmailTask = new TaskSetEmailOutbox(oaOutbox, new TaskCallBack<Pair<Boolean, ArrayList<OAOutbox>>>() {
                @Override
                public void onResponse(Pair<Boolean, ArrayList<OAOutbox>> result) {
                    String message = "发送失败";
                    // Success needs a non-null pair whose first value is true; the sent row is
                    // then removed at pos.
                    if (result != null && result.first != null && result.first) {
                        mAdapter.remove(pos);
                        message = "发送成功";
                    }
                    showToast(message);
                }

                @Override
                public void onFail() {
                    showToast("发送失败");
                }
            });

            AddTask(setEmailTask);
            ExecutePendingTask();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_condition:     //  右侧菜单
                // The menu is blocked during a reload, in the same way as the row click handlers.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    return;
                }

                Bundle bundle = new Bundle();
                String[] menuItems;
                // In multi-select mode the menu offers leave, select-all or clear-all (chosen by
                // mAllSelect), and delete-selected. Otherwise it offers only enter multi-select
                // and select-all.
                if (mAdapter.isMultiSelectMode()) {
                    menuItems = new String[3];
                    menuItems[0] = "退出多选";
                    menuItems[1] = mAllSelect ? "取消全选" : "全选";
                    menuItems[2] = "删除所选";
                } else {
                    menuItems = new String[]{"多选", "全选"};
                }
                bundle.putStringArray("menuItems", menuItems);

                // Anchored at the toolbar; this Bundle has no "position" key.
                showPopupMenu(toolbar, bundle);
                break;
        }
    }

    /**
     * The only switch for multi-select mode. The adapter's mode flag set here is what every other
     * isMultiSelectMode check reads.
     */
    private void setMultiSelect(boolean isMultiSelect) {
        //  多选时禁用下拉刷新
        mSwipeRefreshLayout.setEnabled(!isMultiSelect);
        mAdapter.setMultiSelectMode(isMultiSelect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves multi-select without reaching super.onKeyDown, so the activity stays open;
        // only a back press outside multi-select gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAdapter.isMultiSelectMode()) {
            setMultiSelect(false);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
