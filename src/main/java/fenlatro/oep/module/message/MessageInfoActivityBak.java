/*
 * Shows the signed-in user's messages as a paged, pull-to-refresh list and reports the highest
 * message ID seen so the server can record it as read. onCreate reads the stored user settings to
 * get the user ID, user type and a per-role reference ID, wires the list, scroll and click
 * listeners, and starts a first refresh. Refreshes and scroll-to-bottom events send iGetMsg to the
 * handler, which starts a TaskGetMessages only when none is running. Its onPostExecute converts
 * image tags to emoji, appends items without duplicates, moves the page counter and, when a higher
 * message ID appears, starts TaskSetStudentReadMessage. The listeners, the handler and both tasks
 * share the fields iPageIndex, theEnd, isLoading and strMsg.
 */
package fenlatro.oep.module.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.adapter.MessageDetailAdapter;
import fenlatro.oep.bll.StdMessagesBLL;
import fenlatro.oep.bll.StdUserReadMessageBLL;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.entity.StdUserReadMessage;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.UserDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.manager.FastScrollLinearLayoutManager;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.SharedPreferencesHelper;

public class MessageInfoActivityBak extends BaseActivity{

    private final String TAG = "MessageInfoActivity";
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MessageDetailAdapter adapter;
    private TaskGetMessages taskGetMessages;
    /**
     * Holds the first item of the most recent page-1 result.
     */
    private StdMessagesVirtual msg;
    /**
     * Backing list handed to the adapter; this class adds to it or clears it, then tells the
     * adapter which range changed.
     */
    private ArrayList<StdMessagesVirtual> lsMessage = new ArrayList<StdMessagesVirtual>();
    private SwipeRefreshLayout.OnRefreshListener listener;
    private LinearLayoutManager mLayoutManager;
    /**
     * These stay 0 and Undefined when no stored user settings are found, and requests still go out
     * with those values.
     */
    private Integer iUserID = 0;
    private UserType emUserType = UserType.Undefined;
    private Integer iUserRefSysID = 0;
    /**
     * Next page to request, counted from 1; a refresh resets it to 1, and it advances only after a
     * full page arrives.
     */
    private int iPageIndex = 1;
    private int iPageSize = 20;
    /**
     * Set when a page returns fewer than iPageSize items, which stops scroll-triggered loading
     * until the next refresh clears it.
     */
    private boolean theEnd = false;
    /**
     * True from when the handler takes iGetMsg until the fetch's onPostExecute finishes; it blocks
     * overlapping refreshes and load-more requests.
     */
    private boolean isLoading = false;
    /**
     * Index in lsMessage where the newest batch begins, used for the insert notification.
     */
    private int positionStart = 0;
    private StdMessagesBLL stdMessagesBLL = new StdMessagesBLL();
    private StdUserReadMessageBLL stdUserReadMessageBLL = new StdUserReadMessageBLL();
    /**
     * Last result of the read-marker call; it persists across attempts, so an offline attempt
     * returns the previous value (false at first).
     */
    private boolean setResult = false;
    @ViewInject(R.id.text)
    private TextView cuetext;
    /**
     * Handler message codes: one fetches a page, the other sends the read marker.
     */
    private final int iGetMsg = 1;
    private final int iSetMaxMsg = 2;
    /**
     * IDs already listed, each framed by commas, e.g. ",5,,7,"; searching for ",7," cannot match
     * 17 or 70. Reset on every page-1 result.
     */
    private StringBuffer strMsg = new StringBuffer();
    /**
     * Highest message SysID seen so far; iMaxMsgID_set is the highest one for which a read-marker
     * task was already started.
     */
    private int iMaxMsgID = 0;
    private int iMaxMsgID_set = 0;
    private TaskSetStudentReadMessage taskSetStudentReadMessage;
    @ViewInject(R.id.top_imageview)
    private ImageView toTopBtn;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView recyclerview;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.img_condition)
    private ImageView imgPushMsg;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);
        x.view().inject(this);
        setSupportActionBar(toolbar);

        // The custom tvTitle shows the title, so the action bar's own title is cleared.
        final ActionBar abar = getSupportActionBar();
        abar.setHomeButtonEnabled(true);
        abar.setDisplayHomeAsUpEnabled(true);
        abar.setTitle(null);
        tvTitle.setText(R.string.message_list);
        // Settings are read once as generic user details to get the user ID and type, then again
        // typed for the role to get that role's reference ID.
        UserSettingInfo<UserDetailsVirtual> userSettingInfo = (UserSettingInfo<UserDetailsVirtual>) SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<UserDetailsVirtual>>() {
        }.getType());
        if (userSettingInfo != null && userSettingInfo.getUserInfo() != null && userSettingInfo.getUserInfo().getStdUsers() != null && userSettingInfo.getUserInfo().getStdUsers().getSysID() != null) {
            iUserID = userSettingInfo.getUserInfo().getStdUsers().getSysID();
            emUserType = UserType.valueOf(userSettingInfo.getUserInfo().getUserType().intValue());
            switch (emUserType) {
                case Student:
                    UserSettingInfo<StudentDetailsVirtual> userSettingInfoS = (UserSettingInfo<StudentDetailsVirtual>) SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
                    }.getType());
                    if (userSettingInfoS != null && userSettingInfoS.getUserInfo() != null && userSettingInfoS.getUserInfo().getStdStudents() != null && userSettingInfoS.getUserInfo().getStdStudents().getSysID() != null) {
                        iUserRefSysID = userSettingInfoS.getUserInfo().getStdStudents().getSysID();
                    }
                    break;
                case Teacher:
                    // Only teachers get the add button; it opens EditMessageActivity with request
                    // code 101, and onActivityResult reloads the list on result code 3.
                    imgPushMsg.setVisibility(View.VISIBLE);
                    imgPushMsg.setImageResource(R.drawable.add_msg);
                    //设置推送按钮事件
                    imgPushMsg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivityForResult(new Intent(MessageInfoActivityBak.this, EditMessageActivity.class), 101);
                        }
                    });
                    UserSettingInfo<TeacherDetailsVirtual> userSettingInfoT = (UserSettingInfo<TeacherDetailsVirtual>) SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
                    }.getType());
                    if (userSettingInfoT != null && userSettingInfoT.getUserInfo() != null && userSettingInfoT.getUserInfo().getStdTeachers() != null && userSettingInfoT.getUserInfo().getStdTeachers().getSysID() != null) {
                        iUserRefSysID = userSettingInfoT.getUserInfo().getStdTeachers().getSysID().intValue();
                    }
                    break;
                default:
                    break;
            }
        }

        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mLayoutManager = new FastScrollLinearLayoutManager(MessageInfoActivityBak.this);
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a fetch is in progress; the spinner stays until that fetch's
                // onPostExecute hides it.
                if (isLoading || lsMessage == null)
                    return;
                // The message is queued rather than handled at once, so theEnd is already false
                // when the handler runs the fetch.
                iPageIndex = 1;
                handler.sendEmptyMessage(iGetMsg);
                theEnd = false;
            }
        };
        mSwipeRefreshLayout.setOnRefreshListener(listener);

        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                // Loads more only when scrolling stops with the last adapter position visible; the
                // check against 0 skips the case where the first position is the last one visible.
                if (lastVisibleItemPosition != 0 && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItemPosition + 1) == adapter.getItemCount()) {
                    // Status 1 on the adapter marks the list as loading more, before the fetch
                    // starts.
                    if (!isLoading && !theEnd) {

                        // 1: loading more
                        adapter.changeMoreStatus(1);
                        handler.sendEmptyMessage(iGetMsg);

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Estimates the scrolled distance as rows above times row height plus the part of
                // the first row scrolled off. Example: position 10, height 120, top -30 gives
                // 1230, which is over 1000, so the button shows.
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                View vChild = mLayoutManager.findViewByPosition(firstVisibleItemPosition);
                // findViewByPosition can return null, for example on an empty list, and the catch
                // absorbs the resulting exception.
                try {
                    if ((firstVisibleItemPosition * vChild.getHeight()) - vChild.getTop() > 1000) {
                        toTopBtn.setVisibility(View.VISIBLE);
                    } else {
                        toTopBtn.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        adapter = new MessageDetailAdapter(lsMessage, getBaseContext());
        recyclerview.setAdapter(adapter);
        adapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Items without a SysID can't be opened, so taps on them are ignored.
                StdMessagesVirtual item = adapter.getItems().get(position);
                if (item == null || item.getSysID() == null) return;

                MessageDetailActivity.start(mContext, item.getSysID());
            }

            @Override
            public void butClick(View view, int position) {

            }

            @Override
            public void butClick(HashMap<String, Object> hashmap, View view, int position) {

            }
        });

        // Posted so it runs once the view is attached; setRefreshing(true) only shows the spinner
        // and does not call the listener, hence the direct onRefresh call.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                listener.onRefresh();
            }
        });

        toTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerview.smoothScrollToPosition(0);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 triggers a reload, whatever the request code was.
        if (resultCode == 3) {
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                    listener.onRefresh();
                }
            });
        }
    }

    /**
     * Routes fetch and read-marker requests through one place, so a new task is made only when the
     * previous one of that kind is null or FINISHED.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case iGetMsg:
                    // isLoading is set even when a fetch is already running; that running task's
                    // onPostExecute is then what clears it.
                    isLoading = true;
                    if (taskGetMessages == null || taskGetMessages.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        taskGetMessages = new TaskGetMessages();
                        AddTask(taskGetMessages);
                        ExecutePendingTask();
                    }
                    break;
                case iSetMaxMsg:
                    if (lsMessage != null && lsMessage.size() > 0
                            && (taskSetStudentReadMessage == null || taskSetStudentReadMessage.getStatus() == CustomAsyncTask.Status.FINISHED)) {
                        taskSetStudentReadMessage = new TaskSetStudentReadMessage();
                        AddTask(taskSetStudentReadMessage);
                        ExecutePendingTask();
                    }
                    break;
            }
        }
    };

    private class TaskGetMessages extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            // When offline this returns null, which onPostExecute reports as a data error on page
            // 1.
            if (IsNetWorkConnected())
                return stdMessagesBLL.GetMessagesPageList(String.valueOf(iUserID), emUserType, String.valueOf(iUserRefSysID), iPageIndex, iPageSize);

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            RemoveTask(this);

            ArrayList<StdMessagesVirtual> list = (ArrayList<StdMessagesVirtual>) result;

            if (list != null) {

                // An empty first page shows the empty notice and queues another fetch with
                // AddTask; ExecutePendingTask is not called here.
                if (list.size() == 0 && iPageIndex == 1) {
                    cuetext.setVisibility(View.VISIBLE);
                    cuetext.setText(getResources().getString(R.string.data_empty));
                    //无数据时重新请求数据
                    AddTask(new TaskGetMessages());
                } else {
                    cuetext.setVisibility(View.GONE);
                    // A page-1 result replaces the whole list: the duplicate record is reset, the
                    // old rows are removed from the adapter, and the new page is then added.
                    if (iPageIndex == 1) {
                        strMsg = new StringBuffer();
                        int iOldCount = lsMessage != null ? lsMessage.size() : 0;
                        if (lsMessage != null)
                            lsMessage.clear();
                        if (adapter != null && iOldCount != 0) {
                            adapter.notifyItemRangeRemoved(0, iOldCount);
                        }
                        if (list.size() > 0)
                            msg = list.get(0);
                    }

                    // 心情表情显示处理
                    for (StdMessagesVirtual item : list) {
                        String strContent = item.getMessageBody();
                        strContent = ReplaceFaceImg(strContent);
                        item.setMessageBody(strContent);
                    }
                    // Items whose ID is already in strMsg are skipped, so one that shifted onto
                    // the next page between requests appears once.
                    positionStart = lsMessage.size();
                    for (StdMessagesVirtual item : list) {
                        if (strMsg.indexOf("," + item.getSysID() + ",") >= 0)
                            continue;
                        lsMessage.add(item);
                        strMsg.append("," + item.getSysID() + ",");
                    }
                    // Example: 20 rows existed and 18 of 20 new items were not duplicates, so
                    // positions 20 to 37 are reported as inserted.
                    adapter.notifyItemRangeInserted(positionStart, lsMessage.size() - positionStart);

                    // Example with iPageSize 20: 20 items advance to the next page with footer
                    // status 0; 13 items set theEnd and footer status 2.
                    if (list.size() < iPageSize) {
                        theEnd = true;
                        // 2: no more data
                        adapter.changeMoreStatus(2);
                    } else {
                        iPageIndex++;
                        // 0: pull up to load more
                        adapter.changeMoreStatus(0);
                    }

                    // The maximum is taken over the whole page, duplicates included.
                    for (StdMessagesVirtual item : list) {
                        int iMsgID = item.getSysID();
                        if (iMsgID > iMaxMsgID)
                            iMaxMsgID = iMsgID;
                    }
                    // Recorded as sent even when a marker task was still running and none was
                    // started; the running task reads iMaxMsgID when its background work runs.
                    if (iMaxMsgID > iMaxMsgID_set) {
                        if (taskSetStudentReadMessage == null || taskSetStudentReadMessage.getStatus() == Status.FINISHED) {
                            taskSetStudentReadMessage = new TaskSetStudentReadMessage();
                            AddTask(taskSetStudentReadMessage);
                            ExecutePendingTask();
                        }
                        iMaxMsgID_set = iMaxMsgID;

                    }
                }
            } else {
                // A failed later page leaves the list and iPageIndex unchanged, so the next scroll
                // to the bottom asks for the same page again.
                if (iPageIndex == 1) {
                    cuetext.setVisibility(View.VISIBLE);
                    cuetext.setText(getResources().getString(R.string.data_error));
                }
            }
            // Runs on every path, ending the spinner and reopening refresh and load-more.
            mSwipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }

    }

    private class TaskSetStudentReadMessage extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            // Sends the current iMaxMsgID as the newest read message, with this user as reader,
            // creator and updater.
            if (IsNetWorkConnected()) {
                StdUserReadMessage item = new StdUserReadMessage();
                item.setUserID(iUserID);
                item.setMessageID(iMaxMsgID);
                item.setUpdatedBy(iUserID);
                item.setCreatedBy(iUserID);
                setResult = stdUserReadMessageBLL.SettingUserReadMessage(item);
            }
            return setResult;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);


            Boolean b = (Boolean) result;
            // A null or false result queues another attempt with AddTask; ExecutePendingTask is
            // not called here.
            if (b == null || b == false) {
                AddTask(new TaskSetStudentReadMessage());
            }
        }
    }

    //用正则表达式将图片标签替换成emoji表情
    private String ReplaceFaceImg(String strContent) {
        // Matches self-closing img tags, from "<img" plus whitespace up to the first "/>".
        String strimg = "<img\\s[^>]+/>";
        Pattern p = Pattern.compile(strimg);
        Matcher m = p.matcher(strContent);
        // The matcher scans the original text; reassigning strContent inside the loop does not
        // move it, and each replacement finds its target by text.
        while (m.find()) {
            String strTmp = m.group();
            // Pulls out the src value by skipping "src=" and the opening quote, five characters,
            // then cutting at the next quote: <img src="a/smile.gif" /> yields a/smile.gif.
            int iPos1 = strTmp.indexOf("src=");
            strTmp = iPos1 >= 0 ? strTmp.substring(iPos1 + 5) : "";
            int iPos2 = strTmp.indexOf("\"");
            strTmp = iPos2 >= 0 ? strTmp.substring(0, iPos2) : strTmp;
            // The keyword test runs on the whole tag, and the first match wins, so "fastcry" must
            // come before "cry". Several keywords share one code point, and a tag that matches no
            // keyword stays in the text.
            String strEmoji = null;
            if (m.group().contains("smile"))
                strEmoji = new String(Character.toChars(0x1F60A));
            else if (m.group().contains("tongue"))
                strEmoji = new String(Character.toChars(0x1F61C));
            else if (m.group().contains("titter"))
                strEmoji = new String(Character.toChars(0x1F603));
            else if (m.group().contains("laugh"))
                strEmoji = new String(Character.toChars(0x1F604));
            else if (m.group().contains("sad"))
                strEmoji = new String(Character.toChars(0x1F614));
            else if (m.group().contains("wronged"))
                strEmoji = new String(Character.toChars(0x1F616));
            else if (m.group().contains("fastcry"))
                strEmoji = new String(Character.toChars(0x1F61E));
            else if (m.group().contains("cry"))
                strEmoji = new String(Character.toChars(0x1F622));
            else if (m.group().contains("wail"))
                strEmoji = new String(Character.toChars(0x1F62D));
            else if (m.group().contains("mad"))
                strEmoji = new String(Character.toChars(0x1F620));
            else if (m.group().contains("knock"))
                strEmoji = new String(Character.toChars(0x1F627));
            else if (m.group().contains("curse"))
                strEmoji = new String(Character.toChars(0x1F636));
            else if (m.group().contains("crazy"))
                strEmoji = new String(Character.toChars(0x1F624));
            else if (m.group().contains("angry"))
                strEmoji = new String(Character.toChars(0x1F621));
            else if (m.group().contains("ohmy"))
                strEmoji = new String(Character.toChars(0x1F62E));
            else if (m.group().contains("awkward"))
                strEmoji = new String(Character.toChars(0x1F636));
            else if (m.group().contains("panic"))
                strEmoji = new String(Character.toChars(0x1F630));
            else if (m.group().contains("shy"))
                strEmoji = new String(Character.toChars(0x1F633));
            else if (m.group().contains("cute"))
                strEmoji = new String(Character.toChars(0x1F636));
            else if (m.group().contains("envy"))
                strEmoji = new String(Character.toChars(0x1F60D));
            else if (m.group().contains("proud"))
                strEmoji = new String(Character.toChars(0x1F60E));
            else if (m.group().contains("struggle"))
                strEmoji = new String(Character.toChars(0x1F623));
            else if (m.group().contains("quiet"))
                strEmoji = new String(Character.toChars(0x1F62F));
            else if (m.group().contains("shutup"))
                strEmoji = new String(Character.toChars(0x1F636));
            else if (m.group().contains("doubt"))
                strEmoji = new String(Character.toChars(0x1F615));
            else if (m.group().contains("despise"))
                strEmoji = new String(Character.toChars(0x1F636));
            else if (m.group().contains("sleep"))
                strEmoji = new String(Character.toChars(0x1F634));
            else if (m.group().contains("bye"))
                strEmoji = new String(Character.toChars(0x1F636));
            // Replaces every identical copy of the tag, so a repeated tag found again later has
            // already been replaced.
            if (strEmoji != null && !strEmoji.isEmpty())
                strContent = strContent.replace(m.group(), strEmoji);
        }
        return strContent;
    }
}
