/*
 * Serves ViewPager pages from a map of titles to fragments, copying keys and values into two lists
 * so that position n pairs the n-th title with the n-th fragment in the map's iteration order.
 */
package fenlatro.oep.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * 装ViewPager页面的集合
     */
    private List<Fragment> lsFragment;
    /**
     * 装ViewPager的titlew
     */
    private List<String> lsTitles;
    /**
     * 传递进来的Fragment的MAP
     */
    private Map<String, Fragment> mpFragments;

    /**
     * 构造函数传递Fragment 和 title的和
     */
    public FragmentAdapter(FragmentManager fm, Map<String, Fragment> fragments) {
        super(fm);
        this.mpFragments = fragments;
        // Snapshots of the map: later changes to the map change getCount but not these lists.
        lsTitles = new ArrayList<>(this.mpFragments.keySet());
        lsFragment = new ArrayList<>(this.mpFragments.values());

    }

    @Override
    public Fragment getItem(int position) {
        // A position past the list end returns null instead of throwing.
        if (lsFragment != null && lsFragment.size() > position) {
            return lsFragment.get(position);
        } else {
            return null;
        }
    }

    public List<Fragment> getItems() {
        return lsFragment;
    }

    @Override
    public int getCount() {
        return mpFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Bounded by the map's size, not by the title list's.
        if (position < getCount()) {
            return lsTitles.get(position);
        } else {
            return null;
        }
    }

    public List<String> getPageTitles() {
        return lsTitles;
    }

}
