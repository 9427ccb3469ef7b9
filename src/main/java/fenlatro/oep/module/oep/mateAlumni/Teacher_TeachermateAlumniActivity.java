/*
 * Shows a searchable, pinyin-sorted list of staff in a RecyclerView, in one of two modes chosen
 * from the launching Intent. With a nonzero DocumentID it loads the teaching team of the given
 * CourseID, lets the user tick one teacher and returns it through a "确定" button. Otherwise it
 * loads the whole staff list, and tapping a teacher opens that teacher's detail page. In both
 * modes a CustomAsyncTask subclass loads the data, and its onPostExecute replaces lsTeachers and
 * the adapter data. The text filter and the side letter bar then both work on that shared list.
 */
package fenlatro.oep.module.oep.mateAlumni;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Teacher_ThestaffAlumniAdapter;
import fenlatro.oep.bll.StdTeachersBLL;
import fenlatro.oep.component.ClearEditText;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.info.TeacherInfoActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.view.SideBar;
import fenlatro.oep.view.dialog.LoadingDialog;

public class Teacher_TeachermateAlumniActivity extends BaseActivity
{
    @ViewInject(R.id.listView)
    private RecyclerView mListView;

    @ViewInject(R.id.filter_edit)
    private ClearEditText mClearEditText; //筛选

    @ViewInject(R.id.dialog)
    private TextView dialog; //提示框

    @ViewInject(R.id.text)
    private TextView text; //文本

    @ViewInject(R.id.sidrbar)
    private SideBar sideBar; //右侧区域

    /**
     * These three views are looked up through the R class of the yangjiang production package,
     * while the others use fenlatro.oep.R.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tvTitle;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition)
    private TextView tvCommit; //确定

    /**
     * Kept so onCreate can tell whether an earlier load is still pending before starting another.
     */
    private TaskGetTeachermateAlumni taskGetTeachermateAlumni; //异步获取数据
    private Teacher_ThestaffAlumniAdapter adapter;
    private LoadingDialog loadingDialog; //提示框

    private String TAG = "TeachermateAlumni";
    /**
     * Shared by both loading tasks, the filter and the side bar. Each onPostExecute replaces it as
     * a whole, and the adapter only sees the new list through setNewData.
     */
    private ArrayList<StdTeachersVirtual> lsTeachers = new ArrayList<>(); //老师列表

    /**
     * Starts as the "Teachers" extra and is overwritten on every tap. In selection mode the
     * confirm button returns it, so a teacher passed in and never re-tapped comes back unchanged.
     */
    private StdTeachersVirtual info; //选中的项

    /**
     * A nonzero value selects the teaching-team selection mode; zero, which is also the default
     * when the extra is absent, selects the plain staff list.
     */
    private int mDocumentID = 0; //文件id
    private int mCourseID = 0; //课程id
    private TaskGetTeachingTeamTeacher taskGetTeachingTeamTeacher;

    /**
     * Set true only in selection mode, and given to the adapter just before the team list is
     * shown.
     */
    private Boolean canCheck = false; //是否可以勾选

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_activity_classmatealumni);
        // Injection has to follow setContentView so the @ViewInject fields can find their views;
        // until it runs every view field is null.
        x.view().inject(this);

        loadingDialog = new LoadingDialog(this, this.getResources().getString(R.string.loading)); //加载中

            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            actionBar.setHomeButtonEnabled(true); //设置返回键可用
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title is hidden because tvTitle inside the toolbar layout shows the screen name
            // instead.
            actionBar.setTitle(null); //不显示标题
        Intent intent = this.getIntent();

            info = (StdTeachersVirtual) intent.getSerializableExtra("Teachers"); //老师
            mDocumentID = intent.getIntExtra("DocumentID", 0); //文件id
            if (mDocumentID != 0) {
                //选择任课老师

                mCourseID = intent.getIntExtra("CourseID", 0);
                canCheck = true;
                if (!loadingDialog.isShowing()) {

                    // A new load starts only when none exists or the last one has FINISHED, which
                    // prevents a second concurrent load.
                    if (taskGetTeachingTeamTeacher == null || taskGetTeachingTeamTeacher.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        loadingDialog.show();
                        taskGetTeachingTeamTeacher = new TaskGetTeachingTeamTeacher(); //实例化对象
                        AddTask(taskGetTeachingTeamTeacher);
                        ExecutePendingTask();
                    }
                }
            }
            else {
                //正常的校友录

                tvTitle.setText("教工录");

                if (!loadingDialog.isShowing()) {

                    if (taskGetTeachermateAlumni == null || taskGetTeachermateAlumni.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        loadingDialog.show();
                        taskGetTeachermateAlumni = new TaskGetTeachermateAlumni(); //实例化对象
                        AddTask(taskGetTeachermateAlumni);
                        ExecutePendingTask();
                    }
                }
            }

        // The adapter that both loading tasks fill in onPostExecute is created here, after the
        // load has been started.
        initViews(); //初始化控件
    }

    /**
     * 初始化控件
     */
    private void initViews() {

        //设置右侧触摸监听
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                if(lsTeachers != null && lsTeachers.size() > 0){

                    // The adapter maps the touched letter to its section key, then finds the first
                    // row with that key; -1 means no teacher starts with that letter.
                    int position = adapter.getPositionForSection(adapter.getStandingInitialChar(s)); //获取第一个首字母对应的位置索引
                    if (position != -1) {

                        mListView.smoothScrollToPosition(position);//设置到指定位置
                    }
                }
            }
        });

        adapter = new Teacher_ThestaffAlumniAdapter(lsTeachers); //初始化adapter
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this); //布局管理器
        mListView.setLayoutManager(mLayoutManager); //设置布局管理器

        mListView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {

            Log.i(TAG,"Click" + position);

            // getItem reads the adapter's current data, so after filtering the position refers to
            // the filtered list rather than to lsTeachers.
            info = (StdTeachersVirtual)adapter1.getItem(position);
            if(info !=null && info.getSysID() != null){ //获取点击的人员信息

                // In staff mode a tap opens the detail page; in selection mode it only moves the
                // tick.
                if (mDocumentID == 0) {

                    TeacherInfoActivity.startAty(Teacher_TeachermateAlumniActivity.this, info.getSysID()); //跳转至教工详情
                }else {
                    //返回点击的老师

                    //先把所有置为不勾选

                    for(StdTeachersVirtual teachers: lsTeachers){

                        // Every tick is cleared before the tapped teacher is set, so only the last
                        // tapped teacher stays checked.
                        if(teachers.isCheck()){

                            teachers.setCheck(false);
                        }
                    }

                    info.setCheck(true);

                    // A full refresh is used because the row that lost its tick can be anywhere in
                    // the list.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        //editText编写监听
        mClearEditText.addTextChangedListener(new TextWatcher() {


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Filtering is skipped while lsTeachers is empty, for example before a load
                // finishes, so text typed then has no effect until it changes again.
                if (adapter != null && lsTeachers != null && lsTeachers.size() > 0 ) { //判断是否存在该集合

                    filterData(s.toString()); //筛选
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 按名字或拼音筛选列表
     * @param filterStr 筛选字段
     */
    private void filterData(String filterStr)
    {
        List<StdTeachersVirtual> filterList = new ArrayList<>();

        // Empty text restores the full list. In that case filterList is lsTeachers itself, so the
        // sort below reorders lsTeachers in place.
        if (TextUtils.isEmpty(filterStr)) { //当前筛选条件为空

            filterList = lsTeachers; //筛选结果为整集合
        } else {

            for (StdTeachersVirtual sort : lsTeachers) { //遍历整个集合获取

                // The name matches if the text appears anywhere in it, but the spelling only as a
                // prefix, case-sensitively. For example, with name "张三" and spelling "zhangsan",
                // "三" matches by name and "zhang" matches by spelling, while "san" does not match.
                if ((sort.getTeacherName() != null && sort.getTeacherName().indexOf(filterStr) >= 0) //名字包含或拼音开头匹配
                        || (sort.getTeacherNameSpell() != null && sort.getTeacherNameSpell().startsWith(filterStr))) {

                    filterList.add(sort);
                }
            }
        }

        // Results are re-sorted by spelling so the letter sections stay in order for the side bar
        // lookup.
        Collections.sort(filterList, new TeacherNameSpellComparator()); //对list中的首字母进行排序处理
        adapter.setNewData(filterList); //更新adapter里面的数据源
    }


    /**
     * Loads the teaching team of mCourseID for selection mode.
     */
    private class TaskGetTeachingTeamTeacher extends CustomAsyncTask{

        @Override
        protected Object doInBackground(Object[] params) {

            StdTeachersBLL bll = new StdTeachersBLL(); //老师表类

            HashMap<String,Object> map = new HashMap<>();
            map.put("CourseID",mCourseID);
            ArrayList<StdTeachersVirtual> list = bll.GetTeachingTeamTeacherAllListWhere(map);

            // Pre-ticks the teacher whose SysID equals info's, so reopening the picker shows the
            // previous choice. Unlike the staff task, this one makes no network check first.
            if(list != null && list.size() > 0 && info != null && info.getSysID() != null){
                //选中上次选择的老师

                for(StdTeachersVirtual teacher: list){

                    // equals is called on info's id, so a listed teacher with a null SysID is
                    // simply left unchecked.
                    teacher.setCheck(info.getSysID().equals(teacher.getSysID()));
                }
            }

            return list;
        }


        @Override
        protected void onCancelled() {
            super.onCancelled();
            // The loading dialog is dismissed on cancel as well as on completion.
            loadingDialog.dismiss();
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            loadingDialog.dismiss();
            // The result is null when the BLL call returned null, which falls to the else branch
            // below.
            lsTeachers = (ArrayList<StdTeachersVirtual>) object;
            if (lsTeachers != null) {
                if( lsTeachers.size() == 0){

                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_empty));
                    // An empty result shows the empty-data text and passes a fresh task to
                    // AddTask; this method does not call ExecutePendingTask, so when that task
                    // runs depends on BaseActivity.
                    AddTask(new TaskGetTeachingTeamTeacher()); //再次执行

                }else {

                    text.setVisibility(View.GONE);

                    //对老师list中的首字母进行排序处理
                    Collections.sort(lsTeachers, new TeacherNameSpellComparator());

                    //传给adapter
                    adapter.setCanCheck(canCheck);
                    adapter.setNewData(lsTeachers);
                    tvCommit.setText("确定");
                    tvCommit.setVisibility(View.VISIBLE);
                    // The confirm button is shown and wired only once a nonempty team list has
                    // loaded.
                    tvCommit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if(info != null){

                                //选择了老师,返回选择的老师

                                Intent intent = new Intent();
                                intent.putExtra("Teachers",info);
                                // Returns the chosen teacher under "Teachers" with result code
                                // 101; when info is null the activity finishes without setting a
                                // result.
                                setResult(101,intent);
                            }

                            finish();//关闭
                        }
                    });
                }
            } else {

                AddTask(new TaskGetTeachingTeamTeacher()); //再次执行
            }
        }
    }


    /**
     * 获取教工列表
     */
    private class TaskGetTeachermateAlumni extends CustomAsyncTask
    {
        @Override
        protected Object doInBackground(Object[] params)
        {
            StdTeachersBLL bll = new StdTeachersBLL(); //老师表类
            // When there is no network it returns null, and onPostExecute treats that like a
            // failed load and queues another task.
            if (IsNetWorkConnected()) {

                ArrayList<StdTeachersVirtual> list = bll.GetTeachermateAlumniAllListWhere();

                if(list != null && list.size() > 0 && info != null && info.getSysID() != null){
                    //选中上次选择的老师

                    for(StdTeachersVirtual teacher: list){

                        // Marks the previously chosen teacher, matching the list entries to info
                        // by SysID.
                        teacher.setCheck(teacher.getSysID().equals(info.getSysID()));
                    }
                }

                return list;

            } else {
                return null;
            }
        }


        @Override
        protected void onCancelled() {
            super.onCancelled();
            loadingDialog.dismiss();
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            loadingDialog.dismiss();
            // Same handling as the team task, but without enabling ticks or showing the confirm
            // button.
            lsTeachers = (ArrayList<StdTeachersVirtual>) object;
            if (lsTeachers != null) {
                if( lsTeachers.size() == 0){

                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_empty));
                    // An empty staff list is handled like an empty team list: a fresh task is
                    // handed to AddTask.
                    AddTask(new TaskGetTeachermateAlumni()); //再次执行

                }else {

                    text.setVisibility(View.GONE);

                    //对老师list中的首字母进行排序处理
                    Collections.sort(lsTeachers, new TeacherNameSpellComparator());

                    //传给adapter
                    adapter.setNewData(lsTeachers);
                }

            } else {

                AddTask(new TaskGetTeachermateAlumni()); //再次执行
            }
        }
    }


    /**
     * 根据老师名字拼音进行排序
     */
    private static class TeacherNameSpellComparator implements Comparator<StdTeachersVirtual> {

        /**
         * Compares the getPingYin form of each TeacherNameSpell with String.compareTo, which
         * orders by char code, so uppercase letters sort before lowercase ones.
         */
        @Override
        public int compare(StdTeachersVirtual o1, StdTeachersVirtual o2) {
            //根据拼音按ABCDEFG...来排序
            return CommonHelper.getPingYin(o1.getTeacherNameSpell()).compareTo(CommonHelper.getPingYin(o2.getTeacherNameSpell()));
        }
    }

}
