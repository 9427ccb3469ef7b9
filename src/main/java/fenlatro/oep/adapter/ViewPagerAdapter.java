/*
 * Supplies a fixed list of fragments to a ViewPager, with the fragments' state saved and restored
 * through FragmentStatePagerAdapter.
 */
package fenlatro.oep.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fragmetnmanager;

    private List<Fragment> fList;


    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fList) {
        super(fm);
        this.fragmetnmanager=fm;
        this.fList=fList;
    }

    @Override
    public Fragment getItem(int position) {

        // The modulo keeps the index inside the list; since getCount is the list size, requested
        // positions are already below it.
        return fList.get(position % fList.size());
    }

    @Override
    public int getCount() {
        return fList.size();
    }





    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page
        // instead of keeping existing fragments.
        return POSITION_NONE;
    }
}
