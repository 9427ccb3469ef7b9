/*
 * RecyclerView adapter that inflates one icon cell per ImageModel, picks the cell background from
 * the model's isSelected flag, and forwards clicks and long clicks to one optional listener. The
 * adapter itself never changes isSelected. A listener that changes the flags in the list it
 * receives must notify the adapter, because the background is set only in onBindViewHolder.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.extra.ImageModel;

/**
 * Horizontal tab row of the emotion panel: one icon per emotion group, the selected one
 * highlighted. Clicks are passed on with the position and the whole list.
 */
public class HorizontalRecyclerviewAdapter extends RecyclerView.Adapter<HorizontalRecyclerviewAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Held by reference, not copied, so changes the caller or the listener make to this list are
     * what onBindViewHolder reads.
     */
    private final List<ImageModel> mDatas;
    /**
     * Null until setOnClickItemListener is called; the handlers check it when the click happens,
     * so a listener set after binding still gets events.
     */
    private OnClickItemListener onClickItemListener;

    public HorizontalRecyclerviewAdapter(Context context, List<ImageModel> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.onClickItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_emotion_tab_horizontal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ImageModel model = mDatas.get(position);
        holder.ivIcon.setImageDrawable(model.icon);
        holder.itemView.setBackgroundColor(model.isSelected
                ? ContextCompat.getColor(mContext, R.color.gray1)
                : ContextCompat.getColor(mContext, R.color.white));
        // getLayoutPosition is read when the click happens, not when the row was bound, so the
        // index passed on still matches after rows have moved.
        holder.itemView.setOnClickListener(v -> {
            if (onClickItemListener != null) {
                onClickItemListener.onItemClick(holder.itemView, holder.getLayoutPosition(), mDatas);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onClickItemListener != null) {
                onClickItemListener.onItemLongClick(holder.itemView, holder.getLayoutPosition(), mDatas);
            }
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called and mDatas.get is never
        // reached.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_emotion_tab_icon);
        }
    }

    public interface OnClickItemListener {
        void onItemClick(View view, int pos, List<ImageModel> mDatas);

        void onItemLongClick(View view, int pos, List<ImageModel> mDatas);
    }
}
