/*
 * Shows the newest news items as a short one-column list. When the view is created, a background
 * task asks CmmNewsDAL for page 1 with a page size of 4. When it finishes, the adapter gets the
 * items, an empty placeholder or an error placeholder. Tapping a row opens NewsPageListDetails and
 * passes the tapped CmmNewsVirtual as a Serializable extra under the key "item", which that
 * activity reads back under the same key.
 */
package fenlatro.oep.module.cmm.cmmNews;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.CmmNewsPageListdapter;
import fenlatro.oep.dal.CmmNewsDAL;
import fenlatro.oep.entity.CmmNewsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseFragment;

public class NewsPageFragment extends BaseFragment {


    @ViewInject(R.id.rv_fragment)
    private RecyclerView rv_fragment;
    private View view;
    private View mEmptyView;
    private View mErrorView;
    /**
     * Created with no data, so the list stays blank until onPostExecute fills it or sets a
     * placeholder.
     */
    private CmmNewsPageListdapter cmmNewsPageListPageAdapter;
    /**
     * Kept so that a new load starts only when there was no earlier load or the earlier one has
     * FINISHED.
     */
    private TaskCmmNewsPageList taskCmmNewsPageList;


    public static Fragment newInstance() {
        NewsPageFragment fragment = new NewsPageFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_pagelistfragment, container, false);
        x.view().inject(this, view);

        // Must come after the injection above, because rv_fragment is null until then. The
        // RecyclerView's parent is passed only so that layout params resolve, and attachToRoot is
        // false so the placeholders are not added to the layout.
        mEmptyView = inflater.inflate(R.layout.empty_view, (ViewGroup) rv_fragment.getParent(), false);
        mErrorView = inflater.inflate(R.layout.error_view, (ViewGroup) rv_fragment.getParent(), false);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        rv_fragment.setLayoutManager(manager);
        cmmNewsPageListPageAdapter = new CmmNewsPageListdapter(null);
        rv_fragment.setAdapter(cmmNewsPageListPageAdapter);

        cmmNewsPageListPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so the item matches the row
                // that was tapped.
                CmmNewsVirtual cmmInfoNew = (CmmNewsVirtual) adapter.getData().get(position);
                // 首页新闻中的跳转到新闻页面中的详情
                Intent intent = new Intent(getActivity(), NewsPageListDetails.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", cmmInfoNew);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        TaskCmmNewsPageList();
        return view;
    }

    private void TaskCmmNewsPageList() {
        // A task that is still pending or running is left alone, so repeated calls do not start a
        // parallel request.
        if (taskCmmNewsPageList == null || taskCmmNewsPageList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskCmmNewsPageList = new TaskCmmNewsPageList();
            this.AddTask(taskCmmNewsPageList);
            this.ExecutePendingTask();
        }
    }

    private class TaskCmmNewsPageList extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            CmmNewsDAL newsDAL = new CmmNewsDAL();
            PagingInfo<ArrayList<CmmNewsVirtual>> al = newsDAL.GetCmmNewsPageListWhere(null, 1, 4);
            // A missing PagingInfo becomes null here, and onPostExecute treats null as an error
            // rather than as an empty list.
            return al != null ? al.getContent() : null;
        }

        @Override
        protected void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            ArrayList<CmmNewsVirtual> al = (ArrayList<CmmNewsVirtual>) obj;
            if (al != null) {
                // An empty list and null are handled apart: an empty list shows mEmptyView and
                // only null shows mErrorView.
                if (al.size() > 0) {
                    cmmNewsPageListPageAdapter.setNewData(al);
                } else {
                    cmmNewsPageListPageAdapter.setEmptyView(mEmptyView);
                }
            } else {
                cmmNewsPageListPageAdapter.setEmptyView(mErrorView);
            }
        }
    }


}
