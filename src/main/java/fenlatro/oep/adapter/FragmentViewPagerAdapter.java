/*
 * Serves pager pages from a map of titles to fragments, paired by the map's iteration order, and
 * lets setFragments swap the whole map at run time.
 */
package fenlatro.oep.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentViewPagerAdapter extends BaseFragmentPagerAdapter {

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
    private FragmentManager fm;

    /**
     * 构造函数传递Fragment 和 title的和
     */
    public FragmentViewPagerAdapter(FragmentManager fm, Map<String, Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.mpFragments = fragments;
        // Unlike setFragments, the constructor needs a non-null map.
        lsTitles = new ArrayList<>(mpFragments.keySet());
        lsFragment = new ArrayList<>(mpFragments.values());

    }

    /**
     * Replaces the map and rebuilds the title and fragment lists from it.
     */
    public void setFragments(Map<String, Fragment> fragments) {
        // A null map empties the pager through getCount but leaves the old lists in place;
        // notifyDataSetChanged then makes the pager query its pages again.
        this.mpFragments = fragments;
        if (fragments != null) {
            lsTitles = new ArrayList<>(fragments.keySet());
            lsFragment = new ArrayList<>(fragments.values());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero pages while no map is set.
        if(mpFragments == null)
            return 0;
        return mpFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No bounds check: a position outside the list throws IndexOutOfBoundsException, as
        // getItem does.
        return lsTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return lsFragment.get(position);
    }
}
