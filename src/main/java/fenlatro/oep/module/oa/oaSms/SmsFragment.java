/*
 * Shows SMS items in a vertical RecyclerView inside a fragment, building its view hierarchy once
 * and handing back the same view on later onCreateView calls.
 */
package fenlatro.oep.module.oa.oaSms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.adapter.SmsListAdapter;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;

public class SmsFragment extends BaseFragment {
    private static String TAG = "SmsFragment";
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private SmsListAdapter mAdapter;
    private View view;
    private View notDataView;
    private View errorView;

    public static Fragment newInstance() {
        return new SmsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call; later calls return the cached root, so
        // injection, inflation and adapter setup are not repeated.
        if (view != null) {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(fenlatro.oep.R.layout.layout_recyclerview, container, false);
        x.view().inject(this, view);
        // Inflated with the list's parent and attachToRoot false, so it gets that parent's layout
        // params without being added to it.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        // The adapter starts with null data.
        mAdapter = new SmsListAdapter(getActivity(), null);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }
}
