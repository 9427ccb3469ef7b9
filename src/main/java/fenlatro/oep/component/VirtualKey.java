/*
 * Resizes a content view so its height follows the window's visible display frame, shrinking it
 * when an on-screen keyboard covers part of the window. A global layout listener calls
 * possiblyResizeChildOfContent, which compares the visible height with the last one seen and, only
 * on a change, writes it into the view's layout params and requests a new layout.
 */
package fenlatro.oep.component;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 让虚拟键盘不会遮挡输入框
 */
public class VirtualKey {

    /**
     * Static, so one flag is shared by every instance; it is set true when the covered part
     * exceeds a quarter of the root height.
     */
    private static boolean isKeyBordVisiable;
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always applies a resize.
     */
    private int usableHeightPrevious;
    private ViewGroup.LayoutParams frameLayoutParams;

    public static void assistActivity (View content ) {
        new VirtualKey(content);
    }

    /**
     * The anonymous listener keeps this instance reachable through the view tree observer, so
     * callers need not hold a reference.
     */
    private VirtualKey(View content) {
        mChildOfContent = content;
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = rootViewHeight - usableHeightNow;
            // Example: root 1920, visible 1000 gives difference 920 > 480, so the keyboard counts
            // as shown.
            int fifth = rootViewHeight / 4;
            isKeyBordVisiable = heightDifference > fifth;
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }

    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }


}
