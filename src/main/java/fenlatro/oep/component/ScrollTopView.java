/*
 * Shows messages as stacked rows that advance on a timer. setDate fills up to four rows and, when
 * there are more than three messages, fixes the height and starts a Handler loop. On each tick the
 * handler reschedules itself, starts a Scroller animation, and rotates the list by moving its
 * first entry to the end before rebinding the rows. computeScroll plays the animation frame by
 * frame, and attaching or detaching the view starts or stops the loop.
 */
package fenlatro.oep.component;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fenlatro.android.commonutilities.utilities.HtmlHelper;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.R;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.utils.CommonHelper;

public class ScrollTopView extends LinearLayout {

    private String TAG = "ScrollTopView";
    private ArrayList<StdMessagesVirtual> Messagelist = new ArrayList<>();
    private Resources resources;
    private Scroller mScroller;
    /**
     * In milliseconds, this is both the gap between ticks and the length of each scroll animation.
     */
    private final int DURING_TIME = 2000;
    /**
     * This is the number of rows bound when the list has more than three messages.
     */
    private int itemSize = 4;
    /**
     * This is a resource id, not pixels, so every use resolves it through getDimension.
     */
    private int allitem_height = R.dimen.message_Allitem;
    /**
     * Each row is the total height divided by this value, so a dimension of 120px gives 60px rows.
     */
    private int itemNum = 2;

    public ScrollTopView(Context context) {
        super(context);
        init();
    }

    public ScrollTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        resources = getResources();
        mScroller = new Scroller(getContext());
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while an animation runs, and postInvalidate requests the
        // next frame so computeScroll runs again.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing queued messages before sending keeps only one tick pending.
        if (Messagelist != null && Messagelist.size() > 3) {
            cancalAuto();
            mHandler.sendEmptyMessageDelayed(0, DURING_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancalAuto();
        super.onDetachedFromWindow();
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, DURING_TIME);
            // The second argument is not read, because smoothScrollBy derives the distance from
            // the view height.
            smoothScrollBy(0, (int) resources.getDimension(allitem_height) / itemNum);
            resetView();
        }
    };

    public void setDate(ArrayList<StdMessagesVirtual> list) {
        cancalAuto();
        this.Messagelist = list;
        // A null list leaves the existing rows as they are and starts no loop.
        if (this.Messagelist == null) {
            return;
        }
        removeAllViews();
        // With 5 messages, 4 rows are built and scrolling starts; with 2 messages, 2 rows are
        // built and nothing scrolls.
        int size = list.size() > 3 ? itemSize : list.size();
        for (int i = 0; i < size; i++) {
            addContentView(i);
        }
        if (list.size() > 3) {
            // This needs layout params to be present, so the view must already sit in a layout.
            this.getLayoutParams().height = (int) resources.getDimension(allitem_height);
            cancalAuto();
            mHandler.sendEmptyMessageDelayed(0, DURING_TIME);
            smoothScrollBy(0, (int) resources.getDimension(allitem_height) / itemNum);
        }
    }

    public int getDateSize() {
        return this.Messagelist == null ? 0 : this.Messagelist.size();
    }

    public void smoothScrollBy(int dx, int dy) {
        // Each animation starts at y 0 and scrolls by the height divided by itemNum, so a height
        // of 120 scrolls from 0 to 60 over 2000 ms.
        mScroller.startScroll(mScroller.getFinalX(), 0, dx, getHeight() / itemNum, DURING_TIME);
        invalidate();
    }

    private void resetView() {
        // The list [A,B,C,D,E] becomes [B,C,D,E,A], and the rows then show its first four entries.
        StdMessagesVirtual stdMessage = Messagelist.get(0);
        Messagelist.remove(0);
        Messagelist.add(stdMessage);
        for (int i = 0; i < itemSize; i++) {
            addContentView(i);
        }
    }

    private void cancalAuto() {
        mHandler.removeMessages(0);
    }

    private void addContentView(int number) {
        View view;
        ViewHolder groupViewHolder;
        // Rows are inflated only when missing, and existing rows are reused through the holder
        // stored in their tag.
        if (number >= getChildCount()) {
            view = View.inflate(getContext(), R.layout.home_messageitem, null);
            groupViewHolder = new ViewHolder();
            groupViewHolder.tv1 = view.findViewById(R.id.message_title1);
            groupViewHolder.tv2 = view.findViewById(R.id.message_body1);
            view.setTag(groupViewHolder);
            // A width of -1 is MATCH_PARENT, and the height is one row.
            addView(view, -1, (int) resources.getDimension(allitem_height) / itemNum);
        } else {
            view = getChildAt(number);
            groupViewHolder = (ViewHolder) view.getTag();
        }
        // Any failure while binding, such as a null subject, is logged and leaves that row's
        // earlier text in place.
        try {
            StdMessagesVirtual stdMessage = Messagelist.get(number);
            groupViewHolder.tv1.setText(stdMessage.getSubject().trim());

            final TextView tv2 = groupViewHolder.tv2;
            // The HTML body is converted by CommonHelper, which writes the result through the
            // accessor into the captured body view.
            CommonHelper.HtmlToString(this.getContext(), new HtmlHelper.HtmlAccessor() {
                @Override
                public CharSequence getText() {
                    return tv2.getText();
                }

                @Override
                public void setText(CharSequence value) {
                    tv2.setText(value);

                }
            }, stdMessage.getMessageBody());


        } catch (Exception ex) {
            Logger.getInstance().e(ex);
        }
    }

    private class ViewHolder {
        TextView tv1;
        TextView tv2;
    }

    /**
     * Strips every self-closing img tag from the text, so "a<img src=\"x\"/>b" becomes "ab".
     */
    private String ReplaceImg(String str) {
        String regExp = "<img\\s[^>]+/>";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        while (m.find()) {
            String s = m.group();
            String start = "src=";
            int className = s.indexOf(start);
            String split = s.substring(className + 5);
            int split_left = split.indexOf("\"");
            String sr = split.substring(0, split_left);
            str = str.replace(s, "");
        }
        return str;

    }
}
