/*
 * Shows a teacher the exam arrangements of one class whose ID and name arrive as intent extras.
 * onCreate reads the extras, injects views and builds the adapter, shows a loading dialog, then
 * starts a background task. That task fetches the current school-year period, the server time and
 * the class's arrangement list. onPostExecute wraps the results with item type 6, groups them into
 * not-started, in-progress and finished exams against the server time, sorts each group and fills
 * the adapter, or shows the empty view. Tapping a type-6 row opens the detail screen; initView
 * must run before getList because the callback uses mAdapter and notDataView.
 */
package fenlatro.oep.module.oep.exam.examArrangement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.ExamArrangementAdapter;
import fenlatro.oep.bll.EduExamsArrangementBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduExamRoomVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;

/**
 * 老师查看所带班级的考试安排
 */

public class TeacherMyClassExamArrangementActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These injected views stay null until x.view().inject(this) runs in initView.
     */
    @ViewInject(R.id.recList)
    private RecyclerView recList;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tvClassName)
    private TextView tvClassName;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    private View notDataView;
    /**
     * Held so getList can tell whether a load is still running.
     */
    private CustomAsyncTask taskGetList = null;
    private ExamArrangementAdapter mAdapter = null;
    private EduExamsArrangementBLL examsArrangementBLL = new EduExamsArrangementBLL();
    private String mParamClassName = "";//班级名称
    private int mParamClassID;
    /**
     * Written on the background thread and later read in onPostExecute and sortDataList; it keeps
     * its previous value, initially null, when the task skips the fetch.
     */
    private Date mServerTime = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_teacher_my_class_exam_arrangement);
        // Must come before initView, which writes mParamClassName into tvClassName.
        getIntentData();
        initView();
        showLoadingDialog("加载中");
        getList();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields class ID 0.
            mParamClassID = intent.getIntExtra("classID", 0);
            mParamClassName = intent.getStringExtra("className");
        }
    }

    private void getList() {
        // A new task is built only when none exists or the last one has finished, so repeated
        // calls never run two loads at once.
        if (taskGetList == null || taskGetList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] objects) {
                    SchoolYearMonthInfo monthInfo = new StdSystemBLL().GetSchoolYearMonth();
                    // When offline or no current period exists, the task returns null;
                    // sortDataList then returns null for an empty result and the empty view is
                    // shown.
                    if (IsNetWorkConnected() && monthInfo != null && monthInfo.getCurrent() != null) {
                        SchoolYearMonthItemInfo current = monthInfo.getCurrent();
                        mServerTime = new StdSystemBLL().GetServerTime();
                        // The query is limited to this class and to the start date of the current
                        // school period, formatted by CommonHelper.date2Str.
                        return examsArrangementBLL.GetTeacherExamArrangementAllListWhere(null, mParamClassID, CommonHelper.date2Str(current.getSchoolDateTime()));
                    } else {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    ArrayList<EduExamRoomVirtual> list = (ArrayList<EduExamRoomVirtual>) o;
                    List<ExpChild<EduExamRoomVirtual>> fileFormats = ExpChild.createList(list, 6);
                    List<ExpChild<EduExamRoomVirtual>> sortedList = sortDataList(fileFormats);
                    if (sortedList == null || sortedList.size() == 0) {
                        mAdapter.setEmptyView(notDataView);
                    } else {
                        // Clearing first makes a reload replace the rows rather than append to
                        // them, and the server time is set before the data so rows are bound with
                        // it.
                        mAdapter.getData().clear();
                        mAdapter.setServerTime(mServerTime);
                        mAdapter.addData(sortedList);
                    }
                    // Reached in both branches, so the dialog opened in onCreate always closes
                    // once the task completes.
                    dismissLoadingDialog();
                }
            };
            // The task is queued through BaseActivity and then run.
            AddTask(taskGetList);
            ExecutePendingTask();
        }
    }

    /**
     * 根据考试的不同时间区间，将数据进行分类并排序：
     * 暂未开始的在前，然后是正在考试的，最后是已结束的
     *
     * @param list
     * @return
     */
    private List<ExpChild<EduExamRoomVirtual>> sortDataList(List<ExpChild<EduExamRoomVirtual>> list) {
        // Returns null rather than an empty list; the caller treats both the same way.
        if (list == null || list.size() == 0) {
            return null;
        }

        List<ExpChild<EduExamRoomVirtual>> sortList = new ArrayList<>();
        List<ExpChild<EduExamRoomVirtual>> noStartList = new ArrayList<>();
        List<ExpChild<EduExamRoomVirtual>> startList = new ArrayList<>();
        List<ExpChild<EduExamRoomVirtual>> endList = new ArrayList<>();
        for (ExpChild<EduExamRoomVirtual> item : list) {
            // Rows without an entity are dropped from the result.
            if (item.getEntity() != null) {
                EduExamRoomVirtual entity = item.getEntity();
                Date startTime = entity.getExamStartTime();
                Date endTime = entity.getExamEndTime();
                // The in-progress test runs first, so an exam matching both adapter tests counts
                // as in progress; anything matching neither counts as not started.
                if (mAdapter.isStart(startTime, endTime, mServerTime)) {
                    startList.add(item);//正在考试的分离出来
                } else if (mAdapter.isFinished(endTime, mServerTime)) {
                    endList.add(item);
                } else {
                    noStartList.add(item);
                }
            }
        }

        if (noStartList.size() > 0) {
            // Upcoming and running exams sort earliest first: starts at 14:00 and 9:00 come out as
            // 9:00, 14:00.
            Collections.sort(noStartList, comparatorAfter);
            sortList.addAll(noStartList);
        }
        if (startList.size() > 0) {
            Collections.sort(startList, comparatorAfter);
            sortList.addAll(startList);
        }
        if (endList.size() > 0) {
            // Finished exams sort latest first: starts at 7:00 and 8:00 come out as 8:00, 7:00.
            Collections.sort(endList, comparatorBefore);
            sortList.addAll(endList);
        }

        return sortList;
    }

    /**
     * 按考试开始时间从晚到早
     */
    private Comparator<ExpChild<EduExamRoomVirtual>> comparatorBefore = new Comparator<ExpChild<EduExamRoomVirtual>>() {
        @Override
        public int compare(ExpChild<EduExamRoomVirtual> o1, ExpChild<EduExamRoomVirtual> o2) {
            // Comparing o2 to o1 reverses the natural date order, giving descending start times.
            return o2.getEntity().getExamStartTime().compareTo(o1.getEntity().getExamStartTime());
        }
    };

    /**
     * 按考试开始时间从早到晚
     */
    private Comparator<ExpChild<EduExamRoomVirtual>> comparatorAfter = new Comparator<ExpChild<EduExamRoomVirtual>>() {
        @Override
        public int compare(ExpChild<EduExamRoomVirtual> o1, ExpChild<EduExamRoomVirtual> o2) {
            return o1.getEntity().getExamStartTime().compareTo(o2.getEntity().getExamStartTime());
        }
    };

    private void initView() {
        x.view().inject(this);
        tv_title.setText("考试安排-我带的班级");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        // The parent is passed only for layout params; attachToRoot is false because the adapter
        // places this view itself.
        notDataView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view,
                (ViewGroup) recList.getParent(), false);
        mAdapter = new ExamArrangementAdapter();
        LinearLayoutManager layout = new LinearLayoutManager(this);
        recList.setLayoutManager(layout);
        recList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        tvClassName.setText(mParamClassName);
    }





    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpChild<EduExamRoomVirtual> dataItem = (ExpChild<EduExamRoomVirtual>) mAdapter.getItem(position);
        if (dataItem != null && dataItem.getEntity() != null) {
            int itemType = dataItem.getItemType();
            // Only rows of type 6, the type given to createList, open the detail screen.
            if (itemType == 6) {
                EduExamRoomVirtual item = dataItem.getEntity();
                // A row without a sysID is ignored.
                if (item.getSysID() != null) {
                    StudentExamArrangementDetailActivity.startAty(this, item, item.getSysID(), mParamClassID);
                }
            }
        }
    }

    /**
     * Puts the class ID and name under the keys that getIntentData reads.
     */
    public static void startAty(Context context, String className,Integer classID) {
        Intent intent = new Intent(context, TeacherMyClassExamArrangementActivity.class);
        intent.putExtra("classID", classID);
        intent.putExtra("className", className);
        context.startActivity(intent);
    }
}
