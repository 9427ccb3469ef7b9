/*
 * Click callbacks for an expandable list, giving parent rows and child rows separate handlers.
 */
package fenlatro.oep.Interface;

import android.view.View;

public interface OnExpandableRecyclerItemClickListener {
    void onParentItemClick(View view, int parentGroup,int chileIndex);

    void onChildItemClick(View view, int groupPosition, int childPosition);
}
