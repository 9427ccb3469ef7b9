/*
 * Receives the clicked view when the floating action button is tapped.
 */
package fenlatro.oep.Interface;

import android.view.View;

/**
 * FAB按钮点击
 * */

public interface FabCallBack {
    void onfabClick(View view);
}
