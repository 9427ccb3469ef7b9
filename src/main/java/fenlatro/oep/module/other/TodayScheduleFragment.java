/*
 * Displays a supplied list of schedule entries grouped into rows, and opens a detail screen for
 * the tapped row. newInstance stores the list before any view exists. onCreateView groups it with
 * ScheduleUtils.groupSchedule and passes the groups to MainScheduleAdapter, showing the empty view
 * when there are no groups and the error view when the list is null. Each adapter item is a whole
 * group. A click chooses the campaign or the regular schedule screen from the type key of the
 * group's first entry.
 */
package fenlatro.oep.module.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.adapter.MainScheduleAdapter;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.oep.campaign.ScheduleInfoCampaignActivity;
import fenlatro.oep.module.oep.schedule.ScheduleInfoActivity;
import fenlatro.oep.utils.ScheduleUtils;

public class TodayScheduleFragment extends BaseFragment {
    private View view;

    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecycler;
    private MainScheduleAdapter mAdapter;
    /**
     * Defaults to an empty list, so without setLsSchedule the empty view appears; passing null
     * shows the error view instead.
     */
    private ArrayList<EduCurriculumScheduleVirtual> lsSchedule = new ArrayList<>();

    private View mEmptyView, mErrorView;


    public TodayScheduleFragment() {

    }

    public void setLsSchedule(ArrayList<EduCurriculumScheduleVirtual> lsSchedule) {
        this.lsSchedule = lsSchedule;
    }

    /**
     * The list is held in a field, not in the arguments Bundle.
     */
    public static Fragment newInstance(ArrayList<EduCurriculumScheduleVirtual> lsSchedule) {
        TodayScheduleFragment fragment = new TodayScheduleFragment();
        fragment.setLsSchedule(lsSchedule);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(fenlatro.oep.R.layout.fragment_today_schedule, container, false);
        x.view().inject(this, view);

        // The recycler's parent supplies only layout parameters; these views are not attached
        // until they are set as the adapter's empty view.
        mEmptyView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecycler.getParent(), false);
        mErrorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecycler.getParent(), false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecycler.setLayoutManager(layoutManager);

        mAdapter = new MainScheduleAdapter(getActivity(), null);
        mRecycler.setAdapter(mAdapter);
        // With nested scrolling off, scrolling is left to the enclosing scroll container.
        mRecycler.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is a whole group of entries, not a single entry.
            CopyOnWriteArrayList<EduCurriculumScheduleVirtual> Item = mAdapter.getItem(position);

            // The campaign screen is used only when the group is non-empty, its first entry is
            // non-null, and that entry's type key equals the Campaign value.
            if(Item != null && Item.size() > 0 && Item.get(0) != null
                    && CurriculumScheduleTypeKeyItem.Campaign.value().equals(Item.get(0).getCurriculumScheduleTypeKeyItem())) {

                EduCurriculumScheduleVirtual s = Item.get(0);
                // Only the first entry of the group is passed to the campaign screen.
                ScheduleInfoCampaignActivity.startAty((Activity)mContext, s);

            } else {

                // The regular screen gets the whole group, serialized under "Schedule", with
                // WhereFrom set to 1.
                Bundle bd = new Bundle();
                Intent in = new Intent(getActivity(), ScheduleInfoActivity.class);
                bd.putSerializable("Schedule", Item);
                bd.putInt("WhereFrom", 1);
                in.putExtras(bd);
                startActivity(in);
            }
        });


        if (lsSchedule != null) {
            List<CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> lsResult = getList(lsSchedule);
            if (lsResult.size() > 0) {
                mAdapter.setNewData(lsResult);
            } else {
                mAdapter.setEmptyView(mEmptyView);
            }
        } else {
            mAdapter.setEmptyView(mErrorView);
        }

        return view;
    }

    private List<CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> getList(ArrayList<EduCurriculumScheduleVirtual> lsSchedule) {

        // Groups are keyed by Integer in a ConcurrentSkipListMap. Its values() come back in
        // ascending key order, so rows follow the key order.
        ConcurrentSkipListMap<Integer, CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> hashResult = ScheduleUtils.groupSchedule(lsSchedule);

        List<CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> lsResult = new ArrayList<>(hashResult.values());

        return lsResult;
    }
}
