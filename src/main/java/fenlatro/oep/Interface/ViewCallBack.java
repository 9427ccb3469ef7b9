/*
 * Callback that hands a View to whoever implements it.
 */
package fenlatro.oep.Interface;

import android.view.View;

/**
 * View回调
 * */

public interface ViewCallBack {
    void setView(View view);
}
