/*
 * Shows one teacher's profile above two horizontal lists: the teacher's document packages and the
 * teacher's document-counter entries. The teacher arrives as a serialized StdTeachersVirtual under
 * the extra key "item". init fills the header views from it, and each background task reads it
 * again to get the owner id for its query. onCreate queues the package task and then the counter
 * task. Each task asks for page 1 with 6 rows and attaches its own adapter to its own
 * RecyclerView.
 */
package fenlatro.oep.module.cmm.cmmTeacher;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.CommunityHotDocumentAdapter;
import fenlatro.oep.adapter.TeacherPagedapter;
import fenlatro.oep.dal.EduDocumentCounterDAL;
import fenlatro.oep.dal.EduPackageDAL;
import fenlatro.oep.emun.PackageType;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;

public class cmmTeacherDetailActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    private TextView title_tv;
    @ViewInject(R.id.toolbar)
    private Toolbar mToolbar;
    @ViewInject(R.id.imgUser)
    private ImageView imgUser;
    @ViewInject(fenlatro.oep.R.id.username)
    private TextView username;
    @ViewInject(fenlatro.oep.R.id.staffNo)
    private TextView staffNo;
    @ViewInject(fenlatro.oep.R.id.staffNos)
    private TextView staffNos;
    @ViewInject(fenlatro.oep.R.id.textView)
    private TextView textView;
    @ViewInject(fenlatro.oep.R.id.rvStudey)
    private RecyclerView rvStudey;
    @ViewInject(fenlatro.oep.R.id.rvclass)
    private RecyclerView rvclass;
    /**
     * Each task reference is replaced by a new instance whenever its starter method runs.
     */
    private TaskCommunityHotPackagePage taskCommunityHotPackagePage;
    private TaskGetTeacherCourseClass taskGetTeacherCourseClass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_detailsoffamousteachers);
        x.view().inject(this);

        title_tv.setText("老师详情");
        // Installing the toolbar first makes getSupportActionBar return the bar backed by
        // mToolbar.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // 設定ToolBar左上角圖片
        actionBar.setHomeButtonEnabled(true);
        // 顯示icon
        actionBar.setDisplayHomeAsUpEnabled(true);
        // 设置标题
        actionBar.setTitle(null);
        // The launching intent must carry extras holding "item", because getExtras() returns null
        // when there are none.
        StdTeachersVirtual item = (StdTeachersVirtual) getIntent().getExtras().getSerializable("item");
        //初始化数据
        init();
        //课程列表
        TaskCommunityHotPackagePage();
        //班级动态
        TaskGetTeacherCourseClass();
    }

    /**
     * 初始化数据
     */
    private void init(){
        // Re-reads the extra instead of using a shared field; the two tasks do the same.
        StdTeachersVirtual item = (StdTeachersVirtual) getIntent().getExtras().getSerializable("item");
        CommonHelper.loadUserCircleImage(this,item.getImageFile(), fenlatro.oep.R.drawable.ic_default_user_logo, imgUser);
        username.setText(item.getTeacherName());
        staffNo.setText(item.getGradeName());
        // getDocumentCount() returns an object whose toString() is shown, so it must be non-null
        // here.
        staffNos.setText(item.getDocumentCount().toString());
        // Java string concatenation turns a null description into the text "简介：null".
        textView.setText("简介："+item.getDescription());
    }

    /**
     * 班级动态请求
     */
    private void TaskGetTeacherCourseClass(){
        // Queued after the package task started in onCreate; each starter calls ExecutePendingTask
        // itself.
        taskGetTeacherCourseClass = new TaskGetTeacherCourseClass();
        AddTask(taskGetTeacherCourseClass);
        ExecutePendingTask();

    }

    /**
     * 课程列表请求
     */
    private void TaskCommunityHotPackagePage() {
        taskCommunityHotPackagePage = new TaskCommunityHotPackagePage();
        AddTask(taskCommunityHotPackagePage);
        ExecutePendingTask();
    }

    private class TaskCommunityHotPackagePage extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            //从接口获取数据
            EduPackageDAL bll = new EduPackageDAL();
            StdTeachersVirtual item = (StdTeachersVirtual) getIntent().getExtras().getSerializable("item");
            // getSysID() must be non-null; its string form becomes the OwnerID filter.
            String id = item.getSysID().toString();
            int pageNum = 1;
            // Asks for the first page with six rows, enough for a short horizontal strip.
            int pageSize = 6;
            PackageType packageType = PackageType.DocumentPackage;
            HashMap<String, Object> hmParameters = new HashMap<String, Object>();
            // Narrows the query to document packages by sending the enum's value() rather than the
            // enum itself.
            hmParameters.put("PackageType", packageType.value());
            hmParameters.put("OwnerID", id);
            // getContent() gives the rows of the requested page; they are cast to a raw ArrayList
            // for the adapter.
            ArrayList lsResult = (ArrayList) bll.GetCommunityHotPackagePageListWhere(hmParameters, pageNum, pageSize).getContent();
            return lsResult;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList list = (ArrayList) result;
            //设置布局管理器布局
            LinearLayoutManager llManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
            rvStudey.setLayoutManager(llManager);
            TeacherPagedapter mBeListAdapter = new TeacherPagedapter(list);
            rvStudey.setAdapter(mBeListAdapter);
        }
    }

    /**
     * 班级动态
     */
    private class TaskGetTeacherCourseClass extends CustomAsyncTask{

        @Override
        protected Object doInBackground(Object... params) {
            //从接口获取数据
            EduDocumentCounterDAL bll = new EduDocumentCounterDAL();
            StdTeachersVirtual item = (StdTeachersVirtual) getIntent().getExtras().getSerializable("item");
            // Uses the same owner id as the package query but sends no PackageType key.
            String id = item.getSysID().toString();
            int pageNum = 1;
            int pageSize = 6;
            HashMap<String, Object> hmParameters = new HashMap<String, Object>();
            hmParameters.put("OwnerID",id);
            // Same paging as the package task: page 1, six rows.
            ArrayList lsResult = (ArrayList) bll.GetDocumentCounterPageListWhere(hmParameters,pageNum,pageSize).getContent();
            return lsResult;

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList list = (ArrayList) result;
            //设置布局管理器布局
            LinearLayoutManager llManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, true);
            rvclass.setLayoutManager(llManager);
            CommunityHotDocumentAdapter mBeListAdapter = new CommunityHotDocumentAdapter(list);
            rvclass.setAdapter(mBeListAdapter);
        }
    }
}
