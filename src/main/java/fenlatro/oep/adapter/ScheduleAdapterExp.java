/*
 * Shows a month schedule in a RecyclerView with one row per day. lsCourse holds one list of
 * schedule entries per day, and position p stands for day p + 1 of the month in mCalStartTime.
 * Binding a row sets the day number and weekday and highlights today against mCalServerTime. It
 * then merges repeated entries with getDayData, splits them into morning, afternoon and evening
 * columns with getDayView, and tints each course view as past, current or upcoming. Column views
 * are built on the first bind of a day and kept in mlsView after that. When mExp is false, days
 * with no entries are hidden, and changeExp switches this and rebinds.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.module.oep.schedule.ScheduleInfoActivity;

public class ScheduleAdapterExp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "ScheduleAdapterExp";
    private Context mContext;
    /**
     * Only its year and month are read, to work out each row's date in setDayTitle.
     */
    private Calendar mCalStartTime = Calendar.getInstance(); // 当月开始第一天时间
    /**
     * Reference point for the today highlight in setDayTitle and for the past/current/upcoming
     * tint in Overdue.
     */
    private Calendar mCalServerTime = Calendar.getInstance();
    /**
     * False hides days whose entry list is empty.
     */
    private boolean mExp = true;
    /**
     * 上午、下午、晚上
     */
    private ArrayList<StdPickListVirtual> mPlSchoolTime = null;
    ArrayList<EduCurriculumScheduleVirtual>[] ss;
    /**
     * Raw untyped lists, each cast to ArrayList<EduCurriculumScheduleVirtual> when its row is
     * bound.
     */
    private List[] mlsCourse = null;
    /**
     * 上午 、下午、晚上
     */
    private View[][] mlsView = null;

    public ScheduleAdapterExp(Context context, List[] lsCourse, Calendar calServerTime, Calendar calStartTime,
                              ArrayList<StdPickListVirtual> plSchoolTime, boolean exp) {
        super();
        mExp = exp;
        mContext = context;
        mCalStartTime = calStartTime;
        mlsCourse = lsCourse;
        mCalServerTime = calServerTime;
        mPlSchoolTime = plSchoolTime;
        // lsCourse must not be null here because its length sizes the view cache: one slot row per
        // day, with three slots for morning, afternoon and evening.
        mlsView = new View[mlsCourse.length][3];
    }

    @Override
    public int getItemCount() {
        return (mlsCourse != null) ? mlsCourse.length : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 exists, since getItemViewType returns 0 for every position.
        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_item_schedule, parent, false);
            return new ItemViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = ((ItemViewHolder) holder);

        // 设置日期标题， 星期、日期
        setDayTitle(position, itemHolder);

        // The raw day list feeds getDayData and is also used by the empty-day check at the end.
        ArrayList<EduCurriculumScheduleVirtual> itemData = (ArrayList<EduCurriculumScheduleVirtual>) mlsCourse[position];
        LinearLayout[] timeLayouts = new LinearLayout[]{itemHolder.llMorning, itemHolder.llAfternoon, itemHolder.llEvening};
        LinearLayout[] timeViews;

        ArrayList<EduCurriculumScheduleVirtual> dayData = getDayData(itemData);
        // position + 1 is the day of the month: position 4 keeps only entries whose school date
        // falls on the 5th.
        timeViews = getDayView(dayData, position + 1);

        for (int i = 0; i < 3; i++) {
            LinearLayout llTime = timeLayouts[i];
            // Columns are cleared first because a recycled holder still holds views from the day
            // it showed before.
            llTime.removeAllViews();

            // The first set of columns built for a position is stored and reused on every later
            // bind of that position; sets built afterwards are dropped.
            if (mlsView[position][i] == null)
                mlsView[position][i] = timeViews[i];

            if (mlsView[position][i] != null) {
                // A View can have only one parent, and the cached one may still sit in the column
                // of the holder that showed this day before, in which case addView would throw.
                // removeAllViews empties that whole old column.
                ViewGroup oldParent = (ViewGroup) mlsView[position][i].getParent();
                if (oldParent != null) {
                    oldParent.removeAllViews();
                }
                llTime.addView(mlsView[position][i]);
            }

        }
        // 没有课程
        if (!mExp && itemData.size() == 0) {
            // The check uses the raw list, so a day whose entries were all dropped by getDayData
            // still counts as non-empty and stays visible.
            itemHolder.llParent.setVisibility(View.GONE);
        } else {
            itemHolder.llParent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取每一天数据
     */
    private ArrayList<EduCurriculumScheduleVirtual> getDayData(ArrayList<EduCurriculumScheduleVirtual> itemData) {
        ArrayList<EduCurriculumScheduleVirtual> dayData = new ArrayList<>();
        // The starting values are 0 and null, and the dayData.size() != 0 check keeps the first
        // entry from being compared with them.
        Integer lastTeacherID = 0;
        Date lastClassStart = null;
        Date lastClassEnd = null;
        Integer lastCourseID = 0;
        Integer lastLocationID = 0;
        Integer lastTimeFrame = 0;
        Integer lastSemesterID = 0;
        // Each entry is compared only with the previous entry that passed the null check, so
        // repeats merge only when they are adjacent in the list.
        for (int j = 0; j < itemData.size(); j++) {
            EduCurriculumScheduleVirtual item2 = itemData.get(j);
            // 老师ID和时间都不能为空，才加入列表
            if (item2.getTeacherID() != null && item2.getClassStart() != null) {

                // 同样时间，同人老师，则换成一个对象
                if (dayData.size() != 0 && item2.getTeacherID().equals(lastTeacherID)
                        && item2.getClassStart().equals(lastClassStart)
                        && item2.getClassEnd().equals(lastClassEnd)
                        && item2.getCourseID().equals(lastCourseID)
                        && item2.getLocationID().equals(lastLocationID)
                        && item2.getTimeFrame().equals(lastTimeFrame)
                        && item2.getSemesterID().equals(lastSemesterID)) {
                    // 同一天，同时间，重复老师
                    if (item2.getTeacherID().equals(lastTeacherID)
                            && item2.getClassStart().equals(lastClassStart)
                            && item2.getCourseID().equals(lastCourseID)) {
                        // 合并班级到老师
                        for (int n = 0; n < dayData.size(); n++) {
                            // Example: two adjacent entries for teacher 7 at 08:00 in course 3,
                            // with the same end, location, time frame and semester but different
                            // classes, become one dayData item whose classList holds both. The
                            // match here is on teacher, start and course only, so every kept item
                            // with those three values receives the entry.
                            EduCurriculumScheduleVirtual dayDataItem = dayData.get(n);
                            if (dayDataItem.getTeacherID().equals(item2.getTeacherID())
                                    && dayDataItem.getClassStart().equals(item2.getClassStart())
                                    && dayDataItem.getCourseID().equals(item2.getCourseID())) {
                                ArrayList<EduCurriculumScheduleVirtual> lsClass = dayDataItem.getClassList();
                                lsClass.add(item2);
                                dayDataItem.setClassList(lsClass);
                                dayData.set(n, dayDataItem);
                            }

                        }
                        // 同一天，同时间，课程不同
                    } else if (item2.getTeacherID().equals(lastTeacherID)
                            && item2.getClassStart().equals(lastClassStart)) {
                        // 多个班级多个科目，不用处理

                    }

                    // 都是新时间
                } else {
                    // A new slot starts a classList containing only itself. This replaces any list
                    // left on the object, so merging on a later bind starts again from one
                    // element.
                    ArrayList<EduCurriculumScheduleVirtual> lsClass2 = new ArrayList<EduCurriculumScheduleVirtual>();
                    lsClass2.add(item2);
                    item2.setClassList(lsClass2);
                    dayData.add(item2);
                }

                // The comparison baseline moves to every entry that passed the null check, whether
                // it was merged or kept.
                lastTeacherID = item2.getTeacherID();
                lastClassStart = item2.getClassStart();
                lastClassEnd = item2.getClassEnd();
                lastCourseID = item2.getCourseID();
                lastLocationID = item2.getLocationID();
                lastTimeFrame = item2.getTimeFrame();
                lastSemesterID = item2.getSemesterID();
            }
        }
        return dayData;
    }

    /**
     * 获课数据，区分上午、下午、晚上
     *
     * @param itemData 当天课程
     * @param day      天
     * @return 上午、下午、晚上的视图
     */
    private LinearLayout[] getDayView(ArrayList<EduCurriculumScheduleVirtual> itemData, int day) {
        LinearLayout lMorning;
        LinearLayout lAfternoon;
        LinearLayout lEvening;

        // One LayoutParams object is shared by all three columns.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        lMorning = new LinearLayout(mContext);
        lMorning.setOrientation(LinearLayout.VERTICAL);
        lMorning.setLayoutParams(params);

        lAfternoon = new LinearLayout(mContext);
        lAfternoon.setOrientation(LinearLayout.VERTICAL);
        lAfternoon.setLayoutParams(params);

        lEvening = new LinearLayout(mContext);
        lEvening.setOrientation(LinearLayout.VERTICAL);
        lEvening.setLayoutParams(params);

        ArrayList<EduCurriculumScheduleVirtual> list = itemData;
        for (EduCurriculumScheduleVirtual item : list) {
            Calendar calTime = Calendar.getInstance();
            // Entries are filtered by day of the month only, not by month or year.
            calTime.setTime(item.getSchoolDate());
            if (calTime.get(Calendar.DAY_OF_MONTH) == day) {
                // Without a time picklist no entry can be placed, so all three columns stay empty.
                if (mPlSchoolTime == null) {
                    continue;
                }
                // 一天中一节课
                for (StdPickListVirtual time : mPlSchoolTime) {
                    // An entry goes to the column whose picklist row has the same sysID as its
                    // time frame: keyItem "1" is morning, "2" afternoon and "3" evening, and any
                    // other key places nothing. A fresh view is inflated for each matching
                    // picklist row.
                    if (item.getTimeFrame().equals(time.getSysID())) {
                        View view = getTimeItemView(item);
                        switch (time.getKeyItem()) {
                            case "1":
                                lMorning.addView(view);
                                break;
                            case "2":
                                lAfternoon.addView(view);
                                break;
                            case "3":
                                lEvening.addView(view);
                                break;
                        }
                    }
                }
            }
        }
        // The order matches timeLayouts in onBindViewHolder, index 0 to 2.
        return new LinearLayout[]{lMorning, lAfternoon, lEvening};
    }

    /**
     * 课程内容视图
     *
     * @param item 课程实体
     */
    private View getTimeItemView(final EduCurriculumScheduleVirtual item) {
        // Inflated without a parent, so the layout's root params are not applied; they are set
        // right after.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_schedule_course_detail, null);
        view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tvCourse1, tvTeacher, tvClass;
        tvCourse1 = (TextView) view1.findViewById(R.id.course);
        tvTeacher = (TextView) view1.findViewById(R.id.teacher_name);
        tvClass = (TextView) view1.findViewById(R.id.course_time);
        // 显示课程名称
        tvCourse1.setText(item.getCourseName());
        // 显示老师
        tvTeacher.setText(item.getTeacherName());
        // 显示时间
        tvClass.setText(CommonConvertor.DateTimeToString(item.getClassStart(), "HH:mm")
                + "~" + CommonConvertor.DateTimeToString(item.getClassEnd(), "HH:mm"));
        // Tapping opens ScheduleInfoActivity with a Bundle whose "Schedule" key holds a
        // one-element ArrayList containing this entry.
        view1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (item != null) {


                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, ScheduleInfoActivity.class);
                    ArrayList<EduCurriculumScheduleVirtual> ldata = new ArrayList<>();
                    ldata.add(item);
                    bundle.putSerializable("Schedule",ldata);
                    intent.putExtras(bundle);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);


                }
            }
        });
        Overdue(item, view1);
        return view1;
    }

    private void Overdue(EduCurriculumScheduleVirtual item, View view1) {
        // Both calendars take their date from the school date and their hour and minute from the
        // class end or start time. Calendar.compareTo then gives -1, 0 or 1 against the server
        // time.
        Calendar end=Calendar.getInstance();
        end.setTime( item.getSchoolDate());
        end.set(Calendar.HOUR_OF_DAY  ,item.getClassEnd().getHours());
        end.set(Calendar.MILLISECOND,item.getClassEnd().getSeconds());
        end.set(Calendar.MINUTE ,item.getClassEnd().getMinutes());
        Calendar start=Calendar.getInstance();
        start.setTime( item.getSchoolDate());
        start.set(Calendar.HOUR_OF_DAY  ,item.getClassStart().getHours());
        start.set(Calendar.MILLISECOND,item.getClassStart().getSeconds());
        start.set(Calendar.MINUTE ,item.getClassStart().getMinutes());
        int overEnd = end.compareTo(mCalServerTime);
        int overStart = start.compareTo(mCalServerTime);
        // A class that ended before now gets bg2. One that ends at or after now and started at or
        // before now gets bg1, and one whose start is still ahead gets bg3. Example: a 10:00–10:45
        // class on the server date gets bg1 at 10:20 and bg2 at 11:00.
        if(overEnd ==-1){
            view1.setBackgroundResource(R.drawable.frame_schedule_course_detail_bg2);
        }
        else if(overEnd == 0 ||overEnd==1){
            if(overStart==-1||overStart==0){
                view1.setBackgroundResource(R.drawable.frame_schedule_course_detail_bg1);

            }else if(overStart ==1){
                view1.setBackgroundResource(R.drawable.frame_schedule_course_detail_bg3);
            }
        }
    }

    /**
     * 设置日期标题， 星期、日期
     */
    private void setDayTitle(int i, ItemViewHolder itemHolder) {
        // Row index 0 is day 1.
        itemHolder.tvDay.setText("" + (i + 1));
        Calendar calEveryDay = Calendar.getInstance();
        // The date is rebuilt from mCalStartTime's year and month at midnight so DAY_OF_WEEK gives
        // this row's weekday. For example, index 0 in a month that starts on a Wednesday shows
        // "(WED)".
        calEveryDay.set(mCalStartTime.get(Calendar.YEAR), mCalStartTime.get(Calendar.MONTH), (i + 1), 0, 0, 0);
        calEveryDay.set(Calendar.MILLISECOND, 0);
        String week = "";
        switch (calEveryDay.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                week = "(MON)";
                break;
            case Calendar.TUESDAY:
                week = "(TUE)";
                break;
            case Calendar.WEDNESDAY:
                week = "(WED)";
                break;
            case Calendar.THURSDAY:
                week = "(THUR)";
                break;
            case Calendar.FRIDAY:
                week = "(FRI)";
                break;
            case Calendar.SATURDAY:
                week = "(SAT)";
                break;
            case Calendar.SUNDAY:
                week = "(SUN)";
                break;
        }
        itemHolder.tvWeek.setText(week);
        // Today is matched by year, month and day against the server calendar, not the device
        // clock. Other days are set back to gray because holders are recycled.
        if (calEveryDay.get(Calendar.YEAR) == mCalServerTime.get(Calendar.YEAR)
                && calEveryDay.get(Calendar.MONTH) == mCalServerTime.get(Calendar.MONTH)
                && calEveryDay.get(Calendar.DAY_OF_MONTH) == mCalServerTime.get(Calendar.DAY_OF_MONTH)) {

            itemHolder.tvWeek.setTextColor(mContext.getResources().getColor( R.color.schdule_today_tvColor));

            itemHolder.tvDay.setTextColor(mContext.getResources().getColor( R.color.schdule_today_tvColor));


        } else {
            itemHolder.tvWeek.setTextColor(mContext.getResources().getColor(R.color.gray2));
            itemHolder.tvDay.setTextColor(mContext.getResources().getColor(R.color.gray2));
        }
    }

    /**
     * 展开或收缩
     */
    public void changeExp(boolean exp) {
        // notifyDataSetChanged rebinds every row, which applies the new hide rule; cached column
        // views are reused.
        this.mExp = exp;
        notifyDataSetChanged();
    }

    /**
     * 每天 ViewHolder
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llParent;
        private TextView tvDay;
        private TextView tvWeek;
        private LinearLayout llMorning, llAfternoon, llEvening;

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            tvDay = (TextView) itemView.findViewById(R.id.day);
            tvWeek = (TextView) itemView.findViewById(R.id.week);
            llMorning = (LinearLayout) itemView.findViewById(R.id.morning);
            llAfternoon = (LinearLayout) itemView.findViewById(R.id.afternoon);
            llEvening = (LinearLayout) itemView.findViewById(R.id.evening);
            llParent = (LinearLayout) itemView.findViewById(R.id.parent);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // This single view type matches the only branch in which onCreateViewHolder inflates a
        // row.
        return 0;
    }
}
