/*
 * Lists policy documents in a one-column RecyclerView and opens a detail screen when an item is
 * tapped. onCreateView inflates and binds the view, prepares the empty and error placeholders,
 * attaches an adapter with no data and starts the background load. When the task finishes, it
 * picks the data, the empty view or the error view. A click listener passes the tapped document,
 * as a Serializable extra, to CmmPolicyListDetailsActivity.
 */
package fenlatro.oep.module.cmm.cmmPolicyDocuments;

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
import fenlatro.oep.adapter.CmmPolicyFragmentAdapter;
import fenlatro.oep.dal.CmmPolicyDocumentsDAL;
import fenlatro.oep.entity.CmmPolicyDocumentsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseFragment;

public class CmmPolicyFragment extends BaseFragment {
    /**
     * Shared between the load task, which fills it, and the click listener, which reads the tapped
     * item from it.
     */
    private CmmPolicyFragmentAdapter mAdapter;
    private TackCmmPolicyDocuments tackCmmPolicyDocuments;
    @ViewInject(R.id.rv_fragment)
    private RecyclerView rv_fragment;
    private View view;
    private View mEmptyView;
    private View mErrorView;


    /**
     * The arguments Bundle is empty, so every instance is configured the same.
     */
    public static Fragment newInstance() {
        CmmPolicyFragment pageFragment = new CmmPolicyFragment();

        Bundle bundle = new Bundle();
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_pagelistfragment, container, false);
        x.view().inject(this, view);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        // Inflated with the list's parent for layout parameters and attachToRoot set to false,
        // because the adapter decides where to show it.
        mEmptyView = inflater.inflate(R.layout.empty_view, (ViewGroup) rv_fragment.getParent(), false);
        mErrorView = inflater.inflate(R.layout.error_view, (ViewGroup) rv_fragment.getParent(), false);
        rv_fragment.setLayoutManager(gridLayoutManager);

        // The adapter starts with null data, so the list is blank until onPostExecute runs.
        mAdapter = new CmmPolicyFragmentAdapter(null);
        rv_fragment.setAdapter(mAdapter);
        TaskCmmNewsPageList();
        // Registering the listener after the task has started still works, because onPostExecute
        // is delivered later on the main thread.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data at the clicked position, so it
                // always matches what is on screen.
                CmmPolicyDocumentsVirtual item = (CmmPolicyDocumentsVirtual) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), CmmPolicyListDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The key "item" must match the key CmmPolicyListDetailsActivity reads, both in
                // intView and in its background task.
                bundle.putSerializable("item", item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return view;
    }

    private void TaskCmmNewsPageList() {
        // Skips starting a load while an earlier task is still pending or running.
        if (tackCmmPolicyDocuments == null || tackCmmPolicyDocuments.getStatus() == CustomAsyncTask.Status.FINISHED) {
            tackCmmPolicyDocuments = new TackCmmPolicyDocuments();
            AddTask(tackCmmPolicyDocuments);
            ExecutePendingTask();
        }
    }


    private class TackCmmPolicyDocuments extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            CmmPolicyDocumentsDAL cmmPolicyDocumentsDAL=new CmmPolicyDocumentsDAL();
            // No filter is given, and the fixed arguments 1 and 4 go to the paged query.
            PagingInfo<ArrayList<CmmPolicyDocumentsVirtual>> cmmPolicyDocuments=cmmPolicyDocumentsDAL.GetCmmPolicyDocumentsPageListWhere(null,1,4);
            if (cmmPolicyDocuments !=null){
                return   cmmPolicyDocuments.getContent();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Example: two documents give setNewData, zero documents give the empty view, and a
            // null page result gives the error view.
            ArrayList<CmmPolicyDocumentsVirtual>lm=(ArrayList<CmmPolicyDocumentsVirtual>)o;
            if (lm != null) {
                if (lm.size() > 0) {
                    mAdapter.setNewData(lm);
                }else {
                    mAdapter.setEmptyView(mEmptyView);
                }
            }else {
                mAdapter.setEmptyView(mErrorView);
            }

        }
    }
}
