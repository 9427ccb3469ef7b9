/*
 * Lists local video files. It builds the same RecyclerView and placeholders as the document tab,
 * but starts its background task directly from onCreateView. The task asks FileManager for the
 * videos and then shows the error view, the empty view or the rows, depending on the result.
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
 * Function: 本机文件-视频
 */
public class FileManageVideoFragment extends BaseFragment {

    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private FileAdapter mAdapter;
    private View mErrorView;
    private View mEmptyView;

    public static FileManageVideoFragment newInstance() {
        return new FileManageVideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fenlatro.oep.R.layout.layout_recyclerview, container, false);
        x.view().inject(this, view);

        mEmptyView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new FileAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        // Clears the adapter before the task starts, so that onPostExecute's addData appends to an
        // empty list rather than to stale rows.
        mAdapter.setNewData(null);

        // The task is started each time the view is created, so recreating the view loads the
        // videos again into the new adapter.
        AddTask(new Task());
        ExecutePendingTask();
        return view;
    }

    private class Task extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // getActivity is read on the background thread when the task runs, not when the task
            // is created.
            return FileManager.getInstance(getActivity()).getVideos();
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            List list = (List) data;
            // Null shows the error view and zero items show the empty view. Otherwise the whole
            // list is appended in one call.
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
