/*
 * Shows a short, fixed preview of local-culture items in a single-column list. When the view is
 * created it sets up the RecyclerView and adapter, makes a tap on a row open
 * LocalCultruesPageDetails with that row's item, and starts one background fetch. The fetch always
 * asks for page 1 with four items, and its result decides what the adapter shows: the items, the
 * empty view or the error view. There is no paging or refresh, so the list is loaded once per
 * created view.
 */
package fenlatro.oep.module.cmm.cmmLocalCultrues;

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
import fenlatro.oep.adapter.CmmLocalCultruesFragmentAdapter;
import fenlatro.oep.dal.CmmLocalCultruesDAL;
import fenlatro.oep.entity.CmmLocalCultruesVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseFragment;

public class LocalCultruesPageFragment extends BaseFragment {
   private View view;
   CmmLocalCultruesFragmentAdapter cmmLocalCultruesFragmentAdapter;
    @ViewInject(R.id.rv_fragment)
    private RecyclerView rv_fragment;
    /**
     * Last fetch task started; kept so a new one is made only when none exists or the previous one
     * has FINISHED.
     */
    private TackCmmLocalCultruesPageList taskCmmLocalCultruesPageList;
    private View mEmptyView;
    private View mErrorView;

    public static Fragment newInstance() {
        LocalCultruesPageFragment fragment = new LocalCultruesPageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_pagelistfragment, container, false);
        x.view().inject(this, view);

        // Both views are inflated against the RecyclerView's parent for layout params but not
        // attached (false); onPostExecute hands one of them to the adapter as its empty view.
        mEmptyView = inflater.inflate(R.layout.empty_view, (ViewGroup) rv_fragment.getParent(), false);
        mErrorView = inflater.inflate(R.layout.error_view, (ViewGroup) rv_fragment.getParent(), false);


        // A span count of 1 turns the grid into a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        rv_fragment.setLayoutManager(gridLayoutManager);



        // The adapter starts with no data; rows arrive later through setNewData in onPostExecute.
        cmmLocalCultruesFragmentAdapter = new CmmLocalCultruesFragmentAdapter(null);
        rv_fragment.setAdapter(cmmLocalCultruesFragmentAdapter);
        cmmLocalCultruesFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CmmLocalCultruesVirtual item = (CmmLocalCultruesVirtual) adapter.getData().get(position);


                Intent intent =new Intent(getActivity(),LocalCultruesPageDetails.class);
                Bundle bundle=new Bundle();

                // The item travels as a Serializable under key "item", the same key
                // LocalCultruesPageDetails reads back.
                bundle.putSerializable("item",item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        TaskCmmNewsPageList();

        return view;
    }

    /**
     * At most one fetch runs at a time: a task that is still pending or running is left alone, and
     * no second one is queued.
     */
    private void TaskCmmNewsPageList() {
        if (this.taskCmmLocalCultruesPageList == null ||
                this.taskCmmLocalCultruesPageList.getStatus() == CustomAsyncTask.Status.FINISHED) {

            this.taskCmmLocalCultruesPageList = new TackCmmLocalCultruesPageList();
            this.AddTask(this.taskCmmLocalCultruesPageList);
            this.ExecutePendingTask();
        }

    }

    private class TackCmmLocalCultruesPageList extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {

            // Null filter, page 1, page size 4; a null PagingInfo becomes a null result, which
            // onPostExecute treats as failure.
            PagingInfo pagingInfo = new CmmLocalCultruesDAL().GetCmmLocalCultruesPageListWhere(null, 1, 4);
            return pagingInfo != null ? pagingInfo.getContent() : null;

        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // The result is null on failure or a list on success. For example, null gives the
            // error view, an empty list gives the empty view, and three items are shown as three
            // rows.
            ArrayList<CmmLocalCultruesVirtual> cmmLocalCultruesVirtuals = (ArrayList<CmmLocalCultruesVirtual>) o;
            if (cmmLocalCultruesVirtuals != null) {

                if (cmmLocalCultruesVirtuals != null && cmmLocalCultruesVirtuals.size() > 0) {
                    cmmLocalCultruesFragmentAdapter.setNewData(cmmLocalCultruesVirtuals);
                } else {
                    // A successful fetch with zero items shows the empty view, not the error view.
                    cmmLocalCultruesFragmentAdapter.setEmptyView(mEmptyView);
                }
            } else {
                cmmLocalCultruesFragmentAdapter.setEmptyView(mErrorView);
            }


        }
    }

}
