/*
 * Lists local image folders. Unlike the document and video tabs, it queries FileManager directly
 * inside onCreateView on the calling thread, with no background task. It then chooses between the
 * error view, the empty view and the folder rows from the result.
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

import fenlatro.oep.adapter.FileAdapter;
import fenlatro.oep.entity.file.ImgFolderBean;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.utils.FileManager;

/**
 * Function: 本机文件-图片文件夹
 */
public class FileManageImageFragment extends BaseFragment {

    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private FileAdapter mAdapter;
    private View mErrorView;
    private View mEmptyView;

    public static FileManageImageFragment newInstance() {
        return new FileManageImageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fenlatro.oep.R.layout.layout_recyclerview, container, false);
        x.view().inject(this, view);

        mEmptyView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        // The adapter is created and cleared first, so the folder lookup below appends to an empty
        // list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new FileAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setNewData(null);

        // This query runs synchronously while the view is being created, so the view is not
        // returned until it completes.
        List<ImgFolderBean> folders = FileManager.getInstance(getActivity()).getImageFolders();
        // A null result shows the error view and an empty list shows the empty view. Otherwise
        // every folder bean is appended to the adapter.
        if (folders == null) {
            mAdapter.setEmptyView(mErrorView);
        } else if (folders.size() == 0) {
            mAdapter.setEmptyView(mEmptyView);
        } else {
            mAdapter.addData(folders);
        }
        return view;
    }
}
