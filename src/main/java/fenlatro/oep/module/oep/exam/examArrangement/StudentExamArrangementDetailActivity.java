/*
 * Shows one exam room in detail: a header describing the exam and room, plus the list of students
 * seated in it. The room object and the room and class ids arrive through the Intent built by
 * startAty. onCreate reads them, sets up the views, shows a loading dialog and starts one
 * background load. That load fetches the server time and the student list. The header is filled
 * only after the load, because its status label is computed against that server time. Tapping a
 * student row opens that student's info screen.
 */
package fenlatro.oep.module.oep.exam.examArrangement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.ExamArrangementAdapter;
import fenlatro.oep.bll.EduExamsArrangementBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduExamRoomVirtual;
import fenlatro.oep.entity.EduStudentInExamRoomVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.info.StudentInfoActivity;
import fenlatro.oep.utils.CommonHelper;

public class StudentExamArrangementDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(fenlatro.oep.R.id.tvExamName)
    private TextView tvExamName;

    @ViewInject(fenlatro.oep.R.id.tvExamTime)
    private TextView tvExamTime;

    @ViewInject(fenlatro.oep.R.id.tvFinalExamModeName)
    private TextView tvFinalExamModeName;

    @ViewInject(fenlatro.oep.R.id.tvLocationName)
    private TextView tvLocationName;

    @ViewInject(fenlatro.oep.R.id.tvExamCenterName)
    private TextView tvExamCenterName;

    @ViewInject(fenlatro.oep.R.id.tvExamCenterAddress)
    private TextView tvExamCenterAddress;

    @ViewInject(fenlatro.oep.R.id.tvInvigilate1)
    private TextView tvInvigilate1;

    @ViewInject(fenlatro.oep.R.id.tvInvigilate2)
    private TextView tvInvigilate2;

    @ViewInject(fenlatro.oep.R.id.tvExamStudentCount)
    private TextView tvExamStudentCount;

    private View notDataView ;

    @ViewInject(R.id.recList)
    private RecyclerView recList;

    /**
     * Either id is null when it is missing or not positive, and is passed to the query in that
     * form.
     */
    private Integer mParamExamRoomID,mParamClassID;


    private CustomAsyncTask taskGetList = null;

    private EduExamsArrangementBLL examsArrangementBLL = new EduExamsArrangementBLL();


    private ExamArrangementAdapter mAdapter = null;
    /**
     * Supplies every header field; when the extra is absent the header is left unfilled.
     */
    private EduExamRoomVirtual mExamRoom = null;

    /**
     * Filled by the background task and read by getStatusTextAndColor; it stays null if there was
     * no network.
     */
    private Date mServerTime = null;

    /**
     * getIntentData must run before getList, since the task reads the ids it sets; the loading
     * dialog is dismissed in onPostExecute.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_student_exam_arrangement_detail);
        getIntentData();
        initView();
        showLoadingDialog("加载中");
        getList();
    }

    private void getIntentData(){
        Intent intent = getIntent();
        if(intent != null){

            // getIntExtra returns the default 0 when the extra is absent, so a missing id and an
            // id of 0 or below all end up as null.
            if ((intent.getIntExtra("examRoomID",0))<=0){
                mParamExamRoomID= null;
            }else mParamExamRoomID= intent.getIntExtra("examRoomID",0);


            if ((intent.getIntExtra("classID",0))<=0){
                mParamClassID= null;
            }else mParamClassID= intent.getIntExtra("classID",0);
            // Cast straight to EduExamRoomVirtual; a missing extra gives null, which setUI checks.
            mExamRoom=(EduExamRoomVirtual)intent.getSerializableExtra("examRoom");

        }
    }


    /**
     * Guarded like a single-flight load: a call while the previous task is unfinished does
     * nothing.
     */
    private void getList() {
        if (taskGetList == null || taskGetList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetList = new CustomAsyncTask() {

                @Override
                protected Object doInBackground(Object... objects) {

                    Object obj = null;
                    // Without network, both the server time and the list stay unset and the task
                    // returns null.
                    if (IsNetWorkConnected()) {

                        mServerTime = new StdSystemBLL().GetServerTime();
                        obj = examsArrangementBLL.GetStudentInExamRoomAllListWhere(mParamExamRoomID,mParamClassID);

                    }
                    return obj;
                }

                @Override
                protected void onPostExecute(Object obj) {
                    super.onPostExecute(obj);
                    dismissLoadingDialog();
                    // setUI runs here, not in onCreate, so the status label sees the server time
                    // just fetched.
                    setUI();
                    ArrayList<EduStudentInExamRoomVirtual> array = (ArrayList) obj;
                    // item type 5: student in exam room
                    ArrayList<ExpChild<EduStudentInExamRoomVirtual>> data = ExpChild.createList(array, 5);
                    // Existing rows are replaced only when new ones arrived; otherwise the old
                    // rows are kept and only the empty view is set.
                    if (data != null && data.size() > 0) {
                        mAdapter.getData().clear();
                        mAdapter.addData(data);
                    } else {
                        mAdapter.setEmptyView(notDataView);
                    }

                }
            };

            AddTask(taskGetList);
            ExecutePendingTask();
        }

    }

    /**
     * Each field falls back to an empty string, or 0 for the student count, when the room value is
     * null.
     */
    private void setUI(){
        if (mExamRoom!=null) {
            appendStatusToText(tvExamName,String.format("[%s]%s", CommonHelper.getVal(mExamRoom.getExamCode(), ""), CommonHelper.getVal(mExamRoom.getExamName(),"")),mExamRoom.getExamStartTime(),mExamRoom.getExamEndTime());
            tvExamTime.setText(String.format("考试日期：%s",mAdapter.getExamTimeStr(mExamRoom.getExamStartTime(),mExamRoom.getExamEndTime())));
            tvFinalExamModeName.setText(String.format("终考方式：%s", CommonHelper.getVal(mExamRoom.getFinalExamModeName(),"")));
            tvLocationName.setText(String.format("考试教室：%s", CommonHelper.getVal(mExamRoom.getLocationName(),"")));
            tvExamCenterName.setText(String.format("考点名称：%s", CommonHelper.getVal(mExamRoom.getExamCenterName(),"")));
            tvExamCenterAddress.setText(String.format("考点地址：%s", CommonHelper.getVal(mExamRoom.getExamCenterAddress(),"")));
            tvInvigilate1.setText(String.format("监考老师1：%s", CommonHelper.getVal(mExamRoom.getTeacherName1(),"")));
            tvInvigilate2.setText(String.format("监考老师2：%s", CommonHelper.getVal(mExamRoom.getTeacherName2(),"")));
            tvExamStudentCount.setText(String.format("考试人数：%s", CommonHelper.getVal(mExamRoom.getStudentCount(),0)));
        }
    }

    private void initView() {
        x.view().inject(this);// 初始化注解
        tv_title.setText("考试安排-学生详情");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }

        LayoutInflater inflater = getLayoutInflater();
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) recList.getParent(), false);

        mAdapter = new ExamArrangementAdapter();
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        llManager.setSmoothScrollbarEnabled(true);
        // Nested scrolling is turned off so the list scrolls together with the header instead of
        // on its own.
        recList.setNestedScrollingEnabled(false);
        recList.setLayoutManager(llManager);
        recList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

    }


    /**
     * 给TextView添加状态文字
     */
    public void appendStatusToText(TextView textView, String prefixText, Date examStartTime, Date examEndTime) {

        // A null pair, meaning no status matched, becomes an empty status with color text_color3.
        Pair<String, Integer> textAndColor = getStatusTextAndColor(examStartTime, examEndTime);
        String statusText = (textAndColor != null && !TextUtils.isEmpty(textAndColor.first)) ? textAndColor.first : "";
        int colorResID = textAndColor != null && textAndColor.second != null ? textAndColor.second : fenlatro.oep.R.color.text_color3;

        // The prefix and status are joined by a full-width space. For example, the prefix
        // "[A01]Maths" (10 chars) with the status "考试中" gives a text 14 long. Both spans cover
        // indices 10 to 14, so the separator and the status are styled and the prefix is not. With
        // no status, only the space is styled.
        String text = String.format("%s　%s", prefixText, statusText);
        SpannableString spannableString = new SpannableString(text);

        //设置文字大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(CommonHelper.sp2px(this,12));
        // sp2px converts 12sp to pixels, because AbsoluteSizeSpan as built here takes a pixel
        // size.
        spannableString.setSpan(sizeSpan, prefixText.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置字体颜色
        int resultColor = this.getResources().getColor(colorResID);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(resultColor);
        spannableString.setSpan(colorSpan, prefixText.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }

    /**
     * The checks run in a fixed order: in progress, then not started, then finished. The first
     * match wins. Every branch returns the same color resource, so only the text differs.
     */
    private Pair<String, Integer> getStatusTextAndColor(Date examStartTime, Date examEndTime) {

        boolean isStart = mAdapter.isStart(examStartTime, examEndTime, mServerTime);
        if (isStart) {
            return new Pair<>("考试中", fenlatro.oep.R.color.text_color3);
        }
        boolean isNotStarted = mAdapter.isNotStarted(examStartTime, mServerTime);
        if (isNotStarted) {
            return new Pair<>("未开始", fenlatro.oep.R.color.text_color3);
        }
        // Unlike the two checks above, this one gets only the end time and not the server time.
        boolean isFinished = mAdapter.isFinished(examEndTime);
        if (isFinished) {
            return new Pair<>("已结束", fenlatro.oep.R.color.text_color3);
        }

        // Null when none of the three checks holds; appendStatusToText then shows no status.
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The unchecked cast relies on this screen loading only type-5 rows. Navigation also
        // requires a non-null entity and student id.
        ExpChild<EduStudentInExamRoomVirtual> item = (ExpChild<EduStudentInExamRoomVirtual>) mAdapter.getItem(position);
        if (item!=null && item.getEntity()!=null && item.getEntity().getStudentID() != null){
            if (item.getItemType() == 5){
                StudentInfoActivity.startAty(this, item.getEntity().getStudentID().intValue());
            }
        }
    }

    /**
     * examRoomID and classID are boxed Integers; a null value reads back as the 0 default in
     * getIntentData, which turns it into null.
     */
    public static void startAty(Context context, EduExamRoomVirtual  eduExamRoom , Integer examRoomID,Integer classID ){
        Intent intent = new Intent(context, StudentExamArrangementDetailActivity.class);
        intent.putExtra("examRoom", eduExamRoom);
        intent.putExtra("examRoomID", examRoomID);
        intent.putExtra("classID", classID);
        context.startActivity(intent);
    }


}
