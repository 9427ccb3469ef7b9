/*
 * Turns the pager's visibility hints into paired visible and hidden callbacks that fire only while
 * the page has a view. The two flags are shared by onViewCreated, setUserVisibleHint and
 * onDestroyView. A change is reported only when the new state differs from the stored one, so
 * repeated hints are dropped. Clearing both flags when the view is destroyed lets a rebuilt view
 * report visibility again.
 */
package fenlatro.oep.module.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base for fragments shown as ViewPager pages. The pager tells a page it became the current one
 * through setUserVisibleHint; subclasses get that as onFragmentVisibleChange, but only once the
 * page has a view, so a page that is created off screen loads its data when it is first shown.
 */
public class BaseViewPagerFragment extends BaseFragment {

    /**
     * The page's root view, kept by subclasses that inflate it in onCreateView.
     */
    protected View rootView;

    /**
     * Set from onViewCreated until onDestroyView; while it is false, super keeps the hint and
     * onViewCreated later reads it back through getUserVisibleHint.
     */
    private boolean isViewCreated = false;
    /**
     * Holds the last state passed to onFragmentVisibleChange, so every true is followed by at most
     * one false.
     */
    private boolean isFragmentVisible = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // A page that is already the current one when its view appears (e.g. the first page)
        // is reported visible here, as the pager set the hint before the view existed.
        if (getUserVisibleHint() && !isFragmentVisible) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser && !isFragmentVisible) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
        } else if (!isVisibleToUser && isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isFragmentVisible = false;
    }

    /**
     * 页面可见状态改变时调用
     *
     * @param isVisible true when the page became the current page, false when it was left
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }
}
