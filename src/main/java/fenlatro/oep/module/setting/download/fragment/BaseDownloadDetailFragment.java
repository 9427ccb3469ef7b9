/*
 * Holds a shared detail-list adapter for download screens and forwards list, selection and
 * edit-mode calls to it. It also links the fragment to its host activity. The host must implement
 * the nested listener interface. The listener is captured on attach, released on detach, and
 * receives the bundles sent through onButtonPressed.
 */
package fenlatro.oep.module.setting.download.fragment;

import android.content.Context;
import android.os.Bundle;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.module.base.BaseDownloadFragment;
import fenlatro.oep.module.setting.download.adapter.DownloadDetailAdapter;

/**
 * 该类主要定义了一些抽象的基类数据和方法
 */
public abstract class BaseDownloadDetailFragment extends BaseDownloadFragment {
    private OnFragmentInteractionListener mListener;

    /**
     * Assigned by subclasses. Every delegate below dereferences it, so none of them may be called
     * before the subclass creates the adapter.
     */
    public DownloadDetailAdapter mAdapter;

    public BaseDownloadDetailFragment() {
        // Required empty public constructor
    }

    public int getListSize() {
        return mAdapter.getData().size();
    }

    public List<MultiItemEntity> getList() {
        return mAdapter.getData();
    }

    public List<MultiItemEntity> getSelectList() {
        return mAdapter.getSelectList();
    }

    public void setSelectList(Boolean aBoolean) {
        mAdapter.setSelectList(aBoolean);
    }

    public MultiItemEntity getItem(int position) {
        return mAdapter.getItem(position);
    }

    public void setIsEdit(Boolean isEdit) {
        mAdapter.setIsEdit(isEdit);
    }

    public void setAllSelect(Boolean allSelect) {
        mAdapter.setAllSelect(allSelect);
    }

    public void setEditAndAllSelect(boolean isEdit, boolean isAllSelect) {
        mAdapter.setEditAndAllSelect(isEdit, isAllSelect);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the listener fails at once with a RuntimeException,
        // instead of later messages being silently dropped.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onButtonPressed(Bundle bundle) {
        // The listener is null between detach and the next attach, so bundles sent in that window
        // are dropped.
        if (mListener != null) {
            mListener.onFragmentInteraction(bundle);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Bundle bundle);
    }
}
