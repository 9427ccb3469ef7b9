/*
 * Shows a paged, pull-to-refresh discussion list for one document, where top-level questions (item
 * type 0) are followed by their replies (item type 1), and lets the user post, edit, like and
 * delete entries. onCreateView reads the document and course from the arguments; for a teacher it
 * first runs a background lookup of the course's teaching team to decide whether replies are
 * allowed, and only then does initView build the adapter, action sheet and listeners and start the
 * first load. The paging state (iPageIndex, TOTAL_COUNTER, CUR_COUNTER, isErr) is shared by
 * onRefresh, onLoadMoreRequested and the list-loading task, and strQA records every loaded ID so
 * no row is added twice. Each write runs as a background task, at most one per kind at a time, and
 * then patches the adapter row at its position. The reply bar views are received from the hosting
 * activity through the callback that setCallBack registers.
 */
package fenlatro.oep.module.oep.document.qa;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.Interface.FabCallBack;
import fenlatro.oep.Interface.ViewCallBack;
import fenlatro.oep.R;
import fenlatro.oep.adapter.CourseQAAdapter;
import fenlatro.oep.bll.EduQABLL;
import fenlatro.oep.bll.EduQALikesBLL;
import fenlatro.oep.bll.StdTeachersBLL;
import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.entity.EduQA;
import fenlatro.oep.entity.EduQALikes;
import fenlatro.oep.entity.EduQAVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.oep.document.DocTabActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;

public class DocQAFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static String TAG = "DocQAFragment";
    private View view;
    /**
     * One-based page number for the next fetch; onRefresh resets it to 1 and onLoadMoreRequested
     * increments it.
     */
    private int iPageIndex = 1;
    private int iPageSize = 20;
    private int mUserID = 0;
    /**
     * TeacherID and StudentID are filled only for the matching user type and keep the default 0
     * otherwise.
     */
    private int TeacherID;
    private int StudentID;
    @ViewInject(R.id.fl)
    private FrameLayout fl;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CourseQAAdapter mAdapter;
    private View notDataView;
    /**
     * TOTAL_COUNTER holds the total count reported by the last page fetch, and CUR_COUNTER the
     * number of loaded type-0 rows; load more stops once CUR_COUNTER reaches TOTAL_COUNTER.
     */
    private int TOTAL_COUNTER = 0;
    private int CUR_COUNTER = 0;
    /**
     * With 0, the refresh runnable in onRefresh runs on the next pass of the main message loop.
     */
    private int delayMillis = 0;
    private boolean mLoadMoreEndGone = false;
    private EduQABLL eduQABLL = new EduQABLL();
    private TaskGetGroupDocumentQAPageListWhere taskGetGroupDocumentQAPageListWhere;
    private View errorView;
    /**
     * Set when a page load returns null; while it is set, load more reports failure instead of
     * fetching, until onRefresh clears it.
     */
    private boolean isErr;
    private int mCourseID = 0;
    /**
     * Loaded IDs, each wrapped in commas (for example ",12,"), so that indexOf matches whole IDs
     * only: ",1," is not found inside ",12,".
     */
    private StringBuffer strQA = new StringBuffer();
    private TaskRemoveQA taskRemoveQA;
    private Dialog dialog;
    private View DialogView;
    private EduDocumentVirtual mDocument;
    private TextView tvEdit;
    private TextView tvDelect;
    private LinearLayout llReply;
    private Button btnConfirm;
    private EditText etContent;
    private TaskSettingDocumentQA taskSettingDocumentQA;
    /**
     * Passed to the adapter; it becomes true only when the signed-in teacher's ID appears in the
     * course's teaching team.
     */
    private Boolean mCanReplay = false;
    private TaskSettingQALikes taskSettingQALikes;
    /**
     * Set again each time the reply bar opens, so the keyboard layout listener scrolls the list
     * only once per opening.
     */
    private boolean scrollPending = true;
    private TaskGetTeachingTeamTeacher taskGetTeachingTeamTeacher;
    /**
     * Falls back to 0 when no settings are saved or they hold no user type.
     */
    private int iTmpUserType;
    /**
     * Screen Y of the tapped view; showSoftInput uses it to scroll that row above the keyboard.
     */
    public static int mItemHeight;


    public DocQAFragment() {

    }


    /**
     * The arguments are set only for a non-null document; without one, mDocument stays null, so
     * onRefresh shows the empty view and the add button does nothing.
     */
    public static Fragment newInstance(EduDocumentVirtual document, int courseid) {
        DocQAFragment fragment = new DocQAFragment();
        if (document != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("EduDocumentVirtual", document);
            bundle.putInt("CourseID", courseid);
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view kept from an earlier call is returned as is, so the injected views, adapter and
        // listeners are not built a second time.
        if (view != null) {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_discuss, container, false);
        x.view().inject(this, view);

        // Both views are inflated against the recycler's parent to get its layout params but are
        // not attached; the adapter shows them as its empty view when needed.
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        if (getArguments() != null) {
            mDocument = (EduDocumentVirtual) getArguments().getSerializable("EduDocumentVirtual");
            mCourseID = getArguments().getInt("CourseID");
        }
        mUserID = PreferencesUtils.getUserID();

        SystemSettingInfo systemSettingInfo;
        systemSettingInfo = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        iTmpUserType = systemSettingInfo != null && systemSettingInfo.getUserType() != null ? systemSettingInfo.getUserType() : 0;
        if (iTmpUserType == UserType.Student.value()) {
            StudentID = CommonHelper.getStudnetID();
            initView();
        } else if (iTmpUserType == UserType.Teacher.value()) {
            TeacherID = CommonHelper.getTeacherID();
            // Guard used for every task here: a new task starts only when none exists or the
            // previous one has finished, so a request made while one is running is dropped.
            if (taskGetTeachingTeamTeacher == null || taskGetTeachingTeamTeacher.getStatus() == CustomAsyncTask.Status.FINISHED) {
                taskGetTeachingTeamTeacher = new TaskGetTeachingTeamTeacher();
                AddTask(taskGetTeachingTeamTeacher);
                ExecutePendingTask();
            }
        }
        return view;
    }

    /**
     * Fetches every teacher in the teaching team of mCourseID, and when it finishes, sets
     * mCanReplay and builds the list.
     */
    private class TaskGetTeachingTeamTeacher extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            StdTeachersBLL stdTeachersBLL = new StdTeachersBLL();
            HashMap<String, Object> hmPs = new HashMap<>();
            hmPs.put("CourseID", mCourseID);
            return stdTeachersBLL.GetTeachingTeamTeacherAllListWhere(hmPs);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // A failed lookup (null) leaves mCanReplay false; the list is still built.
            if (o != null) {
                for (StdTeachersVirtual i : (ArrayList<StdTeachersVirtual>) o) {
                    if (i.getSysID().equals(TeacherID))
                        mCanReplay = true;
                }
            }
            // Runs after the lookup, so the adapter is created with the final mCanReplay value.
            initView();
        }
    }

    /**
     * Builds the adapter, the scroll, item and child-click listeners, and the bottom action sheet,
     * then starts the first load and registers the activity callbacks; the views it uses must
     * already be injected.
     */
    private void initView() {
        //刷新栏颜色
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // The adapter starts with no data; the refresh at the end of this method fills it.
        mAdapter = new CourseQAAdapter(null, mCanReplay, getActivity());
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Dragging the list closes the keyboard and hides the reply bar if it is open.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        if (llReply != null) {
                            if (llReply.getVisibility() == View.VISIBLE)
                                llReply.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });




        // Bottom action sheet offering edit and delete for the user's own entries; it is stretched
        // to the full display width.
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        DialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_discuss, null);
        dialog.setContentView(DialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setAttributes(lp);

        // The sheet's two generic operation slots are relabelled as edit and delete.
        tvEdit = (TextView) DialogView.findViewById(R.id.tvOperation1);
        tvEdit.setText("编辑");
        tvDelect = (TextView) DialogView.findViewById(R.id.tvOperation2);
        tvDelect.setText("删除");
        ((TextView) DialogView.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                dialog.dismiss();
            }
        });


        // The sheet opens only for the user's own entries. The row view's tag, set by the adapter,
        // is 0 or 1: a tag-0 row can be managed only while its reply count is 0, and a tag-1 row
        // always can.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, final int pos) {
                int JudgeIdentity = (int) view.getTag();
                EduQAVirtual Q = (EduQAVirtual) adapter.getData().get(pos);
                if (Q.getCreatedBy() == mUserID) {
                    if ((JudgeIdentity == 0 && Q.getReplayCount() == 0) || JudgeIdentity == 1) {
                        setDiscussDialogClick(pos, view);
                        dialog.show();
                    }
                }
            }
        });


        //注意点击子视图
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int pos) {
                EduQAVirtual q = (EduQAVirtual) adapter.getData().get(pos);
                switch (view.getId()) {
                    case R.id.imgReply:

                        // A teacher may not answer a question aimed at another teacher; a null or
                        // 0 target means any teacher may answer.
                        if (iTmpUserType == UserType.Teacher.value() && q.getTargetTeacherID() != null && q.getTargetTeacherID() != 0 && q.getTargetTeacherID() != TeacherID) {
                            Toast.makeText(getActivity(), "该问题指定教师才可以回答哦", Toast.LENGTH_SHORT).show();
                        } else {
                            int[] location = new int[2];
                            view.getLocationOnScreen(location);
                            // Stores the tapped view's screen Y before the reply bar opens, so the
                            // keyboard listener can move this row into view.
                            mItemHeight = location[1];
                            setRelay("", pos, false);
                        }
                        break;
                    case R.id.imgLikes:
                        // The current liked state chooses the action: an entry the user already
                        // likes is unliked, and any other is liked.
                        Boolean isLikes = q.getLikedOfSpecialUser();
                        if (taskSettingQALikes == null || taskSettingQALikes.getStatus() == CustomAsyncTask.Status.FINISHED) {
                            taskSettingQALikes = new TaskSettingQALikes(q.getSysID(), pos, isLikes);
                            AddTask(taskSettingQALikes);
                            ExecutePendingTask();
                        }
                        break;
                }
            }
        });
        // onRefresh only posts the load to a Handler, so the callbacks below are registered before
        // the fetch begins.
        onRefresh();
        setCallBack();


    }

    /**
     * Prefills the shared reply bar and opens the keyboard. The confirm listener is replaced on
     * each call, so it always acts on the latest row and mode: IsEdit updates that entry,
     * otherwise it adds a reply under it.
     */
    private void setRelay(String Content, final int pos, final Boolean IsEdit) {
        scrollPending = true;
        etContent.setText(Content);
        llReply.setVisibility(View.VISIBLE);
        showSoftInput(etContent);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llReply.setVisibility(View.GONE);
                hideSoftInput(etContent);
                // The text is trimmed, so input made only of spaces counts as empty and
                // settingDocumentQA rejects it.
                String Content = etContent.getText().toString().trim();
                settingDocumentQA(pos, Content, IsEdit);
            }
        });
    }

    /**
     * Rebinds both sheet actions to the row about to be shown, since the dialog is shared by all
     * rows.
     */
    private void setDiscussDialogClick(final int pos, final View ItemView) {


        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                dialog.dismiss();
                EduQAVirtual eduQA = (EduQAVirtual) mAdapter.getData().get(pos);
                // A parent ID of 0 marks a top-level question, which is edited in
                // EditDiscussActivity; its result comes back through onActivityResult. A reply is
                // edited inline in the reply bar instead.
                if (eduQA.getParentID() == 0) {
                    Intent intent = new Intent(getActivity(), EditDiscussActivity.class);
                    intent.putExtra("position", pos);
                    intent.putExtra("QA", eduQA);
                    intent.putExtra("CourseID", mCourseID);
                    intent.putExtra("DocumentID", mDocument.getSysID());
                    startActivityForResult(intent, 101);

                } else {
                    int[] location = new int[2];
                    ItemView.getLocationOnScreen(location);
                    mItemHeight = location[1];
                    setRelay(eduQA.getContentText(), pos, true);
                }

            }
        });


        tvDelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (taskRemoveQA == null || taskRemoveQA.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    taskRemoveQA = new TaskRemoveQA(pos);
                    AddTask(taskRemoveQA);
                    ExecutePendingTask();
                }
            }
        });
    }


    /**
     * Reads the system status bar height resource and returns 0 if that resource is not found.
     */
    private int getStatusBarHeight() {   //状态栏高度
        int result = 0;
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) result = getActivity().getResources().getDimensionPixelSize(resourceId);
        return result;

    }


    /**
     * Focuses the field at once, shows the keyboard after 100 ms, and after 200 ms adds a global
     * layout listener that scrolls the list once the keyboard has shrunk the visible frame.
     */
    private void showSoftInput(final EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }

        }, 100);


        Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {
            @Override
            public void run() {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            Rect r = new Rect();
                            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                            int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
                            // Space the keyboard covers. For example, a root height of 1920, a
                            // visible bottom of 1100 and a virtual bar of 0 give 820; a value of 0
                            // or less means no keyboard is open.
                            int heightDifference = screenHeight - (r.bottom) - getVirtualBarHeight();
                            if (heightDifference > 0) {
                                // A listener is added on each opening and never removed, so this
                                // flag keeps the old listeners from scrolling again.
                                if (!scrollPending) return; //防止重复滚动
                                // For example, mItemHeight 1500, heightDifference 820, virtual bar
                                // 0 and status bar 60 give an offset of 620, and the list is
                                // scrolled by 620 px so the row ends up just above the keyboard.
                                int offset = mItemHeight - (heightDifference + getVirtualBarHeight()) - getStatusBarHeight();
                                if (offset != 0) {
                                    mRecyclerView.scrollBy(0, offset);
                                }

                                scrollPending = false;

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        }, 200);

    }

    /**
     * Returns the navigation bar height as the full display height (read through reflection on
     * getRealMetrics) minus the usable height, for example 1920 − 1794 = 126; it is 0 if the
     * reflective call fails.
     */
    public int getVirtualBarHeight() {
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        int realHeight = 0, displayHeight;
        try {
            Class.forName("android.view.Display")
                    .getMethod("getRealMetrics", DisplayMetrics.class).invoke(d, realDisplayMetrics);
            realHeight = realDisplayMetrics.heightPixels;

            displayHeight = windowManager.getDefaultDisplay().getHeight();
            realHeight = realHeight - displayHeight;
        } catch (
                Exception e) {
            e.printStackTrace();

        }

        return realHeight;
    }

    private void hideSoftInput(EditText et) {
        et.clearFocus();
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }


    /**
     * Assumes the host is a DocTabActivity; the cast throws a ClassCastException under any other
     * activity. The add button opens the editor for a new question with request code 100.
     */
    private void setCallBack() {
        DocTabActivity myDocFragmentActivity = (DocTabActivity) getActivity();
        myDocFragmentActivity.setfabCallBack(new FabCallBack() {
            @Override
            public void onfabClick(View v) {
                if (mDocument != null) {
                    Intent intent = new Intent(getActivity(), EditDiscussActivity.class);
                    intent.putExtra("DocumentID", mDocument.getSysID());
                    intent.putExtra("CourseID", mCourseID);
                    startActivityForResult(intent, 100);
                }
            }
        });
        myDocFragmentActivity.setViewCallBack(new ViewCallBack() {
            @Override
            public void setView(View v) {
                // The reply bar lives in the activity's layout; setRelay and the scroll listener
                // need these fields, which stay null until the activity delivers the view.
                llReply = (LinearLayout) v;
                etContent = (EditText) llReply.findViewById(R.id.etContent);
                btnConfirm = (Button) llReply.findViewById(R.id.btnConfirm);
            }
        });

    }

    /**
     * The request code is not checked. Result 3 reloads the whole list; result 2 replaces the
     * content of the row at the returned position, which defaults to 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 3) {
            onRefresh();
        } else if (resultCode == 2) {
            if (data != null) {
                String Content = data.getStringExtra("Content");
                int pos = data.getIntExtra("position", 0);
                ((EduQA) mAdapter.getData().get(pos)).setContentText(Content);
                mAdapter.notifyItemChanged(pos);
            }
        }
    }


    /**
     * Saves a new reply or an edit for the row at pos. A new reply takes that row's group and uses
     * the row's ID as its parent; an edit sends only the row's ID and the new text.
     */
    private class TaskSettingDocumentQA extends CustomAsyncTask {
        private int pos;
        private String Content;
        private Boolean IsEdit;
        private ArrayList<EduQAVirtual> lsAs;
        private EduQA q;

        TaskSettingDocumentQA(int pos, String Content, Boolean isEdit) {
            this.pos = pos;
            this.Content = Content;
            this.IsEdit = isEdit;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            EduQAVirtual eduQAVirtual = (EduQAVirtual) mAdapter.getData().get(pos);
            ArrayList<EduQA> lsQ = new ArrayList<>();
            q = new EduQA();
            q.setContentText(Content);
            q.setUpdatedBy(mUserID);
            q.setGeneratedID(mDocument.getSysID());
            if (IsEdit) {
                q.setSysID(eduQAVirtual.getSysID());
            } else {
                q.setCreatedBy(mUserID);
                q.setGroupID(eduQAVirtual.getGroupID());
                q.setParentID(eduQAVirtual.getSysID());
            }

            lsQ.add(q);
            // null means the call failed, false means the save was refused, and true means it
            // succeeded; onPostExecute chooses its message on this value.
            Boolean result = eduQABLL.SettingDocumentQA(lsQ);
            if (result != null) {
                if (result) {
                    if (!IsEdit) {
                        HashMap<String, Object> hmPs = new HashMap<String, Object>();
                        hmPs.put("QAID", eduQAVirtual.getSysID());
                        // A failed fetch after a successful save leaves lsAs null, so nothing is
                        // inserted.
                        PagingInfo<ArrayList<EduQAVirtual>> pagingInfo = eduQABLL.GetGroupDocumentQAPageListWhere(hmPs, 1, 100);
                        lsAs = pagingInfo != null ? pagingInfo.getContent() : null;
                    }
                }
            }
            return result;

        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String mesage = "";
            Boolean result = (Boolean) o;
            if (result != null) {
                if (result) {
                    mesage = IsEdit ? "编辑回复成功" : "添加回复成功";
                    if (IsEdit) {
                        ((EduQA) mAdapter.getData().get(pos)).setContentText(Content);
                        mAdapter.notifyItemChanged(pos);
                    } else {
                        if (lsAs != null && lsAs.size() > 0) {
                            Log.i(TAG, "strQA:" + "\n" + strQA);
                            // Each fetched reply not yet in strQA is inserted at pos + 1, so the
                            // later ones land above the earlier ones: fetched [A, B] shows as B, A
                            // under the parent.
                            for (EduQAVirtual a : lsAs) {
                                if (strQA.indexOf("," + a.getSysID() + ",") >= 0)
                                    continue;
                                Log.i(TAG, "a.sysID:" + a.getSysID());
                                a.setItemType(1);
                                mAdapter.addData(pos + 1, a);
                                mAdapter.notifyDataSetChanged();
                                strQA.append("," + a.getSysID() + ",");
                            }
                        }
                    }

                } else {
                    mesage = "回复失败，请稍后再试";
                }
            } else {
                mesage = "网络错误，请稍后再试";
            }

            if (!mesage.isEmpty()) {
                Toast.makeText(getActivity(), mesage, Toast.LENGTH_SHORT).show();

            }
        }
    }


    /**
     * Empty text shows a toast and starts no task; otherwise a save starts unless one is still
     * running.
     */
    private void settingDocumentQA(int pos, String Content, Boolean IsEdit) {
        if (!Content.isEmpty()) {
            if (taskSettingDocumentQA == null || taskSettingDocumentQA.getStatus() == CustomAsyncTask.Status.FINISHED) {
                taskSettingDocumentQA = new TaskSettingDocumentQA(pos, Content, IsEdit);
                AddTask(taskSettingDocumentQA);
                ExecutePendingTask();
            }
        } else {
            Toast.makeText(getActivity(), "内容不能为空", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Adds or removes the current user's like on one entry; IsRemove is the liked state read when
     * the icon was tapped.
     */
    private class TaskSettingQALikes extends CustomAsyncTask {
        private int QAID;
        private int pos;
        private Boolean IsRemove;

        TaskSettingQALikes(int QAID, int pos, Boolean IsRemove) {
            this.QAID = QAID;
            this.pos = pos;
            this.IsRemove = IsRemove;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            EduQALikesBLL eduQALikesBLL = new EduQALikesBLL();
            ArrayList<EduQALikes> lsL = new ArrayList<>();
            EduQALikes l = new EduQALikes();
            l.setCreatedBy(mUserID);
            l.setQAID(QAID);
            lsL.add(l);
            if (IsRemove) return eduQALikesBLL.RemoveQALikes(lsL);
            else return eduQALikesBLL.SettingQALikes(lsL);

        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String mesage = "";
            Boolean result = (Boolean) o;
            if (result != null && result) {
                EduQAVirtual q = (EduQAVirtual) mAdapter.getData().get(pos);
                // The row is updated on the spot (count ±1 and the liked flag) rather than
                // reloaded, so a like changes the count from 4 to 5 and an unlike from 5 to 4.
                if (IsRemove) {
                    q.setLikedCount(q.getLikedCount() - 1);
                    q.setLikedOfSpecialUser(false);
                } else {
                    q.setLikedCount(q.getLikedCount() + 1);
                    q.setLikedOfSpecialUser(true);
                }
                mAdapter.notifyItemChanged(pos);

            } else if (result == null) {
                mesage = "网络错误，请稍后再试";
            } else if (!result) {
                mesage = IsRemove ? "取消点赞失败，请稍后再试" : "点赞失败，请稍后再试";

            }
            if (!mesage.isEmpty()) {
                Toast.makeText(getActivity(), mesage, Toast.LENGTH_SHORT).show();

            }

        }
    }


    private class TaskRemoveQA extends CustomAsyncTask {
        private int pos;
        private EduQA q;

        TaskRemoveQA(int pos) {
            this.pos = pos;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            q = (EduQA) mAdapter.getData().get(pos);
            EduQA eduQA = new EduQA();
            // Deleting a top-level question marks its whole group by GroupID, while deleting a
            // reply marks only that reply by SysID.
            if (q.getParentID() == 0) {
                eduQA.setGroupID(q.getGroupID());
            } else {
                eduQA.setSysID(q.getSysID());
            }
            eduQA.setUpdatedBy(mUserID);
            ArrayList<EduQA> lsQas = new ArrayList<>();
            lsQas.add(eduQA);
            return eduQABLL.MarkDeletedQA(lsQas);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Boolean done = (Boolean) result;
            String mesage = "";
            if (done == null) {
                mesage = "删除失败，请检查网络";
            } else {
                mesage = done ? "删除成功" : "删除失败,请稍后再试";
                // Only a confirmed deletion removes the row at pos from the adapter; null and
                // false leave the list unchanged and only show a message.
                if (done) {
                    mAdapter.getData().remove(pos);
                    mAdapter.notifyItemRemoved(pos);
                    mAdapter.notifyDataSetChanged();
                }
            }
            if (!mesage.isEmpty()) {
                Toast.makeText(getActivity(), mesage, Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Starts a fetch of the page in iPageIndex unless one is still running.
     */
    private void getData() {
        if (taskGetGroupDocumentQAPageListWhere == null || taskGetGroupDocumentQAPageListWhere.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetGroupDocumentQAPageListWhere = new TaskGetGroupDocumentQAPageListWhere();
            AddTask(taskGetGroupDocumentQAPageListWhere);
            ExecutePendingTask();
        }

    }


    /**
     * Loads page iPageIndex for the document and user, returning null when there is no network or
     * no content; TOTAL_COUNTER is updated on the background thread before the page is returned.
     */
    private class TaskGetGroupDocumentQAPageListWhere extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            if (IsNetWorkConnected()) {
                PagingInfo<ArrayList<EduQAVirtual>> pagingResult = eduQABLL.GetGroupDocumentQAPageListWhereByDocumentID(mDocument.getSysID() + "", mUserID + "", iPageIndex, iPageSize);
                if (pagingResult != null && pagingResult.getContent() != null) {
                    TOTAL_COUNTER = pagingResult.getTotalCount();
                    return pagingResult.getContent();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ArrayList<EduQAVirtual> lsG = (ArrayList<EduQAVirtual>) o;
            // A failed load shows the error view and sets isErr, which blocks further load-more
            // attempts until a refresh.
            if (o == null) {
                isErr = true;
                mAdapter.setEmptyView(errorView);
            } else {
                if (iPageIndex == 1 && lsG.size() == 0) {
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.setNewData(null);
                } else {
                    // Item type follows the parent ID: 0 for a top-level question and 1 for a
                    // reply, which the adapter renders differently.
                    for (EduQAVirtual q : lsG) {
                        if (q.getParentID() == 0)
                            q.setItemType(0);
                        else
                            q.setItemType(1);
                    }
                    // Page 1 replaces the list, so strQA is emptied with it; otherwise the
                    // reloaded IDs would all be skipped as duplicates.
                    if (iPageIndex == 1) {
                        strQA = new StringBuffer();
                        if (lsG.size() >= 0) {
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                        mAdapter.setNewData(null);
                    }
                    ArrayList<EduQAVirtual> lsNewQA = new ArrayList<>();
                    // IDs already shown are skipped, including replies inserted locally after a
                    // post, so a later page does not add them again.
                    for (EduQAVirtual a : lsG) {
                        if (strQA.indexOf("," + a.getSysID() + ",") >= 0)
                            continue;
                        lsNewQA.add(a);
                        strQA.append("," + a.getSysID() + ",");
                    }
                    mAdapter.addData(lsNewQA);


                }

            }
            // Only top-level rows are counted: 3 questions with 5 replies give CUR_COUNTER 3,
            // which onLoadMoreRequested compares with TOTAL_COUNTER.
            int counter = 0;
            for (MultiItemEntity al : mAdapter.getData()) {
                if (al.getItemType() == 0)
                    counter++;
            }
            CUR_COUNTER = counter;
            Log.i(TAG, "CUR_COUNTER:" + CUR_COUNTER);
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // The load-more footer is reset after every load, including failed ones.
            mAdapter.loadMoreComplete();
        }
    }


    @Override
    public void onRefresh() {
        if (mDocument != null) {
            mAdapter.setEnableLoadMore(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(true);
                    // Paging is reset only when the load starts, so a running task keeps its page index.
                    if (taskGetGroupDocumentQAPageListWhere == null || taskGetGroupDocumentQAPageListWhere.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        TOTAL_COUNTER = 0;
                        iPageIndex = 1;
                        isErr = false;
                        getData();
                    }
                    mAdapter.setEnableLoadMore(true);
                }
            }, delayMillis);
        } else {
            // With no document there is nothing to load, so the empty view is shown and the
            // refresh spinner is stopped.
            mAdapter.setEmptyView(notDataView);
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

        }


    }


    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer rows than one page means everything fit on page 1, so loading ends and the swipe
        // refresh is turned back on.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // When every counted question is loaded, load more ends; with mLoadMoreEndGone false
            // the footer stays visible.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                if (!isErr) {
                    if (taskGetGroupDocumentQAPageListWhere == null || taskGetGroupDocumentQAPageListWhere.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        iPageIndex++;
                        getData();
                    }
                } else {
                    // After a failed load, the footer shows failure instead of retrying, until
                    // onRefresh clears isErr.
                    mAdapter.loadMoreFail();
                }

            }
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

}
