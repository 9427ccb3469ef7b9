/*
 * Shows the teaching-team teachers of one course in a four-column grid with pull-to-refresh.
 * onCreateView inflates and injects the layout once, then reuses that cached view; initView sets
 * up the adapter and grid and calls onRefresh. onRefresh waits 800 ms, then shows the spinner and
 * starts TaskGetTeachingTeamTeacher. The task loads the teachers for mCourseID and fills the
 * adapter, or shows an error or empty view. Tapping a teacher opens TeacherInfoActivity for that
 * teacher's SysID.
 */
package fenlatro.oep.module.oep.document.teacherTeam;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.BaseMultiSelectItemAdapter;
import fenlatro.oep.adapter.DocTeacherTeamAdapter;
import fenlatro.oep.bll.StdTeachersBLL;
import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.info.TeacherInfoActivity;
import fenlatro.oep.utils.PreferencesUtils;

public class DocTeacherTeamFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.fl)
    private FrameLayout fl;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TaskGetTeachingTeamTeacher taskGetTeachingTeamTeacher;
    private DocTeacherTeamAdapter mAdapter;
    //下拉刷新时间
    private int delayMillis = 800;
    private View view;
    private View notDataView;
    private View errorView;
    /**
     * Passed to loadMoreEnd after each non-empty load.
     */
    private boolean mLoadMoreEndGone = false;
    private EduDocumentVirtual mDocument;
    private int mUserID = 0;
private int mCourseID;
    /**
     * Arguments are attached only when document is non-null; with a null document, mCourseID stays
     * 0 and the fetch asks for course 0.
     */
    public static Fragment newInstance(EduDocumentVirtual document,int CourseID) {
        Fragment fragment = new DocTeacherTeamFragment();
        if (document != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("EduDocumentVirtual", document);
            bundle.putInt("CourseID",CourseID);
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Returning the cached view keeps injection, adapter setup and the first load to once per
        // fragment instance.
        if (view != null) {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_discuss, container, false);
        x.view().inject(this, view);
        // Empty and error views are inflated against the recycler's parent without being attached,
        // so they get fitting layout params while the adapter decides when to show them.
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        initView();
        if (getArguments() != null){
            mDocument = (EduDocumentVirtual) getArguments().getSerializable("EduDocumentVirtual");
            mCourseID = getArguments().getInt("CourseID");
        }
        mUserID = PreferencesUtils.getUserID();


        return view;
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new DocTeacherTeamAdapter(null, getActivity());
        mRecyclerView.setAdapter(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With a non-empty list each teacher takes one of the four columns; with a null or
                // empty list the single cell spans all 4, so the empty or error view fills the
                // row.
                return mAdapter.getData() != null && (mAdapter.getData() == null || mAdapter.getData().size() != 0) ? 1 : 4;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);


        mAdapter.setOnItemClickListener((BaseMultiSelectItemAdapter.OnMultiModeItemClickListener) (adapter, view, position) -> {
            StdTeachersVirtual teachersVirtual = mAdapter.getData().get(position);
            TeacherInfoActivity.startAty(getActivity(),teachersVirtual.getSysID());
        });
        // Triggers the first load. The fetch runs after the delay, so mCourseID, read from the
        // arguments further down in onCreateView, is already set by then.
        onRefresh();
    }

    private void getData() {
        // Starts a fetch only when none is in progress, so repeated pulls don't overlap.
        if (taskGetTeachingTeamTeacher == null || taskGetTeachingTeamTeacher.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetTeachingTeamTeacher = new TaskGetTeachingTeamTeacher();
            AddTask(taskGetTeachingTeamTeacher);
            ExecutePendingTask();

        }
    }
    @Override
    public void onRefresh() {
        // Load-more stays off while the refresh is pending and is turned back on once the fetch
        // has started.
        mAdapter.setEnableLoadMore(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                getData();
                mAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);


    }
    private class TaskGetTeachingTeamTeacher extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Without a network connection the task returns null, which onPostExecute shows as the
            // error view.
            if (IsNetWorkConnected()) {
                StdTeachersBLL bll = new StdTeachersBLL();
                HashMap<String,Object> map = new HashMap<>();
                map.put("CourseID",mCourseID);
                return bll.GetTeachingTeamTeacherAllListWhere(map);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<StdTeachersVirtual> list = (ArrayList<StdTeachersVirtual>) result;
            // null shows the error view; an empty list clears the data and shows the empty view;
            // otherwise the old data is replaced by the new list.
            if (list == null)
                mAdapter.setEmptyView(errorView);
            else if (list.size() == 0) {

                mAdapter.setEmptyView(notDataView);
                mAdapter.setNewData(null);
            } else {
                mAdapter.setNewData(null);
                mAdapter.addData(list);
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            // Stops the spinner whichever branch ran above.
            if (mSwipeRefreshLayout.isRefreshing())
                mSwipeRefreshLayout.setRefreshing(false);

        }
    }

}
