/*
 * Inflates a fixed layout and runs view injection on it, with no data loading, listeners or state
 * of its own.
 */
package fenlatro.oep.module.other;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.module.base.BaseFragment;

public class TrankingistFragment extends BaseFragment {
    private View view;

    public TrankingistFragment() {
        // Required empty public constructor
    }

    public static Fragment newInstance() {
        TrankingistFragment fragment = new TrankingistFragment();
        // The arguments Bundle is empty, and nothing in this class reads it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.layout_trankingistfragment, container, false);
        // No fields carry @ViewInject here, so injection binds nothing in this class.
        x.view().inject(this, view);


        return view;
    }

}
