/*
 * Shows a semester's schedule as a grid of dates, with seven columns per week row and a column of
 * week numbers on the left. onCreate reads the user type and the semester, builds the title and,
 * for teachers, a filter chosen by the intent's TYPE. getScheduleList then creates one empty
 * DateAndSchedule per day and starts TaskSchedule, which loads schedule entries on a background
 * thread. onPostExecute files each entry under the day whose time it matches and attaches
 * DataRecyclerAdapter, whose rows resize the matching week labels of LeftAdapter. The setup step
 * and the result step share lsDate.
 */
package fenlatro.oep.module.oep.schedule.semesterSchedule;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.bll.EduCurriculumScheduleBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduSemesterVirtual;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.entity.extra.DateAndSchedule;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.DateUtils;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.ScheduleUtils;
import fenlatro.oep.view.NoScrollRecyclerView;
import fenlatro.oep.view.SyncHorizontalScrollView;

public class SemesterScheduleActivity extends BaseActivity {

    @ViewInject(R.id.tv_tip)
    TextView mTvTip;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    Toolbar mToolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    TextView mTvTitle;


    /**
     * Both IDs stay 0 unless onCreate reads them for the matching user type; the background query
     * sends whichever one applies.
     */
    private int TeacherID = 0;
    private int StudentID = 0;
    private UserType userType;
    /**
     * Holds the intent's TYPE string and is set only for teachers; the background task uses it to
     * decide whether campaign schedules are added.
     */
    private String mScheduleType;

    /**
     * One entry per calendar day of the padded semester, in date order, so index i is column i % 7
     * of week row i / 7 in the grid.
     */
    private ArrayList<DateAndSchedule> lsDate = new ArrayList<>();
    /**
     * Teacher-only query conditions built in onCreate and merged into the background filter;
     * students and campaign trainees leave it empty.
     */
    private HashMap<String, Object> mlsFilter = new HashMap<>();

    private EduSemesterVirtual mSemester;
    private String mCourseName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_semester);
        x.view().inject(this);
        initToolBar();
        //从登录中获取用户类型
        userType = UserType.valueOf(PreferencesUtils.getUserType());
        StringBuilder sbTitle = new StringBuilder();
        // A missing semester skips loading entirely and only shows the error tip below.
        mSemester = (EduSemesterVirtual) getIntent().getSerializableExtra("EduSemesterVirtual");
        if(mSemester!=null) {
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText("加载中……");
            if(userType==UserType.Student){  //学生
                StudentID = PreferencesUtils.getStudentID();
                sbTitle.append(mSemester.getSchoolYear());//学年
                sbTitle.append(mSemester.getSchoolMonthName());//月份
                sbTitle.append("课程表");
            }else if(userType==UserType.Teacher){    //教师
                TeacherID = PreferencesUtils.getTeacherID();

                mScheduleType = getIntent().getStringExtra("TYPE");
                // Each case sets a different combination of filter keys. Case 3 adds no filter and
                // no title, so only the semester filter from the task applies.
                switch (mScheduleType){
                    case "1":       //自己班级统计
                        mlsFilter.put("TeacherClassType", 1);
                        mlsFilter.put("TeacherID", TeacherID);
                        sbTitle.append(mSemester.getSchoolYear());//学年
                        sbTitle.append(mSemester.getSchoolMonthName());//月份
                        sbTitle.append("课程表");
                        break;
                    case "2":   //安排班级统计
                        // A missing ClassID extra defaults to 0, which is still put into the
                        // filter.
                        int ClassID = getIntent().getIntExtra("ClassID", 0);
                        String ClassName = getIntent().getStringExtra("ClassName");    //所属班级
                        mlsFilter.put("TeacherID", TeacherID);
                        mlsFilter.put("TeacherClassType", 2);
                        mlsFilter.put("ClassID", ClassID);
                        sbTitle.append(ClassName);
                        break;
                    case "3":   //视频课程
                        break;
                    case "4":   //教学团队排课
                        mlsFilter.put("TeachingTeamTeacherID", TeacherID);
                        sbTitle.append(mSemester.getSchoolYear());//学年
                        sbTitle.append(mSemester.getSchoolMonthName());//月份
                        sbTitle.append("教学团队课程表");
                        break;
                    case "5":   //选课排课
                        mCourseName = getIntent().getStringExtra("CourseName");
                        String CourseID = getIntent().getStringExtra("CourseID");
                        mlsFilter.put("CourseID", CourseID);
                        sbTitle.append(mSemester.getSchoolYear());//学年
                        sbTitle.append(mSemester.getSchoolMonthName());//月份
                        sbTitle.append(mCourseName);//课程
                        sbTitle.append("课程表");
                        break;
                }
            }
            // The title is set before loading starts. For a user type that matches neither branch
            // it stays empty.
            mTvTitle.setText(sbTitle.toString());
            getScheduleList();
        }else{
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText("获取数据错误,也许是因为没有当前学期排课");
        }

    }

    public static final int WEEKDAYS = 7;
    private Date mSemesterBegin;    //学期应该开始的时间
    private Date mSemesterEnd;      //学期应该结束的时间
    /**
     * Maps Calendar.DAY_OF_WEEK minus one to an index: Sunday (1) becomes 0 and Saturday (7)
     * becomes 6.
     */
    public static int[] WEEK = new int[]{0,1,2,3,4,5,6};
    private void getScheduleList(){
        mSemesterBegin=  mSemester.getSemesterBegin();
        mSemesterEnd=mSemester.getSemesterEnd();
        Log.i("Semester", "mSemesterBegin:" + CommonConvertor.DateTimeToString(mSemesterBegin) + "----" + CommonConvertor.DateTimeToString(mSemesterEnd));
        if (mSemesterBegin!=null&&mSemesterEnd!=null){
            // The range is widened to whole weeks by moving begin to a Monday and end to a Sunday,
            // so that the seven-column grid lines up.
            mSemesterBegin = DateUtils.getMondayByDate(mSemesterBegin);
            mSemesterEnd = DateUtils.getSundayByDate(mSemesterEnd);
            // Inclusive day count. For example, if daysBetween returns 13, sizeDate is 14,
            // semesterSumWeek is 2, and the week labels are "1" and "2". Integer division drops
            // any leftover days from the week count, but not from lsDate.
            int sizeDate = DateUtils.daysBetween(mSemesterBegin,mSemesterEnd)+1;
            int semesterSumWeek = sizeDate/WEEKDAYS;
            // Each scroll view is given the other one, so the header and the data area are linked
            // in both directions.
            mDataHorizontal.setScrollView(mHeaderHorizontal);
            mHeaderHorizontal.setScrollView(mDataHorizontal);
            mListData=new ArrayList<>();
            for (int i = 0; i < semesterSumWeek; i++) {
                mListData.add((i+1)+"");
            }

            lsDate = new ArrayList<>();
            Calendar calendstart = Calendar.getInstance();
            calendstart.setTime(mSemesterBegin);
            Calendar calendend = Calendar.getInstance();
            calendend.setTime(mSemesterEnd);
            Calendar calendmonth = Calendar.getInstance();
            calendmonth.setTime(mSemesterBegin);

            // calendstart advances one day per pass, so each DateAndSchedule gets a distinct day
            // starting at the adjusted Monday. Each one starts with an empty list, which
            // onPostExecute fills later.
            for (int i = 0; i < sizeDate; i++) {
                DateAndSchedule dateAndSchedule = new DateAndSchedule();
                dateAndSchedule.setTime(calendstart.getTime());
                dateAndSchedule.setLsSchedule(new ArrayList<EduCurriculumScheduleVirtual>());
                calendstart.add(Calendar.DATE, 1);
                lsDate.add(dateAndSchedule);
            }


            // The week-label list is built only when at least one full week exists.
            // DataRecyclerAdapter later reads mLeftAdapter's item count.
            if(mListData.size()>0){
                mLeftAdapter = new LeftAdapter();
                mLeft.setLayoutManager(new LinearLayoutManager(mContext));
                mLeft.setNestedScrollingEnabled(false);
                mLeft.setAdapter(mLeftAdapter);
            }

            if(lsDate.size()>0){
                //开启新线程读取数据
                if(taskSchedule==null||taskSchedule.getStatus()== CustomAsyncTask.Status.FINISHED) {
                    taskSchedule = new TaskSchedule();
                    this.AddTask(taskSchedule);
                    this.ExecutePendingTask();
                }
            }
        }else {
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText("获取数据错误");
        }
    }

    public void initToolBar(){
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();//完成标题栏返回键
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Clearing the action bar title leaves mTvTitle as the only visible title.
            actionBar.setTitle(null);
        }
    }

    /* 获取本周的第几天
      星期天为第一天 用0-6显示*/
    private int DateToWeek(Date date){
        // Calendar.DAY_OF_WEEK always lies in 1..7, so the -1 branch guards only against an
        // unexpected value.
        int day = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        day = calendar.get(Calendar.DAY_OF_WEEK);
        if (day < 1 || day > 7) {
            return -1;
        } else {
            return WEEK[day - 1];
        }
    }

    private DataRecyclerAdapter mAdapter;
    private class DataRecyclerAdapter extends BaseQuickAdapter<DateAndSchedule,BaseViewHolder>{
        /**
         * Snapshot of the number of week rows, taken when the adapter is constructed. Rows at or
         * beyond it get no label resize.
         */
        int count =mLeftAdapter.getItemCount();

        public DataRecyclerAdapter(ArrayList<DateAndSchedule> data) {
            super(R.layout.item_semester, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, DateAndSchedule item) {
            if (item.getTime()!=null){
                Date date = item.getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Day of month. A value of 1 colours the date red to mark the first day of a
                // month; every other day is blue.
                int day = calendar.get(Calendar.DATE);
                holder.setTextColor(R.id.time,getResources().getColor(day==1?R.color.red:R.color.blue));
                holder.setText(R.id.time,CommonConvertor.DateTimeToString(item.getTime(),"MM/dd"));

                setCourseList(holder,item.getLsSchedule());
            }else {
                holder.setText(R.id.time,"");
            }
        }


        @Override
        public void onViewAttachedToWindow(final BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            int pos = holder.getLayoutPosition();
            // With seven grid columns, only the first cell of each row (positions 0, 7, 14 …)
            // drives the resize. For example, position 14 gives p = 2, the third week label.
            if (pos % WEEKDAYS == 0) {
                final int p = pos / WEEKDAYS;
                if (p < count) {
                    // Returns null when that label row has no bound view in mLeft, in which case
                    // nothing is resized.
                    final View view = mLeftAdapter.getViewByPosition(mLeft, p, R.id.tv_left);
                    if (view != null) {
                        //布局完成后，让左侧周次的高度与本行保持一致
                        holder.itemView.post(new Runnable() {
                            @Override
                            public void run() {
                                Integer height = holder.itemView.getHeight();
                                CommonHelper.setViewSize(view, null, height);
                            }
                        });
                    }
                }
            }
        }



        /**
         * In BaseViewHolder, setGone(id, true) shows a view and false hides it. A day with entries
         * shows the nested list; an empty or null list shows the placeholder instead.
         */
        private void setCourseList(BaseViewHolder holder, ArrayList<EduCurriculumScheduleVirtual> ls){
            RecyclerView recData = holder.getView(R.id.recData);
            if(ls!=null&&ls.size()>0){

                holder.setGone(R.id.recData,true);
                holder.setGone(R.id.placeholderView,false);
                // Entries are grouped, and each group becomes one line of text. A fresh nested
                // adapter is built on every bind.
                List<CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> data = getList(ls);
                if(data.size()>0){
                    BaseQuickAdapter dataAdapter = new BaseQuickAdapter<CopyOnWriteArrayList<EduCurriculumScheduleVirtual>, BaseViewHolder>(R.layout.item_child_empty, data) {
                        @Override
                        protected void convert(BaseViewHolder holder, CopyOnWriteArrayList<EduCurriculumScheduleVirtual> item) {
                            TextView  textView = holder.getView(R.id.tv);
                            textView.setTextColor(getResources().getColor(R.color.mTextColor));
                            textView.setTextSize(10);
                            textView.setGravity(Gravity.START);
                            CommonHelper.setViewMargin(textView,5,null,5, 5);
                            textView.setEllipsize(TextUtils.TruncateAt.END);

                            // The line text for a group comes from ScheduleUtils.getCoursesName
                            // over all entries in that group. Long text is cut with an ellipsis at
                            // the end.
                            textView.setText(ScheduleUtils.getCoursesName(item));
                        }
                    };

                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    recData.setLayoutManager(manager);
                    manager.setSmoothScrollbarEnabled(false);
                    // Setting a fixed size and disabling nested scrolling keeps the small per-day
                    // list from scrolling on its own inside the outer grid.
                    recData.setHasFixedSize(true);
                    recData.setNestedScrollingEnabled(false);
                    recData.setFocusable(false);//让RecyclerView失去焦点
                    recData.setAdapter(dataAdapter);
                }else {
                    holder.setGone(R.id.recData,false);
                    holder.setGone(R.id.placeholderView,true);
                }
            }else {
                holder.setGone(R.id.recData,false);
                holder.setGone(R.id.placeholderView,true);
            }
        }

        private  List<CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> getList(ArrayList<EduCurriculumScheduleVirtual> ls){
            ConcurrentSkipListMap<?, CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> pairData = ScheduleUtils.groupSchedule(ls);
            // ConcurrentSkipListMap iterates in ascending key order, so the groups appear sorted
            // by their grouping key. The values are copied into a new list for the adapter.
            return new ArrayList<> (pairData.values());
        }

    }

    @ViewInject(R.id.lv_data)
    NoScrollRecyclerView mData;
    @ViewInject(R.id.lv_left)
    NoScrollRecyclerView mLeft;
    @ViewInject(R.id.header_horizontal)
    SyncHorizontalScrollView mHeaderHorizontal;
    @ViewInject(R.id.data_horizontal)
    SyncHorizontalScrollView mDataHorizontal;

    private List<String> mListData;
    private LeftAdapter mLeftAdapter;
    private class LeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public LeftAdapter() {
            // Reads mListData at construction, so getScheduleList must fill it before creating
            // this adapter.
            super(R.layout.item_left, mListData);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // Labels hold week numbers as strings ("1", "2", …) and are converted to Chinese
            // numerals for display.
            holder.setText(R.id.tv_left,CommonHelper.int2chineseNum(Integer.valueOf(item)));
        }

    }


    private TaskSchedule taskSchedule;
    private class TaskSchedule extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            // Stays null without a network connection or for any other user type, which
            // onPostExecute reports as a read failure.
            ArrayList<EduCurriculumScheduleVirtual> result = null;
            if (IsNetWorkConnected()) {
                EduCurriculumScheduleBLL bll = new EduCurriculumScheduleBLL();
                HashMap<String, Object> lsFilter = new HashMap<>();
                //排课单ID
                lsFilter.put("LikeSemesterID", mSemester.getSysID());

                if(userType== UserType.Student){
                    //从登录中获取学生
                    lsFilter.put("StudentID", StudentID);
                    // For students, class schedules and campaign schedules are merged. The list is
                    // created on demand so that campaign results are kept even when the first
                    // query returns null.
                    result = bll.GetStudentCurriculumScheduleAllListWhere(lsFilter);
                    ArrayList<EduCurriculumScheduleVirtual> sjresult = bll.GetStudentCampaignScheduleAllListWhere(lsFilter);
                    if (sjresult != null) {
                        if (result == null) {
                            result = new ArrayList<EduCurriculumScheduleVirtual>();
                        }
                        result.addAll(sjresult);
                    }
                }else if(userType==UserType.Teacher){
                    // Teacher conditions from onCreate are added to the semester filter before the
                    // teacher query runs.
                    lsFilter.putAll(mlsFilter);
                    result = bll.GetTeacherCurriculumScheduleAllListWhere(lsFilter);
                    //从登录中获取教师
                    lsFilter.put("UserID", PreferencesUtils.getUserID());
                    // Campaign schedules are merged only for TYPE values other than "2", "4" and
                    // "5", that is, for the teacher's own-class view, type "3", or any other
                    // value.
                    if(!"2".equals(mScheduleType)&&!"4".equals(mScheduleType)&&!"5".equals(mScheduleType)){
                        ArrayList<EduCurriculumScheduleVirtual> sjresult = bll.GetTeacherCampaignScheduleAllListWhere(lsFilter);
                        if (sjresult != null) {
                            if (result == null) {
                                result = new ArrayList<EduCurriculumScheduleVirtual>();
                            }
                            result.addAll(sjresult);
                        }
                    }
                }else if(userType==UserType.CampaignTrainee) {
                    int CampaignTraineesID = PreferencesUtils.getCamTraineesID();
                    // Campaign trainees use a different overload keyed by their trainee ID, with
                    // the other arguments passed as null.
                    result=bll.GetStudentCampaignScheduleAllListWhere(Integer.valueOf(CampaignTraineesID),null,null,null);
                }
            }

            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            ArrayList<EduCurriculumScheduleVirtual> result = (ArrayList<EduCurriculumScheduleVirtual>)o;
            mTvTip.setVisibility(View.GONE);
            if (result != null) {
                // This is a nested scan over days times entries. Calendar.compareTo compares exact
                // instants, so an entry is filed under a day only when its school date equals that
                // day's time to the millisecond.
                for (int i = 0; i < lsDate.size(); i++) {
                    if(lsDate.get(i).getTime()!=null){
                        for (EduCurriculumScheduleVirtual e : result) {
                            Calendar schedule = Calendar.getInstance();
                            schedule.setTime(e.getSchoolDate());
                            Calendar startTime = Calendar.getInstance();
                            startTime.setTime(lsDate.get(i).getTime());

                            if (schedule.compareTo(startTime)==0){
                                lsDate.get(i).getLsSchedule().add(e);
                            }
                        }
                    }
                }
                // The adapter is created only after every day's list is filled. Because count is
                // read here, the week labels must already exist.
                mAdapter = new DataRecyclerAdapter(lsDate);
                mData.setAdapter(mAdapter);
                // Seven columns make each grid row one Monday-to-Sunday week, which matches the
                // left labels row for row.
                mData.setLayoutManager(new GridLayoutManager(SemesterScheduleActivity.this,WEEKDAYS));
                mData.setNestedScrollingEnabled(false);
                mAdapter.setNewData(lsDate);
            }else {
                mTvTip.setVisibility(View.VISIBLE);
                mTvTip.setText("读取数据失败");
            }
        }
    }

}
