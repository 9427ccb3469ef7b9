/*
 * Click callbacks for list rows: whole-row clicks, button clicks, and button clicks carrying a
 * data map.
 */
package fenlatro.oep.Interface;

import android.view.View;

import java.util.HashMap;

public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
    void butClick(View view, int position);
    /**
     * 带参数点击按钮操作
     * */
    void butClick(HashMap<String, Object> data, View view, int position);
}
