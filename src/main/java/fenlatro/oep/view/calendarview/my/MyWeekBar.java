/*
 * Header row of weekday labels that marks the column of the selected date. The layout is inflated
 * straight into the bar, and child 0 is skipped, so weekday i sits at child i+1; both overrides
 * apply that offset. onWeekStartChange relabels the children from the chosen first weekday.
 * onDateSelected moves the selected state from the child chosen last time to the child for the new
 * date.
 */
package fenlatro.oep.view.calendarview.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import fenlatro.oep.R;
import fenlatro.oep.view.calendarview.lib.Calendar;
import fenlatro.oep.view.calendarview.lib.WeekBar;

public class MyWeekBar extends WeekBar {
    /**
     * Child index marked selected last time; it starts at 0, so the first selection clears child
     * 0.
     */
    private int mPreSelectedIndex;
    public MyWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.my_week_bar, this, true);
        setBackgroundColor(0xffffffff);
        dipToPx(context, 10);
        setPadding(0, 0, 0, 0);
    }

    /**
     * 日历选择
     *
     * @param calendar          calendar
     * @param weekStart         第一天从周几开始
     * @param isClick           true   事件来自于点击
     */
    @Override
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {

        this.getChildAt(mPreSelectedIndex).setSelected(false);
        // +1 turns the library's column index into a child index, since child 0 is not a weekday
        // label.
        int index = getViewIndexByCalendar(calendar, weekStart) + 1;
        this.getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    @Override
    public void onWeekStartChange(int weekStart) {
        for (int i = 1; i < this.getChildCount(); i++) {
            TextView tv = (TextView) this.getChildAt(i);
            tv.setText(getWeekString(i - 1, weekStart));
        }
    }

    // weekStart: 1 周日开始，2 周一开始，其余为周六开始
    private String getWeekString(int index, int weekStart) {
        String[] l = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        // With weekStart 2, index 6 wraps to 日, so the row reads 一 to 日; the fallback shifts the
        // other way, so index 0 is 六.
        if (weekStart == 1) return l[index];
        if (weekStart == 2) return l[index == 6 ? 0 : index + 1];
        return l[index==0?6:index-1];
    }

    private static int dipToPx(Context context, float dip) {
        return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
