/*
 * Holds the two views of the paged list's footer row, looked up once in the constructor, so a
 * caller can change the hint text and progress visibility through the public fields without
 * searching the layout again.
 */
package fenlatro.oep.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import fenlatro.oep.R;

/**
 * "Load more" footer row of the paged lists (layout item_foot): a hint text and a progress bar.
 */
public class FootViewHolder extends RecyclerView.ViewHolder {

    public TextView foot_view_item_tv;
    public ProgressBar foot_view_item_progressBar;

    public FootViewHolder(View itemView) {
        super(itemView);
        // A layout without these ids would leave the fields null.
        foot_view_item_tv = (TextView) itemView.findViewById(R.id.foot_view_item_tv);
        foot_view_item_progressBar = (ProgressBar) itemView.findViewById(R.id.foot_view_item_progressBar);
    }
}
