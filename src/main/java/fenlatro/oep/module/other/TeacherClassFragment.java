/*
 * Shows a paged, pull-to-refresh list of one teacher's classes. Each class row can be expanded to
 * list its courses, and tapping a course opens its document screen. onRefresh and
 * onLoadMoreRequested call GetData, which queues a TaskTeacherClassCourse. That task fetches one
 * page filtered by the teacher ID plus the map passed to update, wraps each class as an expandable
 * parent, and replaces or appends the adapter data. Tapping a parent with no children starts a
 * TaskTeacherCourseClassCourse, which fills the parent's sub items and then toggles it, using the
 * position, parent and loading flag saved in fields by the click handler.
 */
package fenlatro.oep.module.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.BaseFragmentPagerAdapter;
import fenlatro.oep.adapter.TeacherClassAdapter;
import fenlatro.oep.bll.EduClassesBLL;
import fenlatro.oep.bll.EduCoursePropertyBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.ExpParent.ExpParentEduClassCourse;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.oep.document.DocTabActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.view.dialog.LoadingDialog;

public class TeacherClassFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseFragmentPagerAdapter.UpdateAble {

    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    private static final String ARG_TEACHERID = "TeacherID";

    /**
     * Stays 0 when the fragment has no arguments; both background queries send it as
     * HeadTeacherID.
     */
    private int mTeacherID = 0;
    /**
     * Set by the list task on each page load; onPostExecute treats null here as a failure even if
     * class rows came back.
     */
    private SchoolYearMonthInfo mSchoolYearMonth = null;
    /**
     * Extra query conditions from update. They are merged after HeadTeacherID with putAll, so a
     * "HeadTeacherID" key in this map overrides the teacher ID.
     */
    private HashMap<String, Object> mFillist = new HashMap<>();

    @ViewInject(R.id.list)
    private RecyclerView mRecyclerView;
    private TeacherClassAdapter mAdapter;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.cur_count)
    private TextView mTvCurCount;
    @ViewInject(R.id.total_count)
    private TextView mTvTotalCount;
    @ViewInject(R.id.scroll_to_top)
    private LinearLayout mLlScrollToTop;

    //item加载失败处理标志
    private boolean isErr;
    //分页参数
    private int iPageIndex = 1;
    /**
     * Page size, and also the threshold in onLoadMoreRequested: a list with fewer than 20 rows is
     * taken to have no further pages.
     */
    private int iPageSize = 20;
    /**
     * TOTAL_COUNTER is the server's total for the current query, and CUR_COUNTER is the adapter's
     * row count after the last result. For example, with 45 in total, pages of 20, 20 and 5 give
     * 45 >= 45, which stops paging.
     */
    private int TOTAL_COUNTER = 0;
    private int CUR_COUNTER = 0;

    private TaskTeacherClassCourse taskTeacherClassCourse;
    //展开列表时等待框
    private LoadingDialog dialog;
    /**
     * True while a course list is loading; onItemClick refuses another expansion with a toast
     * until onPostExecute or onCancelled clears it.
     */
    private boolean mLoadingCourse = false;
    private TaskTeacherCourseClassCourse taskTeacherCourseClassCourse;
    /**
     * Adapter position of the parent being loaded. The course task writes back and toggles at this
     * index when it finishes, so it must still refer to ItemParent then.
     */
    private int pos;
    private List<ExpParentEduClassCourse> positionParentItem = new ArrayList<>();
    /**
     * The tapped class row; the course task adds its sub items directly to this object.
     */
    private ExpParentEduClassCourse ItemParent;

    /**
     * notDataView is shown for an empty first page, and errorView whenever the list task yields no
     * usable result.
     */
    private View notDataView;
    private View errorView;


    public TeacherClassFragment() {
    }

    /**
     * Puts the teacher ID in the arguments Bundle so that onCreate can read it back.
     */
    public static TeacherClassFragment newInstance(int TeacherID) {
        TeacherClassFragment fragment = new TeacherClassFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TEACHERID, TeacherID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTeacherID = getArguments().getInt(ARG_TEACHERID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_teacher_class_list, container, false);
        // Fills the @ViewInject fields from the inflated view; every use of them below depends on
        // this running first.
        x.view().inject(this, mView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Set the adapter
        Context context = mView.getContext();

        // The adapter starts without data; the first page comes from the onRefresh call in
        // onActivityCreated.
        mAdapter = new TeacherClassAdapter(null, getActivity());
        //必须先开启，才会有上拉加载
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });

        mAdapter.setOnItemClickListener(this);

        // The recycler's parent is passed only for layout parameters; these views are not attached
        // here.
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        dialog = new LoadingDialog(context, getResources().getString(R.string.loading));

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first load is triggered once the activity exists, starting from page 1.
        onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while the page index resets, and switched back on right after
        // GetData queues the task, not when the task finishes.
        mAdapter.setEnableLoadMore(false);
        iPageIndex = 1;
        isErr = false;

        // Posting with a 0 delay runs the spinner and fetch on a later main-thread message instead
        // of inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                GetData();
                mAdapter.setEnableLoadMore(true);
            }
        }, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is held off while paging so both cannot run a list task at once; it is
        // turned back on in both branches.
        mSwipeRefreshLayout.setEnabled(false);
        // A list shorter than one page means the first page was also the last (for example 12 <
        // 20), so paging ends without a request.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd(true);
            } else {
                // isErr stays true until the next onRefresh, so after a failure each scroll to the
                // bottom only shows the failed-load footer.
                if (!isErr) {
                    // A page is requested only when no list task is running. The index is
                    // increased before GetData, so the new task reads the next page number.
                    if (taskTeacherClassCourse == null || taskTeacherClassCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        iPageIndex++;
                        GetData();
                    }
                } else {
                    mAdapter.loadMoreFail();
                }
            }

            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    private void GetData() {
        // Only one list task runs at a time; a first-page request cancels a running task, while a
        // later-page request made while one is still running is dropped, not queued.
        if (taskTeacherClassCourse != null && taskTeacherClassCourse.getStatus() != CustomAsyncTask.Status.FINISHED) {
            if (iPageIndex != 1) {
                return;
            }
            taskTeacherClassCourse.cancel(true);
        }
        taskTeacherClassCourse = new TaskTeacherClassCourse();
        // The task reads iPageIndex, iPageSize and mFillist when it runs, not when it is created.
        AddTask(taskTeacherClassCourse);
        ExecutePendingTask();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // The clicked view's tag picks the action: 0 handles a class row and 1 a course row; any
        // other tag does nothing.
        int type = (Integer) view.getTag();
        switch (type) {
            case 0:
                //展开父亲节点
                if (mLoadingCourse) {
                    Toast.makeText(getActivity(), R.string.applyExam_loading, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Position and item are kept in fields because the course task's completion
                // callback needs them later.
                this.pos = pos;
                ItemParent = (ExpParentEduClassCourse) adapter.getData().get(pos);
                positionParentItem.add(ItemParent);

                // Courses are fetched only while the parent has no children; after that a tap only
                // collapses or expands it.
                if (ItemParent.getSubItems() == null || ItemParent.getSubItems().size() == 0) {
                    Integer SysID;
                    SysID = ItemParent.getSysID();

                    String strHeadTeacherID;
                    Integer TeacherId = ItemParent.getHeadTeacherID();
                    int mTeacherID = this.mTeacherID;
                    // If this teacher is the class's head teacher the string is empty; otherwise
                    // it holds the teacher ID. For example, teacher 7 with head 7 gives "", and
                    // head 9 or null gives "7".
                    if (TeacherId != null && TeacherId > 0 && mTeacherID == TeacherId) {
                        strHeadTeacherID = "";
                    } else {
                        strHeadTeacherID = mTeacherID + "";
                    }
                    String ClassID = SysID + "";
                    // A new course task starts only if none is running; mLoadingCourse normally
                    // blocks a second tap before this point.
                    if (taskTeacherCourseClassCourse == null || taskTeacherCourseClassCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        dialog.show();
                        // Tapping outside cannot close the dialog; only the task's completion or
                        // cancellation dismisses it.
                        dialog.setCanceledOnTouchOutside(false);
                        mLoadingCourse = true;
                        taskTeacherCourseClassCourse = new TaskTeacherCourseClassCourse(strHeadTeacherID, ClassID);
                        AddTask(taskTeacherCourseClassCourse);
                        ExecutePendingTask();
                    }
                } else {
                    if (ItemParent.isExpanded()) {
                        adapter.collapse(this.pos);
                    } else {
                        adapter.expand(this.pos);
                    }
                }
                break;
            case 1: {
                //点击子节点,跳转到课程文档页面
                EduCoursePropertyVirtual Item = (EduCoursePropertyVirtual) adapter.getData().get(pos);
                Intent intentBookCenter = new Intent(getActivity(), DocTabActivity.class);
                Bundle bd = new Bundle();
                String courseCode = Item.getCourseCode();
                bd.putString("CourseCode", courseCode);
                bd.putInt("CourseID", Item.getSysID());
                bd.putString("CourseName", Item.getCourseName());
                intentBookCenter.putExtras(bd);
                startActivity(intentBookCenter);
                break;
            }
        }
    }

    @Override
    public void update(HashMap<String, Object> fillist) {

        // The map is kept by reference and merged into both task queries; the list then reloads
        // from page 1.
        mFillist = fillist;

        onRefresh();
    }

    @Override
    public void setCollapse() {
        // The null check covers calls made before onCreateView has created the adapter. The loop
        // re-reads the data size on every pass.
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                mAdapter.collapse(i);
            }
        }
    }

    /**
     * Fetches one page of the teacher's classes and converts the rows into expandable parent
     * items.
     */
    private class TaskTeacherClassCourse extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            ArrayList<EduClassesVirtual> lsResult = null;
            // With no network the result stays null, so onPostExecute takes the error branch.
            if (IsNetWorkConnected()) {
                StdSystemBLL stdSystemBLL = new StdSystemBLL();
                EduClassesBLL eduClassesBll = new EduClassesBLL();
                // The current school year and month are fetched with every page and used to work
                // out each class's term.
                mSchoolYearMonth = stdSystemBLL.GetSchoolYearMonth();

                int HeadTeacherID = mTeacherID;
                HashMap<String, Object> map = new HashMap<>();
                map.put("HeadTeacherID", HeadTeacherID);
                if (mFillist.size() > 0) {
                    map.putAll(mFillist);
                }

                PagingInfo<ArrayList<EduClassesVirtual>> info = eduClassesBll.GetTeacherCourseClassPageListWhere(map, iPageIndex, iPageSize);
                // TOTAL_COUNTER changes only on a usable response; after a failure it keeps its
                // previous value.
                if (info != null && info.getContent() != null) {
                    TOTAL_COUNTER = info.getTotalCount();
                    lsResult = info.getContent();
                }
            }
            return lsResult;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            ArrayList<EduClassesVirtual> lsData = (ArrayList<EduClassesVirtual>) o;
            // A null list or a missing school calendar counts as failure: it sets isErr and shows
            // the error view.
            if (lsData != null && mSchoolYearMonth != null) {
                // An empty first page clears the list and shows the empty view; an empty later
                // page appends nothing.
                if (iPageIndex == 1 && lsData.size() == 0) {
                    //显示空白界面
                    mAdapter.setEmptyView(notDataView);
                    mAdapter.setNewData(null);
                } else {
                    ArrayList<ExpParentEduClassCourse> lsClass = new ArrayList<>();
                    for (int i = 0; i < lsData.size(); i++) {
                        EduClassesVirtual Item = lsData.get(i);
                        ExpParentEduClassCourse ep = new ExpParentEduClassCourse();
                        ep.setSysID(Item.getSysID());
                        ep.setClassName(Item.getClassName());
                        ep.setHeadTeacherID(Item.getHeadteacher());
                        ep.setHeadTeacherName(Item.getHeadteacherName());
                        ep.setClassTerm(CommonHelper.GetSchoolTerm(Item.getMajoringRuleEnrolYear(), Item.getMajoringRuleEnrolMonth()
                                , mSchoolYearMonth.getCurrent().getSchoolYear(), mSchoolYearMonth.getCurrent().getSchoolMonth()));
                        ep.setCourseCount(Item.getCourseCount());
                        // Item type 0 marks a class parent row.
                        ep.setItemType(0);
                        lsClass.add(ep);
                    }

                    // Page 1 replaces the data and scrolls to the top; later pages are appended.
                    if (iPageIndex == 1) {
                        if (lsClass.size() >= 0) {
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                        mAdapter.setNewData(lsClass);
                    } else {
                        mAdapter.addData(lsClass);
                    }
                }
            } else {
                isErr = true;
                mAdapter.setEmptyView(errorView);
            }

            //当前已加载条数
            CUR_COUNTER = mAdapter.getData().size();
            // Stops the spinner started by onRefresh; loadMoreComplete then resets the load-more
            // footer.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Loads every course of one class for ItemParent. The constructor stores a teacher ID string
     * and the class ID.
     */
    private class TaskTeacherCourseClassCourse extends CustomAsyncTask {

        String strInstructionTeacherID = "";
        String strClassID = "";

        public TaskTeacherCourseClassCourse(String strInstructionTeacherID, String strClassID) {
            this.strInstructionTeacherID = strInstructionTeacherID;
            this.strClassID = strClassID;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            List<EduCoursePropertyVirtual> lsCourse = null;
            if (IsNetWorkConnected()) {
                EduCoursePropertyBLL eduCoursePropertyBLL = new EduCoursePropertyBLL();
                HashMap<String, Object> filter = new HashMap<>();
                // The filter combines the teacher ID and the class ID, then mFillist is merged
                // over them.
                filter.put("HeadTeacherID", mTeacherID);
                filter.put("ClassID", strClassID);
                if(mFillist.size() > 0){
                    filter.putAll(mFillist);
                }

                lsCourse = eduCoursePropertyBLL.GetTeacherCourseClassCourseAllListWhere(filter);
            }
            return lsCourse;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            mLoadingCourse = false;
            dialog.dismiss();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            dialog.dismiss();
            ArrayList<EduCoursePropertyVirtual> lsCourse = (ArrayList<EduCoursePropertyVirtual>) o;
            // On a null result no children are added, so the next tap on this parent tries the
            // fetch again.
            if (lsCourse != null) {
                // A header row of item type 3 is added before the courses; course rows get type 1.
                EduCoursePropertyVirtual Title = new EduCoursePropertyVirtual();
                Title.setItemType(3);
                ItemParent.addSubItem(Title);

                for (int i = 0; i < lsCourse.size(); i++) {
                    EduCoursePropertyVirtual Item = lsCourse.get(i);
                    Item.setItemType(1);
                    ItemParent.addSubItem(Item);
                }

                // Writes the filled parent back at the saved position and redraws the whole list.
                mAdapter.getData().set(pos, ItemParent);
                mAdapter.notifyDataSetChanged();
            }

            // Toggling happens whether or not courses arrived, and mLoadingCourse is cleared only
            // afterwards.
            if (ItemParent.isExpanded()) {
                mAdapter.collapse(pos);
            } else {
                mAdapter.expand(pos);
            }
            mLoadingCourse = false;
        }
    }
}
