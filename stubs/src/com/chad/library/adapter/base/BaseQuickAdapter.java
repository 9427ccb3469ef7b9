// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): only the members this app calls, written from its callers.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, bound one row layout per item by convert().
 *
 * Around the data rows it can show a header row, a footer row, an empty view (in place of the rows
 * while the data is empty) and a load-more row at the very end. Positions given to the app
 * (listeners, getItem, remove, expand, ...) are indexes into getData(); adapter positions are
 * those plus getHeaderLayoutCount().
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();

    /**
     * Animation type for openLoadAnimation: rows slide in from the left.
     */
    public static final int SLIDEIN_LEFT = 0x00000004;

    // View types of the rows the adapter adds itself, kept away from the small types of the data rows.
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    // States of the load-more row.
    private static final int LOAD_MORE_DEFAULT = 1;
    private static final int LOAD_MORE_LOADING = 2;
    private static final int LOAD_MORE_FAIL = 3;
    private static final int LOAD_MORE_END = 4;

    /**
     * Context of the RecyclerView, set when view holders are created. Public because it is also
     * read from outside the adapter subclasses.
     */
    public Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView mRecyclerView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;
    private SpanSizeLookup mSpanSizeLookup;
    private MultiTypeDelegate<T> mMultiTypeDelegate;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private boolean mFootViewAsFlow;
    private View mEmptyView;
    private FrameLayout mEmptyLayout;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    /**
     * False after loadMoreEnd: there is nothing more to load.
     */
    private boolean mNextLoadEnable;
    /**
     * Set by loadMoreEnd(true): the load-more row goes away instead of saying there is no more.
     */
    private boolean mLoadMoreEndGone;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;
    private boolean mUpFetching;

    private int mAnimationType;
    private int mLastAnimatedPosition = -1;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Binds one data row.
     */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    /**
     * The live list behind the adapter: changes to it show after a notify call.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * The item at that index of the data, null when the index is outside it.
     */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Replaces the data with the given list (which the adapter then works on) and starts load-more
     * over.
     */
    @SuppressWarnings("unchecked")
    public void setNewData(List<? extends T> data) {
        this.mData = data == null ? new ArrayList<T>() : (List<T>) data;
        mNextLoadEnable = true;
        mLoadMoreEndGone = false;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        int oldSize = mData.size();
        mData.addAll(newData);
        notifyDataAdded(oldSize, newData.size());
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataAdded(mData.size() - 1, 1);
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyDataAdded(position, 1);
    }

    private void notifyDataAdded(int position, int count) {
        if (mData.size() == count) {
            // The data was empty: the empty view goes and the load-more row may come.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position + getHeaderLayoutCount(), count);
        }
    }

    /**
     * Removes the item at that index of the data.
     */
    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            // The empty view comes back and the load-more row goes.
            notifyDataSetChanged();
            return;
        }
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    // ---------------------------------------------------------------- rows and view types

    @Override
    public int getItemCount() {
        int count = getHeaderLayoutCount() + getFooterLayoutCount() + getLoadMoreViewCount();
        // While the empty view shows, this stub still counts the header and footer rows beside it;
        // the library hides both then by default and keeps them only after
        // setHeaderFooterEmpty(true, true).
        if (getEmptyViewCount() == 1) {
            return count + 1;
        }
        return count + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        int index = position - headerCount;
        int dataCount;
        if (getEmptyViewCount() == 1) {
            if (index == 0) {
                return EMPTY_VIEW;
            }
            dataCount = 1;
        } else {
            dataCount = mData.size();
            if (index < dataCount) {
                return getDefItemViewType(index);
            }
        }
        index -= dataCount;
        if (index < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    /**
     * The view type of a data row; its index is into the data.
     */
    protected int getDefItemViewType(int position) {
        if (mMultiTypeDelegate != null) {
            return mMultiTypeDelegate.getDefItemViewType(mData, position);
        }
        return super.getItemViewType(position);
    }

    private static boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                holder = createBaseViewHolder(detached(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detached(mFooterLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detached(mEmptyLayout));
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(new LoadMoreLayout(mContext));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    /**
     * The header, footer and empty layouts are single views; a new holder for one takes it over.
     */
    private static View detached(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mLayoutResId;
        if (mMultiTypeDelegate != null) {
            layoutId = mMultiTypeDelegate.getLayoutId(viewType);
        }
        return createBaseViewHolder(parent, layoutId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            case LOADING_VIEW:
                bindLoadMoreView(holder);
                break;
            default:
                bindItemClickListeners(holder);
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    private void bindItemClickListeners(final K holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mOnItemLongClickListener != null
                            && mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // Header, empty and load-more rows take the whole width; the footer too unless it flows
            // as a cell. Data rows take what the app's SpanSizeLookup says, else one cell.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == FOOTER_VIEW && mFootViewAsFlow) {
                        return 1;
                    }
                    if (isFixedViewType(type)) {
                        return gridManager.getSpanCount();
                    }
                    if (mSpanSizeLookup != null) {
                        return mSpanSizeLookup.getSpanSize(gridManager, position - getHeaderLayoutCount());
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        // The library also calls setFullSpan on header, footer, empty and load-more rows under a
        // StaggeredGridLayoutManager; this stub does not, so in a staggered grid those rows take
        // one column.
        if (!isFixedViewType(holder.getItemViewType())) {
            addAnimation(holder);
        }
    }

    /**
     * Attaches the adapter to the RecyclerView and remembers it for getViewByPosition(int, int).
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    /**
     * A view of the row shown at that adapter position, null when the row is not laid out.
     */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return null;
        }
        return holder.getView(viewId);
    }

    public View getViewByPosition(int position, int viewId) {
        return getViewByPosition(mRecyclerView, position, viewId);
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.mSpanSizeLookup = spanSizeLookup;
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    // ---------------------------------------------------------------- animation

    /**
     * Animates each row the first time it comes into view; only SLIDEIN_LEFT has an animation.
     */
    public void openLoadAnimation(int animationType) {
        mAnimationType = animationType;
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        // Only SLIDEIN_LEFT animates here; the library also has ALPHAIN, SCALEIN, SLIDEIN_BOTTOM
        // and SLIDEIN_RIGHT animations, which this stub leaves still.
        if (mAnimationType == SLIDEIN_LEFT && holder.getLayoutPosition() > mLastAnimatedPosition) {
            View view = holder.itemView;
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0);
            animator.setDuration(300);
            animator.start();
            mLastAnimatedPosition = holder.getLayoutPosition();
        }
    }

    // ---------------------------------------------------------------- header, footer, empty view

    /**
     * 1 when header views were added, else 0: all header views sit in one row.
     */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    private int getEmptyViewCount() {
        return mEmptyView != null && mData.isEmpty() ? 1 : 0;
    }

    public void addHeaderView(View header) {
        // The library's addHeaderView returns the index of the new view within the header row;
        // this stub returns nothing.
        boolean added = getHeaderLayoutCount() == 1;
        if (mHeaderLayout == null) {
            mHeaderLayout = newFixedLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        if (!added) {
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footer) {
        boolean added = getFooterLayoutCount() == 1;
        if (mFooterLayout == null) {
            mFooterLayout = newFixedLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        if (!added) {
            notifyItemInserted(getFooterPosition());
        }
    }

    /**
     * In a grid, the footer row takes one cell after the last data row instead of a whole row.
     */
    public void setFooterViewAsFlow(boolean footerViewAsFlow) {
        mFootViewAsFlow = footerViewAsFlow;
    }

    private int getFooterPosition() {
        return getHeaderLayoutCount() + (getEmptyViewCount() == 1 ? 1 : mData.size());
    }

    private static LinearLayout newFixedLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * The view shown instead of the data rows while the data is empty; replaces the one set before.
     */
    public void setEmptyView(View emptyView) {
        boolean shown = getEmptyViewCount() == 1;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The row is as wide and high as the empty view asks, filling the list by default. The
        // params object stays: while the row is shown it also links the row to its view holder.
        ViewGroup.LayoutParams layoutParams = mEmptyLayout.getLayoutParams();
        ViewGroup.LayoutParams viewParams = emptyView.getLayoutParams();
        layoutParams.width = viewParams != null ? viewParams.width : ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = viewParams != null ? viewParams.height : ViewGroup.LayoutParams.MATCH_PARENT;
        mEmptyLayout.removeAllViews();
        detached(emptyView);
        mEmptyLayout.addView(emptyView);
        mEmptyView = emptyView;
        if (!shown && getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        setEmptyView(LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false));
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    // ---------------------------------------------------------------- load more

    /**
     * Turns on load-more: when the load-more row after the data is bound, the listener is asked
     * for the next page.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mLoadMoreEnable = true;
        mNextLoadEnable = true;
        mLoadMoreEndGone = false;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    /**
     * 1 while the load-more row is shown: a listener is set, load-more is enabled, there is data,
     * and no loadMoreEnd(true) hid it.
     */
    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreEndGone) {
            return 0;
        }
        if (mData.isEmpty()) {
            return 0;
        }
        return 1;
    }

    private int getLoadMorePosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    /**
     * Shows or removes the load-more row, or rebinds it, after its state changed.
     */
    private void notifyLoadMoreChanged(int oldCount) {
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMorePosition());
        } else if (oldCount == 0 && newCount == 1) {
            notifyItemInserted(getLoadMorePosition());
        } else if (newCount == 1) {
            notifyItemChanged(getLoadMorePosition());
        }
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMorePosition());
        } else if (oldCount == 0 && newCount == 1) {
            notifyItemInserted(getLoadMorePosition());
        }
    }

    /**
     * The requested page arrived; more may follow.
     */
    public void loadMoreComplete() {
        // The library returns at once when the load-more row is not shown; this stub resets the
        // state anyway, so a loadMoreComplete() after loadMoreEnd(true) brings the row back.
        int oldCount = getLoadMoreViewCount();
        mNextLoadEnable = true;
        mLoadMoreEndGone = false;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyLoadMoreChanged(oldCount);
    }

    /**
     * There is nothing more to load; the load-more row says so.
     */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * There is nothing more to load; with gone the load-more row goes away, otherwise it says so.
     */
    public void loadMoreEnd(boolean gone) {
        // In the library loadMoreEnd and loadMoreFail do nothing while the row is hidden; here the
        // status is stored even then and shows when the row next appears.
        int oldCount = getLoadMoreViewCount();
        mNextLoadEnable = false;
        mLoadMoreEndGone = gone;
        mLoadMoreStatus = LOAD_MORE_END;
        notifyLoadMoreChanged(oldCount);
    }

    /**
     * The requested page failed; the load-more row offers to retry on a tap.
     */
    public void loadMoreFail() {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreStatus = LOAD_MORE_FAIL;
        notifyLoadMoreChanged(oldCount);
    }

    /**
     * Marks whether older items are being fetched at the top of the list.
     */
    public void setUpFetching(boolean upFetching) {
        // Nothing in this stub reads the flag and there is no up-fetch listener; in the library
        // the flag keeps the up-fetch listener from being asked again while a fetch runs.
        mUpFetching = upFetching;
    }

    private void bindLoadMoreView(K holder) {
        LoadMoreLayout layout = (LoadMoreLayout) holder.itemView;
        if (mLoadMoreStatus == LOAD_MORE_DEFAULT) {
            mLoadMoreStatus = LOAD_MORE_LOADING;
            // Asked after the layout pass, so the listener may change the adapter right away.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            });
        }
        layout.show(mLoadMoreStatus);
    }

    /**
     * The load-more row: a spinner while loading, a retry text after a failure, an end text when
     * there is nothing more.
     */
    private class LoadMoreLayout extends FrameLayout {
        private final LinearLayout loading;
        private final TextView fail;
        private final TextView end;

        LoadMoreLayout(Context context) {
            super(context);
            int height = (int) (40 * context.getResources().getDisplayMetrics().density);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

            loading = new LinearLayout(context);
            loading.setOrientation(LinearLayout.HORIZONTAL);
            loading.setGravity(Gravity.CENTER);
            ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            loading.addView(progressBar);
            TextView loadingText = newText(context, "正在加载中...");
            loadingText.setPadding(height / 4, 0, 0, 0);
            loading.addView(loadingText);
            addView(loading, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            fail = newText(context, "加载失败，请点我重试");
            fail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadMoreStatus == LOAD_MORE_FAIL) {
                        // Rebinding the row asks the listener again.
                        mLoadMoreStatus = LOAD_MORE_DEFAULT;
                        notifyItemChanged(getLoadMorePosition());
                    }
                }
            });
            addView(fail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            end = newText(context, "没有更多数据");
            addView(end, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        private TextView newText(Context context, String text) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setText(text);
            return textView;
        }

        void show(int status) {
            loading.setVisibility(status == LOAD_MORE_DEFAULT || status == LOAD_MORE_LOADING ? VISIBLE : GONE);
            fail.setVisibility(status == LOAD_MORE_FAIL ? VISIBLE : GONE);
            end.setVisibility(status == LOAD_MORE_END ? VISIBLE : GONE);
        }
    }

    // ---------------------------------------------------------------- expandable items

    /**
     * Shows the sub items of the IExpandable at that index of the data right below it (and those of
     * sub items that are expanded themselves). Returns how many rows were added.
     */
    public int expand(int position) {
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null || expandable.isExpanded()) {
            return 0;
        }
        int count = expandWithoutNotify(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemChanged(internalPosition);
        if (count > 0) {
            notifyItemRangeInserted(internalPosition + 1, count);
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private int expandWithoutNotify(int position) {
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null || expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        List<T> rows = new ArrayList<>();
        collectVisibleSubItems(expandable, rows);
        mData.addAll(position + 1, rows);
        return rows.size();
    }

    @SuppressWarnings("unchecked")
    private void collectVisibleSubItems(IExpandable expandable, List<T> rows) {
        List subItems = expandable.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object subItem : subItems) {
            rows.add((T) subItem);
            if (subItem instanceof IExpandable && ((IExpandable) subItem).isExpanded()) {
                collectVisibleSubItems((IExpandable) subItem, rows);
            }
        }
    }

    /**
     * Removes the rows of the sub items below the IExpandable at that index of the data. Returns
     * how many rows were removed.
     */
    public int collapse(int position) {
        IExpandable expandable = getExpandableItem(position);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        int count = removeVisibleSubItems(expandable, position + 1);
        expandable.setExpanded(false);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemChanged(internalPosition);
        if (count > 0) {
            notifyItemRangeRemoved(internalPosition + 1, count);
        }
        return count;
    }

    private int removeVisibleSubItems(IExpandable expandable, int from) {
        List subItems = expandable.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        for (Object subItem : subItems) {
            int index = indexOfSame(subItem, from);
            if (index < 0) {
                continue;
            }
            if (subItem instanceof IExpandable && ((IExpandable) subItem).isExpanded()) {
                count += removeVisibleSubItems((IExpandable) subItem, index + 1);
            }
            mData.remove(index);
            count++;
        }
        return count;
    }

    /**
     * Expands every IExpandable in the data, sub items included.
     */
    public void expandAll() {
        // Rows added by an expand come right after it, so they are reached and expanded in turn.
        for (int i = 0; i < mData.size(); i++) {
            expandWithoutNotify(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Index in the data of the IExpandable whose sub items hold the item, -1 when none does.
     */
    public int getParentPosition(T item) {
        // The library walks back by IExpandable.getLevel() instead, and there a level-0 expandable
        // item is its own parent; here the search reads sub item lists, so a top item gives -1.
        int position = indexOfSame(item, 0);
        for (int i = position - 1; i >= 0; i--) {
            T candidate = mData.get(i);
            if (candidate instanceof IExpandable) {
                List subItems = ((IExpandable) candidate).getSubItems();
                if (subItems != null) {
                    for (Object subItem : subItems) {
                        if (subItem == item) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }

    private IExpandable getExpandableItem(int position) {
        T item = getItem(position);
        return item instanceof IExpandable ? (IExpandable) item : null;
    }

    /**
     * Matching is by == here; the library finds items for collapse and getParentPosition with
     * List.indexOf, so by equals().
     */
    private int indexOfSame(Object item, int from) {
        for (int i = from; i < mData.size(); i++) {
            if (mData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    /**
     * Package-private here; public in the library.
     */
    OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }

    /**
     * A tap on a data row; position is its index in the data.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * A long press on a data row; position is its index in the data.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * A tap on a child view given to BaseViewHolder.addOnClickListener; position is the row's index
     * in the data.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * A long press on a child view given to BaseViewHolder.addOnLongClickListener; position is the
     * row's index in the data.
     */
    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Asked for the next page when the load-more row comes into view.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Span size of a data row in a grid; position is its index in the data.
     */
    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
