/*
 * Shows one paged list of messages, either received or sent, in a pull-to-refresh RecyclerView,
 * and lets the user open or delete an item. All loading goes through getMessageList, which queues
 * a background task. Its doInBackground fetches the page named by iPageIndex, and for received
 * messages also sends a read record for each unread item. Its onPostExecute fills or extends the
 * adapter and advances iPageIndex. Refresh, becoming visible and load-more all share that one task
 * and that page counter. Deleting goes from a confirm dialog to the removeMsg task, which removes
 * the adapter row by position on success.
 */
package fenlatro.oep.module.message.messageFragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.MessageAdapter;
import fenlatro.oep.bll.StdMessagesBLL;
import fenlatro.oep.bll.StdUserReadMessageBLL;
import fenlatro.oep.entity.StdMessages;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.entity.StdUserReadMessage;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseViewPagerFragment;
import fenlatro.oep.module.message.MessageDetailActivity;
import fenlatro.oep.module.message.MessageInfoActivity;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.dialog.SimpleAlertDialog;

public class MessageFragment extends BaseViewPagerFragment implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    public static final String ARG_PARAM_LIST_TYPE = "list_type";
    public static final int LIST_TYPE_RECEIVED = 1;
    public static final int LIST_TYPE_SEND = 2;
    @ViewInject(R.id.recMsg)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.swipeRefresh)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MessageAdapter mAdapter;
    /**
     * Stays 0 when the fragment has no arguments; then doInBackground matches neither list type
     * and returns null, so the first page shows the error view.
     */
    private int mParamListType; // 1收到的消息， 2发出的消息

    /**
     * One-based number of the next page to fetch. It is reset to 1 by refresh or visibility, and
     * it advances only after a full page arrives.
     */
    private int iPageIndex = 1;
    /**
     * A page shorter than this means the server has no more data, and load-more stops.
     */
    private int iPageSize = 10;
    private StdMessagesBLL stdMessagesBLL = new StdMessagesBLL();
    private StdUserReadMessageBLL stdUserReadMessageBLL = new StdUserReadMessageBLL();
    /**
     * Both task handles are kept so that a new task is built only after the previous one has
     * finished.
     */
    private CustomAsyncTask mTaskGetMessagesList;
    private CustomAsyncTask mTaskRemoveMessages;
    /**
     * Shown on page 1 when the load succeeds but returns an empty list; errorView is shown instead
     * when the result is null.
     */
    private View notDataView;
    private View errorView;
    /**
     * Zero means the ID has not been read yet, and the getters keep re-reading preferences while
     * the value is not positive.
     */
    private int mUserID = 0;
    public int mUserRefSysID = 0;

    public MessageFragment() {
    }

    /**
     * Creates a new instance of this fragment for the given list type.
     *
     * @param param1 List type (LIST_TYPE_RECEIVED or LIST_TYPE_SEND).
     * @return A new instance of MessageFragment.
     */
    public static MessageFragment newInstance(int param1) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        // onCreate reads the list type back from the arguments; the key must match
        // ARG_PARAM_LIST_TYPE.
        args.putInt(ARG_PARAM_LIST_TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The RECEIVED default applies only when arguments exist but lack the key.
            mParamListType = getArguments().getInt(ARG_PARAM_LIST_TYPE, LIST_TYPE_RECEIVED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_received_msg, container, false);
        initView(rootView);
        // Must come after initView, because onRefresh uses mSwipeRefreshLayout, which is only
        // assigned by the injection there.
        onRefresh(); // 自动刷新
        return rootView;
    }

    private void initView(View view) {
        // Fills the @ViewInject fields from the inflated layout; every later line in this method
        // depends on them.
        x.view().inject(this, view);
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated against the list's parent for layout params but not attached, so the adapter
        // can later show either view as its empty view.
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new MessageAdapter(mParamListType);

        // Keeps simultaneous touches from being split across rows, so two rows cannot be tapped at
        // once.
        mRecyclerView.setMotionEventSplittingEnabled(false);
        // BaseQuickAdapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager linerLayoutManage = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linerLayoutManage);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemChildLongClickListener(this);
    }

    private void getMessageList() {
        // Only one load runs at a time; a refresh, visibility change or load-more request while a
        // load is running is dropped, not queued. A visibility change has already reset iPageIndex
        // to 1, so the running task may read that new value; onRefresh leaves it as it is.
        if (mTaskGetMessagesList == null ||
                mTaskGetMessagesList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetMessagesList = new CustomAsyncTask() {

                @Override
                protected Object doInBackground(Object... voids) {
                    List<StdMessagesVirtual> messagesVirtuals = null;
                    // When offline the result stays null, which onPostExecute treats as a failure
                    // rather than an empty list.
                    if (IsNetWorkConnected()) {

                        if (mParamListType == LIST_TYPE_RECEIVED) {
                            messagesVirtuals = stdMessagesBLL.GetMessagesPageList(getUserID() + "", getUserType(), getUserRefSysID() + "",
                                    iPageIndex, iPageSize);
                            // One request is made per unread item, on the background thread,
                            // before the page is shown. The fetched objects themselves keep their
                            // unread flag.
                            if (messagesVirtuals != null && messagesVirtuals.size() > 0) { // 把未读消息标记为已读
                                for (StdMessagesVirtual msg : messagesVirtuals) {
                                    if (msg.getUnreadMessage() != null && msg.getUnreadMessage()) {
                                        StdUserReadMessage userReadMessage = new StdUserReadMessage();
                                        userReadMessage.setUserID(getUserID());
                                        userReadMessage.setMessageID(msg.getSysID());
                                        userReadMessage.setUpdatedBy(getUserID());
                                        userReadMessage.setCreatedBy(getUserID());
                                        stdUserReadMessageBLL.SettingUserReadMessage(userReadMessage);
                                    }
                                }
                            }
                        } else if (mParamListType == LIST_TYPE_SEND) {
                            // The sent list only fetches; it records nothing as read.
                            messagesVirtuals = stdMessagesBLL.GetMySendingMessagesPageListWhere(getUserID() + "", iPageIndex, iPageSize);
                        }
                    }
                    return messagesVirtuals;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    // Runs on the UI thread. A null result means failure or offline, an empty list
                    // means no data, and anything else is a page of messages.
                    if (o != null && ((List<StdMessagesVirtual>) o).size() != 0) {
                        ArrayList<StdMessagesVirtual> msgList = (ArrayList<StdMessagesVirtual>) o;
                        if (iPageIndex == 1) {
                            mAdapter.setNewData(msgList);
                        } else {
                            mAdapter.addData(msgList);
                        }
                        // Example with iPageSize 10: page 1 returns 4, so setNewData then
                        // loadMoreEnd(true). Page 3 returns 10, so loadMoreComplete and iPageIndex
                        // becomes 4, which the next load-more fetches.
                        if (msgList.size() < iPageSize) {
                            if (iPageIndex == 1) {
                                mAdapter.loadMoreEnd(true);
                            } else {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            mAdapter.loadMoreComplete();
                            iPageIndex++;
                        }
                    } else if (iPageIndex == 1) {
                        mAdapter.setEmptyView(o != null ? notDataView : errorView);
                    } else {
                        // On later pages an empty result ends loading, while a null result puts
                        // the load-more footer into its failed state.
                        if (o != null) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                    // Runs in every branch, so the spinner started by onRefresh is always stopped
                    // here.
                    mSwipeRefreshLayout.setRefreshing(false);

                }
            };
            AddTask(mTaskGetMessagesList);
            ExecutePendingTask();
        }
    }

    public int getUserID() {
        if (mUserID <= 0) {
            // Reading is repeated until a positive ID comes back; once positive, it is cached for
            // the fragment's life.
            mUserID = PreferencesUtils.getUserID();
        }

        return mUserID;
    }

    private int getUserRefSysID() {
        if (mUserRefSysID <= 0) {
            // The teacher or student ID is chosen once. After a positive value is cached, later
            // changes to the user type do not change it.
            mUserRefSysID = isTeacherUserType() ? PreferencesUtils.getTeacherID() : PreferencesUtils.getStudentID();
        }

        return mUserRefSysID;
    }

    @Override
    public void onRefresh() {
        // The spinner is shown even on the early return below; the running load's onPostExecute
        // hides it.
        mSwipeRefreshLayout.setRefreshing(true);
        if (mTaskGetMessagesList != null &&
                mTaskGetMessagesList.getStatus() != CustomAsyncTask.Status.FINISHED) {
            // Returning before the reset keeps a running load-more on its own page number rather
            // than switching it to page 1.
            return;
        }
        iPageIndex = 1;
        getMessageList();
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            iPageIndex = 1;
            getMessageList();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Uses iPageIndex as the last full page left it, so this fetches the following page.
        getMessageList();
    }

    /**
     * START 消息项点击处理
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter returns null for a position outside its data, which the detail branch
        // checks for.
        StdMessagesVirtual msg = mAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivDelete: // 删除消息
                showRemoveMsgDialog(position, msg);
                break;
            case R.id.contentView: // 查看详情
            {
                if (msg != null && msg.getSysID() != null) {
                    // The row is marked read locally and redrawn before opening the detail, since
                    // the server-side read marking does not change the loaded objects.
                    msg.setUnreadMessage(false);
                    mAdapter.notifyItemChanged(position);
                    MessageDetailActivity.start(getAty(), msg.getSysID());
                }
            }
        }
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Long press opens the view/delete menu only on the sent list; once the menu is shown the
        // event is consumed, otherwise returning false lets the event continue.
        if (mParamListType == LIST_TYPE_SEND) {
            StdMessagesVirtual msg = mAdapter.getItem(position);
            if (view.getId() == R.id.contentView) {
                showPopupMenu(view, position, msg);
                return true;
            }
        }

        return false;
    }

    private void showRemoveMsgDialog(int position, StdMessagesVirtual stdMessagesVirtual) {
        // Confirming runs removeMsg with the position and item captured here, then closes the
        // dialog; cancelling only closes it.
        SimpleAlertDialog dialog = SimpleAlertDialog.createConfirmDialog(mActivity, "确定要删除这条消息吗？", "", "删除", "取消",
                (dialog1, which) -> {
                    removeMsg(position, stdMessagesVirtual);
                    dialog1.dismiss();
                },
                (dialog2, which) -> {
                    dialog2.dismiss();
                });
        dialog.show();
    }

    /**
     * Asks the host activity. With any other host this returns true, while getUserType falls back
     * to Student.
     */
    public boolean isTeacherUserType() {
        if (mActivity instanceof MessageInfoActivity) {
            return ((MessageInfoActivity) mActivity).isTeacherUserType();
        }

        return true;
    }

    public UserType getUserType() {
        if (mActivity instanceof MessageInfoActivity) {
            return ((MessageInfoActivity) mActivity).getUserType();
        }

        return UserType.Student;
    }

    public void showPopupMenu(View v, int position, StdMessagesVirtual stdMessagesVirtual) {
        // The menu is anchored to the long-pressed row and aligned to its end edge.
        PopupMenu popup = new PopupMenu(mActivity, v, Gravity.END);
        // Menu items are told apart only by their titles, so these strings must match the case
        // labels in the listener.
        String[] menuArr = new String[]{"查看", "删除"};
        for (String t : menuArr) {
            popup.getMenu().add(t);
        }

        popup.setOnMenuItemClickListener(item -> {
                    // With an empty list, the click is consumed and nothing happens.
                    if (mAdapter.getData().size() == 0) {
                        return true;
                    }

                    String action = item.getTitle().toString();
                    switch (action) {
                        case "查看": // 浏览
                        {
                            if (stdMessagesVirtual != null && stdMessagesVirtual.getSysID() != null) {
                                stdMessagesVirtual.setUnreadMessage(false);
                                mAdapter.notifyItemChanged(position);
                                MessageDetailActivity.start(getAty(), stdMessagesVirtual.getSysID());
                            }
                        }
                        break;
                        case "删除":
                        {
                            // Deleting from the menu goes through the same confirm dialog as the
                            // delete icon.
                            showRemoveMsgDialog(position, stdMessagesVirtual);
                        }
                        break;
                    }
                    return true;
                }
        );
        popup.show();
    }

    private void removeMsg(int pos, StdMessagesVirtual msg) {
        // A delete confirmed while another is still running is ignored without any toast.
        if (mTaskRemoveMessages == null ||
                mTaskRemoveMessages.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskRemoveMessages = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    if (IsNetWorkConnected()) {
                        ArrayList<StdMessages> lstTemp = new ArrayList<>();
                        // StdMessagesVirtual is added to a list of StdMessages, so it is a subtype
                        // of StdMessages; RemoveMessages receives a one-item batch.
                        lstTemp.add(msg);
                        return stdMessagesBLL.RemoveMessages(lstTemp);
                    }
                    // Offline yields null, which onPostExecute reports as a failed delete.
                    return null;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);

                    // Only a Boolean true counts as success. The row is removed at the position
                    // recorded when the dialog was built, without reloading the list.
                    if (o instanceof Boolean && (boolean) o) {
                        mAdapter.remove(pos);
                        showToast("删除成功！");
                    } else {
                        showToast("删除失败，请重试！");
                    }
                }
            };
            AddTask(mTaskRemoveMessages);
            ExecutePendingTask();
        }
    }

    /**
     * END 消息项点击处理
     */

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
