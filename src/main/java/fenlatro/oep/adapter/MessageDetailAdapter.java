/*
 * Adapter for a paged message list with a loading footer. When the list is not empty, its rows are
 * the messages in msgls followed by one footer. The last position gets view type 1 (footer) and
 * every other position gets type 0 (message). Message rows show the subject, the time, an unread
 * marker and an expandable HTML body. The footer follows the static CommonHelper.load_more_status,
 * which changeMoreStatus sets before redrawing the whole list.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.HtmlHelper;
import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FootViewHolder;

/**
 * 消息
 */
public class MessageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MessageDetailAdapter";
    private ArrayList<StdMessagesVirtual> msgls;//总集合
    private ArrayList<StdMessagesVirtual> mes_new;//当前页数据集
    private int i = 1;
    private Context context;
    /**
     * Keeps each body's expanded or collapsed state across row recycling; it is keyed by adapter
     * position, not by message.
     */
    private final SparseBooleanArray mCollapsedStatus;

    public MessageDetailAdapter(ArrayList<StdMessagesVirtual> msgls, Context context) {
        this.msgls = msgls;
        this.context = context;
        mCollapsedStatus = new SparseBooleanArray();
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so the footer disappears too; 10 messages give 11 rows,
        // with the footer at position 10.
        return msgls.size() == 0 ? 0 : msgls.size() + 1;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show up here after a
     * notify call.
     */
    public ArrayList<StdMessagesVirtual> getItems() {
        return msgls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //RecyclerView的count设置为数据总条数+ 1（footerView）
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messagedetail, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(view);
        }
        // getItemViewType only yields 0 or 1, so this return is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            StdMessagesVirtual item = msgls.get(position);
            // Subject and body must be non-null, since toString on either would throw.
            viewHolder.tvTitle.setText(item.getSubject().toString().trim());
            viewHolder.tvTime.setText(CommonConvertor.DateTimeToString(item.getUpdatedTime()));
            //处理Html标签
            viewHolder.tvContent.setText(CommonConvertor.HtmlToString(item.getMessageBody().toString()));
            // The plain-text version set just above is replaced when CommonHelper.HtmlToString
            // writes its rendered result through the accessor below.
            String messageBody = item.getMessageBody().toString();
            final ExpandableTextView txtContentTxt = viewHolder.tvContent;
            CommonHelper.HtmlToString(context, new HtmlHelper.HtmlAccessor() {
                @Override
                public CharSequence getText() {
                    return txtContentTxt.getText();
                }

                @Override
                public void setText(CharSequence text) {
                    // Passing the sparse array and position lets ExpandableTextView restore this
                    // row's expanded state.
                    txtContentTxt.setText(text, mCollapsedStatus, position);
                }
            }, messageBody);
            viewHolder.imgNew.setVisibility(item.getUnreadMessage() == null || !item.getUnreadMessage() ? View.INVISIBLE : View.VISIBLE);
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than taken from the bind, so
                        // it stays correct after the list shifts.
                        int pos = holder.getLayoutPosition();
                        itemClickListener.onItemClick(holder.itemView, pos);
                    }
                });

            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // 0 prompts to pull up, 1 shows loading and 2 hides the footer; any other value leaves
            // the recycled footer as it was.
            switch (CommonHelper.load_more_status) {
                case 0: // 上拉加载更多
                    footViewHolder.foot_view_item_tv.setVisibility(View.VISIBLE);
                    footViewHolder.foot_view_item_progressBar.setVisibility(View.VISIBLE);
                    footViewHolder.foot_view_item_tv.setText("上拉加载更多...");
                    break;

                case 1: // 正在加载
                    footViewHolder.foot_view_item_tv.setVisibility(View.VISIBLE);
                    footViewHolder.foot_view_item_progressBar.setVisibility(View.VISIBLE);
                    footViewHolder.foot_view_item_tv.setText("正在加载更多数据...");
                    break;

                case 2:
                    //隐藏加载更多
                    footViewHolder.foot_view_item_tv.setVisibility(View.GONE);
                    footViewHolder.foot_view_item_progressBar.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        /**
         *这里我将数据条数 + 1形成额FootView
         */

        if (position + 1 == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private ExpandableTextView tvContent;
        private TextView tvTitle;
        private ImageView imgNew;

        public ItemViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            imgNew = (ImageView) view.findViewById(R.id.imgNew);
            tvContent = (ExpandableTextView) view.findViewById(R.id.tvContent);
        }
    }

    private OnRecyclerItemClickListener itemClickListener;

    public void setItemClickListener(OnRecyclerItemClickListener listener) {
        itemClickListener = listener;
    }

    public void changeMoreStatus(int status) {
        // The status is static, so every reader of CommonHelper.load_more_status sees it; the full
        // refresh rebinds the footer so it picks up the new state.
        CommonHelper.load_more_status = status;
        notifyDataSetChanged();
    }

}
