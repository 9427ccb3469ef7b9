/*
 * Records the fragment tag each page position receives, so that code outside the pager can reach
 * the live fragment for a position. update and setCollapse look the fragment up by that tag and
 * forward the call only if it implements UpdateAble. instantiateItem writes a tag and destroyItem
 * clears it. A lookup is therefore meaningful only while that page is instantiated.
 */
package fenlatro.oep.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed by pager position. A null entry means the page is not currently instantiated.
     */
    private List<String> tagList = new ArrayList<>();
    private FragmentManager mFragmentManager;

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mFragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        while (tagList.size() <= position) tagList.add(null);
        tagList.set(position, makeFragmentName(container.getId(), getItemId(position)));
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Clears the slot so that later lookups for this position find no fragment.
        tagList.set(position, null);
    }

    @Override
    public int getCount() {
        return 0;
    }

    /**
     * 这里要注意"android:switcher:"中switcher必须是小写字母
     */
    private static String makeFragmentName(int viewId, long id) {
        // Builds the same tag format FragmentPagerAdapter uses for its own fragments, so
        // findFragmentByTag returns the fragment that instantiateItem attached.
        return "android:switcher:" + viewId + ":" + id;
    }

    public void update(int position, HashMap<String, Object> data) {
        // position is the pager position; tagList holds each tag at its page's index.
        // An index that was never recorded throws.
        Fragment fragment = mFragmentManager.findFragmentByTag(tagList.get(position));
        // A page with no live fragment is skipped, so the call does nothing.
        if (fragment == null) return;
        if (fragment instanceof UpdateAble) ((UpdateAble) fragment).update(data);
    }

    public void setCollapse(int position) {
        // Uses the same tag lookup as update, then asks the fragment to collapse.
        Fragment fragment = mFragmentManager.findFragmentByTag(tagList.get(position));
        if (fragment == null) return;
        if (fragment instanceof UpdateAble) ((UpdateAble) fragment).setCollapse();
    }


    /**
     * Implemented by page fragments that accept data pushes and collapse requests from the pager's
     * owner.
     */
    public interface UpdateAble {
         void update(HashMap<String, Object> data);
        public void setCollapse();
    }
}
