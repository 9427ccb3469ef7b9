/*
 * Lists one kind of favorited item in a two-column grid, with pull-to-refresh and paged load-more.
 * The source type from the arguments picks both the filter sent to the server and which detail
 * screen an item opens. onRefresh and onLoadMoreRequested share the page index, the counters, the
 * error flag and the single TaskReadingHistory field, and each starts a task only when none is
 * running. The task looks up the user's favorites package ID once and caches it, then fetches one
 * page of that package's details. onPostExecute then replaces or appends the adapter data,
 * depending on the page index.
 */
package fenlatro.oep.module.cmm.cmmFavorites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.MyReadingHistoryAdapter;
import fenlatro.oep.bll.EduPackageBLL;
import fenlatro.oep.bll.EduPackageDetailsBLL;
import fenlatro.oep.emun.PackageType;
import fenlatro.oep.entity.EduPackageDetailsVirtual;
import fenlatro.oep.entity.EduPackageVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.cmm.cmmLibrary.HotArticlesDetailsActivity;
import fenlatro.oep.module.cmm.cmmProfessionalCourses.ProfessionalCoursesDetailsActivity;
import fenlatro.oep.utils.PreferencesUtils;

public class MineFavoritesFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private View view;
    @ViewInject(R.id.rv_readingHistory)
    private RecyclerView rv_favorites;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private View mEmptyView;
    private View mErrorView;
    private TaskReadingHistory taskReadingHistory;
    private MyReadingHistoryAdapter avoritesAdapter;
    /**
     * Total item count reported by the server for the current query. CUR_COUNTER is how many items
     * the adapter holds, and load-more ends once CUR_COUNTER reaches this total.
     */
    private int TOTAL_COUNTER = 0;
    private int CUR_COUNTER = 0;
    /**
     * One-based page index. At 1 the next result replaces the list, and at higher values it is
     * appended.
     */
    private int iPageIndex = 1;
    private int iPageSize = 20;
    private int delayMillis = 800;
    /**
     * Set when a task returns null and reset only by onRefresh, so after a failure every load-more
     * reports failure until the user pulls to refresh.
     */
    private boolean isErr;
    /**
     * Passed to loadMoreEnd once all items are loaded. While it is false, the end footer stays
     * visible.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * Cached ID of the user's favorites package. It stays null until a task finds one, and later
     * tasks then skip the lookup.
     */
    private Integer mPackageID = null;
    /**
     * 1 for the course tab and 2 for the library tab, as FavoritesActivity passes them. It stays 0
     * when the fragment has no arguments.
     */
    private int PackageSourceType = 0;

    /**
     * Stores the source type in the arguments bundle so that it survives fragment re-creation;
     * onCreateView reads it back from there.
     */
    public static Fragment newInstance(int PackageSourceType) {
        MineFavoritesFragment fragment = new MineFavoritesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("PackageSourceType", PackageSourceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.favoritesfragment, container, false);
        x.view().inject(this, view);//必须写在onCreateView里面
        if (getArguments() != null) {
            PackageSourceType = getArguments().getInt("PackageSourceType");
        }
        // The empty and error views take their layout params from the list's parent but are not
        // attached to it; the adapter shows one of them when it has no data.
        mEmptyView = inflater.inflate(R.layout.empty_view, (ViewGroup) rv_favorites.getParent(), false);
        mErrorView = inflater.inflate(R.layout.error_view, (ViewGroup) rv_favorites.getParent(), false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rv_favorites.setLayoutManager(gridLayoutManager);
        // Starts with no data, and the first task result fills it through setNewData.
        avoritesAdapter = new MyReadingHistoryAdapter(null);
        avoritesAdapter.setOnLoadMoreListener(this, rv_favorites);
        rv_favorites.setAdapter(avoritesAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        avoritesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast from the adapter data, so the adapter must hold only
                // EduPackageDetailsVirtual objects, which is what onPostExecute supplies.
                EduPackageDetailsVirtual eduPackageDetailsVirtual = (EduPackageDetailsVirtual) adapter.getData().get(position);
                // Source type 1 opens the course detail screen with the course code, name and ID.
                // Any other value opens the article detail screen with the name and description.
                if (PackageSourceType == 1) {
                    Intent intent = new Intent(getActivity(), ProfessionalCoursesDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("CourseCode", eduPackageDetailsVirtual.getSourceCode());
                    bundle.putString("CourseName", eduPackageDetailsVirtual.getSourceName());
                    bundle.putInt("CourseID", eduPackageDetailsVirtual.getSourceID());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), HotArticlesDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("ArticleName", eduPackageDetailsVirtual.getSourceName());
                    bundle.putString("ArticleDescription", eduPackageDetailsVirtual.getSourceDescription());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // A user who is not logged in sees the empty view and no request is made. Otherwise the
        // first page loads as if the user had pulled to refresh.
        if (PreferencesUtils.getIsUnLogin()) {
            avoritesAdapter.setEmptyView(mEmptyView);
        } else {
            onRefresh();
        }
        return view;
    }

    private void ReadingHistory() {
        // Prevents overlapping loads: a new task is queued only if none exists or the last one has
        // finished, and otherwise the call does nothing.
        if (taskReadingHistory == null || taskReadingHistory.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskReadingHistory = new TaskReadingHistory();
            AddTask(taskReadingHistory);
            ExecutePendingTask();
        }
    }

    @Override
    public void onRefresh() {
        // Paging is reset to page 1 when the load starts after delayMillis (800 ms), and load-more
        // is turned back on only then.
        avoritesAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The spinner is shown even when the guard below skips the load; the running
                // task's onPostExecute hides it.
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (taskReadingHistory == null || taskReadingHistory.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    ReadingHistory();
                }
                avoritesAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // A first page shorter than the page size (20) means there is nothing more, so load-more
        // is ended and hidden. Swipe refresh is enabled again in this branch too.
        if (avoritesAdapter.getData().size() < iPageSize) {
            //初始加载的项目少于指定项目时关闭上拉加载更多功能
            avoritesAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // Example: with TOTAL_COUNTER at 45 and two pages of 20 loaded, 40 < 45, so page 3 is
            // requested. Once it adds 5 items, CUR_COUNTER is 45 and the next request ends
            // load-more.
            if (CUR_COUNTER >= TOTAL_COUNTER) {//数据全部加载完毕

                avoritesAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                if (!isErr) {//成功获取更多数据
                    if (taskReadingHistory == null || taskReadingHistory.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        // Incremented before the task starts because doInBackground reads
                        // iPageIndex when it builds the request.
                        iPageIndex++;
                        ReadingHistory();
                    }
                } else {//获取更多数据失败
                    // Tells the adapter the load failed so that it shows its load-failed footer.
                    avoritesAdapter.loadMoreFail();
                }
            }
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    private class TaskReadingHistory extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // The package lookup runs only while mPackageID is null. It asks for page 1, with page
            // size 1, of the Favorites packages owned by the current user.
            if (mPackageID == null) {
                EduPackageBLL eduPackageBLL = new EduPackageBLL();
                HashMap<String, Object> MapCondition = new HashMap<String, Object>();
                MapCondition.put("PackageType", PackageType.Favorites.value());
                MapCondition.put("OwnerID", PreferencesUtils.getUserID());
                PagingInfo<ArrayList<EduPackageVirtual>> PagingInfoEduPackageList = eduPackageBLL.GetPackagePageListWhere(MapCondition, 1, 1);
                ArrayList<EduPackageVirtual> eduPackageList = PagingInfoEduPackageList != null ? PagingInfoEduPackageList.getContent() : null;
                if (eduPackageList != null && eduPackageList.size() > 0) {
                    // mPackageID ends up as the SysID of the last package in the returned list.
                    for (EduPackageVirtual eduPackageVirtual : eduPackageList) {
                        mPackageID = eduPackageVirtual.getSysID().intValue();
                    }
                }
            }

            // If no package was found, nothing is fetched and null is returned, which
            // onPostExecute treats as an error.
            if (mPackageID != null) {
                EduPackageDetailsBLL eduPackageDetailsBLL = new EduPackageDetailsBLL();
                HashMap<String, Object> mapCondition = new HashMap<String, Object>();
                mapCondition.put("PackageSourceType", PackageSourceType);
                mapCondition.put("PackageID", mPackageID);
                PagingInfo<ArrayList<EduPackageDetailsVirtual>> eduPackagePagingInfo = eduPackageDetailsBLL.GetPackageDetailsPageListWhere(mapCondition, iPageIndex, iPageSize);
                if (eduPackagePagingInfo != null) {
                    if (eduPackagePagingInfo.getContent() != null) {
                        // The total is updated only when content is present; a null content keeps
                        // the previous total and the method returns null.
                        TOTAL_COUNTER = eduPackagePagingInfo.getTotalCount();
                        return eduPackagePagingInfo.getContent();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            // A null result means no package was found, there was no paging info, or there was no
            // content.
            ArrayList<EduPackageDetailsVirtual> eduPackageDetailsList = (ArrayList<EduPackageDetailsVirtual>) object;
            if (eduPackageDetailsList == null) {
                isErr = true;
                avoritesAdapter.setEmptyView(mErrorView);
            } else {
                // An empty first page clears the list and shows the empty view, while an empty
                // later page adds nothing.
                if (eduPackageDetailsList.size() == 0 && iPageIndex == 1) {
                    avoritesAdapter.setNewData(null);
                    avoritesAdapter.setEmptyView(mEmptyView);
                } else {
                    if (iPageIndex == 1) {
                        avoritesAdapter.setNewData(eduPackageDetailsList);
                    } else {
                        avoritesAdapter.addData(eduPackageDetailsList);
                    }
                }
            }
            // Recounted from the adapter after every result, errors included, so the load-more
            // check compares against what is displayed.
            CUR_COUNTER = avoritesAdapter.getData().size();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Runs for every outcome so the adapter leaves its loading state and accepts the next
            // load-more request.
            avoritesAdapter.loadMoreComplete();
        }
    }
}
