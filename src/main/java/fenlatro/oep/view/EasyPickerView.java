/*
 * Vertical wheel picker over a private copy of the Pickers entries, tracked as a current index
 * plus a pixel offset (mOffset). onDraw draws the entries around the middle, shifted by that
 * offset. Drags, flings and settles all go through moveWheel. It turns whole entries of offset
 * into index steps and reports each index change to the listener. A drag's release starts either a
 * Scroller fling or settle(). computeScroll turns the scroller's absolute positions into deltas
 * using mLastScrollerY. When the scroller stops, finishScroll settles again or zeroes the offset
 * and reports onScrollFinished.
 */
package fenlatro.oep.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.entity.Pickers;

/**
 * Vertical wheel picker: the entries scroll up and down, the one in the middle is the current
 * one and is drawn larger and darker. After a drag or a fling the wheel settles on the nearest
 * entry.
 */
public class EasyPickerView extends View {

    /**
     * onScrollChanged comes only from moveWheel, once per call that changes the index.
     * onScrollFinished comes from moveTo and from finishScroll, so a jump through moveTo gives no
     * onScrollChanged.
     */
    public interface OnScrollChangedListener {
        /**
         * The entry in the middle changed while scrolling.
         */
        void onScrollChanged(int curIndex, Pickers curPickers);

        /**
         * The wheel came to rest on an entry.
         */
        void onScrollFinished(int curIndex, Pickers curPickers);
    }

    /**
     * Entries shown above and below the current one.
     */
    private static final int VISIBLE_HALF = 2;

    /**
     * The caller's entries are copied in, so later changes to the caller's list show only after
     * another setDataList.
     */
    private final List<Pickers> mDataList = new ArrayList<>();
    /**
     * Shared by onMeasure and onDraw; its size and colour are set again for every entry drawn.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Drives both flings and settles. Both start at y 0, so its positions are absolute and are
     * turned into deltas against mLastScrollerY.
     */
    private final Scroller mScroller;
    /**
     * Fling thresholds in pixels per second, scaled to the screen density.
     */
    private final int mMinimumFlingVelocity;
    private final int mMaximumFlingVelocity;
    /**
     * Text size of entries one entry or more from the middle; mCurTextSize is used at the middle,
     * with sizes in between interpolated.
     */
    private final float mTextSize;
    private final float mCurTextSize;
    /**
     * Obtained on the first touch event and recycled on up or cancel.
     */
    private VelocityTracker mVelocityTracker;
    private OnScrollChangedListener mListener;

    /**
     * Stays 0 until onSizeChanged runs, and onDraw draws nothing until then.
     */
    private int mItemHeight;
    private int mCurIndex = 0;
    /**
     * Offset in pixels of the wheel from the current entry, positive when dragged downwards.
     */
    private float mOffset = 0;
    /**
     * Y of the previous touch event, so each move adds only the distance since that event.
     */
    private float mLastY;
    /**
     * Scroller y already applied to the wheel; reset to 0 before each fling or settle starts.
     */
    private int mLastScrollerY;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mCurTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the entries and selects the first one.
     */
    public void setDataList(List<Pickers> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        // Stops a running fling or settle, so computeScroll cannot move the new list with the old
        // scroll's deltas; no listener is called here.
        mScroller.forceFinished(true);
        mCurIndex = 0;
        mOffset = 0;
        invalidate();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.mListener = listener;
    }

    public int getCurIndex() {
        return mCurIndex;
    }

    /**
     * Returns the current entry, or null while there is none.
     */
    public Pickers getCurPickers() {
        if (mCurIndex >= 0 && mCurIndex < mDataList.size()) {
            return mDataList.get(mCurIndex);
        }
        return null;
    }

    /**
     * Selects the entry at index; an index outside the list is ignored.
     */
    public void moveTo(int index) {
        // This check also makes moveTo do nothing on an empty list.
        if (index < 0 || index >= mDataList.size()) {
            return;
        }
        mScroller.forceFinished(true);
        mCurIndex = index;
        mOffset = 0;
        invalidate();
        if (mListener != null) {
            // Reported even when index already was the current one.
            mListener.onScrollFinished(mCurIndex, getCurPickers());
        }
    }

    /**
     * Selects the first entry whose show id equals id; nothing happens when none does.
     */
    public void moveTo(String id) {
        for (int i = 0; i < mDataList.size(); i++) {
            // TextUtils.equals counts two nulls as equal, so a null id selects the first entry
            // whose show id is null.
            if (TextUtils.equals(mDataList.get(i).getShowId(), id)) {
                moveTo(i);
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mCurTextSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // An entry is twice the line height of the larger text. For example, a 20 px line gives 40
        // px entries and a wanted height of 200 px plus padding.
        int wantedItemHeight = (int) ((fm.descent - fm.ascent) * 2);
        int wantedHeight = wantedItemHeight * (VISIBLE_HALF * 2 + 1) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wantedHeight, heightMeasureSpec);
        // Only the suggested minimum width is wanted, so the useful width has to come from the
        // layout spec.
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The real content height is split into the five rows; for example h 210 with 5 px padding
        // on each side gives 40 px entries. The floor of 1 keeps the divisions in onDraw and the
        // comparisons in moveWheel off zero.
        mItemHeight = Math.max(1, (h - getPaddingTop() - getPaddingBottom()) / (VISIBLE_HALF * 2 + 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty() || mItemHeight == 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // i runs from -3 to 3, one entry past the visible half on each side, so an entry sliding
        // in from an edge is drawn while the offset is not zero.
        for (int i = -VISIBLE_HALF - 1; i <= VISIBLE_HALF + 1; i++) {
            int index = mCurIndex + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float itemCenterY = centerY + i * mItemHeight + mOffset;
            // Size and colour fade with the distance from the middle.
            float fraction = Math.min(1f, Math.abs(itemCenterY - centerY) / mItemHeight);
            // At half an entry from the middle the fraction is 0.5, which gives 16.5 sp. The
            // colour switches to the lighter one at that same point.
            mPaint.setTextSize(mCurTextSize - (mCurTextSize - mTextSize) * fraction);
            mPaint.setColor(fraction < 0.5f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of descent plus ascent puts the middle of
            // the glyph box on itemCenterY.
            float baseline = itemCenterY - (fm.descent + fm.ascent) / 2;
            String text = mDataList.get(index).getShowConetnt();
            canvas.drawText(text == null ? "" : text, centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no entries, touches go to the default View handling and the wheel does not move.
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Once a touch lands on the wheel, a scrolling parent may no longer take the drag
                // for it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive delta (finger moving down) lowers the index and brings earlier
                // entries to the middle.
                moveWheel(event.getY() - mLastY);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 1000 gives pixels per second, capped at the system's maximum fling speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumFlingVelocity);
                int velocityY = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mLastScrollerY = 0;
                // Fling bounds are unlimited in y. moveWheel stops the wheel at the first and last
                // entry while the scroller keeps running.
                if (Math.abs(velocityY) > mMinimumFlingVelocity) {
                    // The wheel settles on an entry once the fling has ended.
                    mScroller.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                } else {
                    settle();
                }
                invalidate();
                break;
            default:
                break;
        }
        // Every event is consumed, so the view keeps getting the moves and the release of the
        // gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        // True while a fling or a settle is running. The framework calls this during drawing after
        // an invalidate.
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            moveWheel(y - mLastScrollerY);
            mLastScrollerY = y;
            // A fling rarely ends on an entry boundary. finishScroll then starts a settle, whose
            // own end reaches finishScroll again with the offset under 1 px.
            if (mScroller.isFinished()) {
                finishScroll();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Moves the wheel by dy pixels, changing the current entry each time a full entry has passed
     * the middle; the wheel stops at the first and the last entry.
     */
    private void moveWheel(float dy) {
        // Example with 40 px entries: index 5, offset 0 and dy +50 give offset 50. That is at
        // least 20, so offset becomes 10 and index 4. Between the ends the offset stays within
        // half an entry either way.
        mOffset += dy;
        int oldIndex = mCurIndex;
        while (mOffset >= mItemHeight / 2f && mCurIndex > 0) {
            mOffset -= mItemHeight;
            mCurIndex--;
        }
        while (mOffset <= -mItemHeight / 2f && mCurIndex < mDataList.size() - 1) {
            mOffset += mItemHeight;
            mCurIndex++;
        }
        // No drag past the ends beyond half an entry.
        if (mCurIndex == 0 && mOffset > mItemHeight / 2f) {
            mOffset = mItemHeight / 2f;
        }
        if (mCurIndex == mDataList.size() - 1 && mOffset < -mItemHeight / 2f) {
            mOffset = -mItemHeight / 2f;
        }
        // Only the index reached at the end of this call is reported, not each entry passed on the
        // way.
        if (oldIndex != mCurIndex && mListener != null) {
            mListener.onScrollChanged(mCurIndex, getCurPickers());
        }
        invalidate();
    }

    /**
     * Scrolls back so that the current entry sits exactly in the middle.
     */
    private void settle() {
        // An offset under 1 px counts as in place. Casting it to int would give a zero-length
        // scroll.
        if (Math.abs(mOffset) < 1) {
            finishScroll();
            return;
        }
        mLastScrollerY = 0;
        // The cast drops the fraction. For example, offset 12.7 scrolls by -12 over 200 ms and
        // leaves 0.7, which finishScroll then zeroes.
        mScroller.startScroll(0, 0, 0, (int) -mOffset, 200);
        invalidate();
    }

    private void finishScroll() {
        // Reached when a fling or a settle ends. After a fling the wheel still has to settle onto
        // the nearest entry.
        if (Math.abs(mOffset) >= 1) {
            settle();
            return;
        }
        mOffset = 0;
        invalidate();
        if (mListener != null) {
            mListener.onScrollFinished(mCurIndex, getCurPickers());
        }
    }
}
