/*
 * Lists local files by type in a single RecyclerView. After the activity is created, a background
 * task asks FileManager for the files of type 0. When the result arrives, a null result shows the
 * error view, an empty list shows the empty view, and otherwise the files are appended to the
 * adapter.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow.fileManage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.FileAdapter;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.utils.FileManager;

/**
 * Function: 本机文件-按文件类型搜索
 */
public class FileManageByTypeFragment extends BaseFragment {

    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private FileAdapter mAdapter;
    private View mErrorView;
    private View mEmptyView;

    public static FileManageByTypeFragment newInstance() {
        return new FileManageByTypeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fenlatro.oep.R.layout.layout_recyclerview, container, false);
        x.view().inject(this, view);

        // Both placeholders are inflated against the RecyclerView's parent without being attached,
        // ready to be set as the adapter's empty view.
        mEmptyView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Each call sets a new adapter and starts a new task, so the list is rebuilt from scratch
        // every time the activity is created.
        super.onActivityCreated(savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new FileAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // Clears the adapter so that addData in the task appends to an empty list.
        mAdapter.setNewData(null);

        AddTask(new Task());
        ExecutePendingTask();
    }

    private class Task extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // FileManager is obtained with the fragment's activity, which is read on the
            // background thread when the task runs.
            return FileManager.getInstance(getActivity()).getFilesByType(0);
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            List list = (List) data;
            // Null means the lookup failed and shows the error view. An empty list shows the empty
            // view, and only a non-empty list adds rows.
            if (list == null) {
                mAdapter.setEmptyView(mErrorView);
            } else if (list.size() == 0) {
                mAdapter.setEmptyView(mEmptyView);
            } else {
                mAdapter.addData(list);
            }
        }
    }
}
