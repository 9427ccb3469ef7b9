/*
 * Builds the user's "my" page: it inflates and caches one layout, injects its views with xUtils,
 * then calls initView on first creation and again on every onStart. initView reads the stored user
 * type and starts one of three background tasks (student, teacher or community) that fetch the
 * profile and fill the name, description and avatar. It then switches the layout between a
 * logged-out register/login bar and a logged-in three-column shortcut grid. Grid item clicks and
 * view clicks open other activities, with the personal-data entry routed by user type.
 */
package fenlatro.oep.module.main.cmm.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.OepAdapter;
import fenlatro.oep.bll.EduCommunityUsersBLL;
import fenlatro.oep.bll.StdStudentsBLL;
import fenlatro.oep.bll.StdTeachersBLL;
import fenlatro.oep.entity.CommunityUserDetailsVirtual;
import fenlatro.oep.entity.EduCommunityUsersVirtual;
import fenlatro.oep.entity.Function;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.cmm.cmmFavorites.FavoritesActivity;
import fenlatro.oep.module.cmm.cmmMine.MineHotArticlesCounterActivity;
import fenlatro.oep.module.cmm.cmmMine.MinePersonalDataActivity;
import fenlatro.oep.module.cmm.cmmMine.MineProfessionalCoursesActivity;
import fenlatro.oep.module.cmm.cmmMine.MineReadingHistoryActivity;
import fenlatro.oep.module.cmm.cmmMine.MineRegisterActivity;
import fenlatro.oep.module.cmm.cmmMine.MineSetUpActivity;
import fenlatro.oep.module.info.StudentInfoActivity;
import fenlatro.oep.module.info.TeacherInfoActivity;
import fenlatro.oep.module.main.cmm.bottom.MainActivity;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 我的
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, MainActivity.OnActivityInteractionListener {

    /**
     * Cached root view; later onCreateView calls return it as is, so injection and initView run
     * only on the first inflation.
     */
    View view;
    /**
     * Each task field is kept so that initViews, initViewStudents and initViewTeacher can see
     * whether a load is still pending or running.
     */
    TaskInitView taskInitView;
    TaskInitViewStudents taskInitViewStudents;
    TaskInitViewTeacher taskInitViewTeacher;//老师
    @ViewInject(R.id.recycler1)
    private RecyclerView mRecycler1;
    @ViewInject(R.id.rl_course)
    private RelativeLayout rl_course;//课程
    @ViewInject(R.id.rl_library)
    private RelativeLayout rl_library;//图书馆
    @ViewInject(R.id.rl_setup)
    private RelativeLayout rl_setup;//设置
    @ViewInject(R.id.iv_user)
    private ImageView iv_user;//用户头像
    @ViewInject(R.id.tv_register)
    private TextView tv_register;//注册按钮
    @ViewInject(R.id.tv_land)
    private TextView tv_land;//登录按钮
    @ViewInject(R.id.tv_username)
    private TextView tv_username;//用户名
    @ViewInject(R.id.tv_description)
    private TextView tv_description;//用户简介
    @ViewInject(R.id.ll_commInclude)
    private LinearLayout ll_commInclude;//包含部分
    @ViewInject(R.id.lr_register)
    private LinearLayout lr_register;//注册登录

    private Integer StudentsID;//学生ID
    private Integer TeachersID;//老师ID

    /**
     * Parallel arrays: index i gives the title and icon of grid item i, and onItemClick relies on
     * this order. initFunction loops over lsSubject_img.length, so lsSubject_oep must be at least
     * as long.
     */
    private String[] lsSubject_oep = {"阅读历史", "收藏夹", "个人资料"};
    private int[] lsSubject_img = {R.drawable.ic_readinghistory,
            R.drawable.ic_mycollection,
            R.drawable.ic_personaldata};

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view != null) {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activty_community_myactivity, container, false);
        // Injection must come before initView, because initView and the tasks use the injected
        // fields, which are null until this call.
        x.view().inject(this, view);
        initView();
        return view;
    }

    /**
     * Turns the parallel arrays into Function items and binds them to a new OepAdapter on each
     * call. With three items and a span count of 3, they fill one row.
     */
    private void initFunction() {
        ArrayList<Function> mList = new ArrayList<>();
        for (int i = 0; i < lsSubject_img.length; i++) {
            Function mFunction = new Function();
            mFunction.setSubject(lsSubject_oep[i]);
            mFunction.setImg(lsSubject_img[i]);
            mList.add(mFunction);
        }
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecycler1.setLayoutManager(mGridLayoutManager);
        OepAdapter oepAdapter = new OepAdapter(mList);
        mRecycler1.setAdapter(oepAdapter);
        oepAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the array order: 0 opens reading history, 1 opens favorites, 2
                // opens the type-specific personal data screen.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), MineReadingHistoryActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), FavoritesActivity.class));
                        break;
                    case 2:
                        startToUserInfoActivity();
                        break;
                }
            }
        });
    }

    // 进入用户信息活动
    private void startToUserInfoActivity() {
        // A stored type that matches none of the three values does nothing. Students and teachers
        // go through their info activities' static helpers with the stored ID, while community
        // users open MinePersonalDataActivity from this fragment. All three branches use the same
        // request code.
        Integer userType = PreferencesUtils.getUserType();
        if (userType == UserType.Student.value()) {
            StudentInfoActivity.startForResult(getActivity(), PreferencesUtils.getStudentID(), MinePersonalDataActivity.REQUEST_CODE);
        } else if (userType == UserType.Teacher.value()) {
            TeacherInfoActivity.startForResult(getActivity(), PreferencesUtils.getTeacherID(), MinePersonalDataActivity.REQUEST_CODE);
        } else if (userType == UserType.Community.value()) {
            Intent intent = new Intent(getActivity(), MinePersonalDataActivity.class);
            startActivityForResult(intent, MinePersonalDataActivity.REQUEST_CODE);//注册用户
        }
    }

    /**
     * onCreateView and onStart both call this, so it runs twice when the fragment is first shown.
     * The task guards keep the second call from starting a load while the first one is still
     * pending or running.
     */
    private void initView() {
        Integer userType = PreferencesUtils.getUserType();
        if (userType == UserType.Student.value()) { // 学生登录
            initViewStudents();
        } else if (userType == UserType.Teacher.value()) {
            initViewTeacher();
        } else if (userType == UserType.Community.value()) {
            initViews();
        }
        // The type-based load above runs whatever the login state. A task that finishes later can
        // replace the "未登录" name set here if it gets a non-null profile back.
        if (PreferencesUtils.getIsUnLogin()) {// 未登录
            mRecycler1.setVisibility(View.GONE);
            ll_commInclude.setVisibility(View.GONE);
            lr_register.setVisibility(View.VISIBLE);
            tv_username.setText("未登录");
            initClickListener();
        } else {
            mRecycler1.setVisibility(View.VISIBLE);
            ll_commInclude.setVisibility(View.VISIBLE);
            lr_register.setVisibility(View.GONE);
            initFunction();
            initClickListener();
        }
    }

    private void initViewStudents() {
        // A new task is made only when none exists or the previous one is FINISHED. A pending or
        // running task is left alone rather than queued a second time.
        if (taskInitViewStudents == null || taskInitViewStudents.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskInitViewStudents = new TaskInitViewStudents();
            AddTask(taskInitViewStudents);
            ExecutePendingTask();
        }
    }

    /**
     * Called through MainActivity's interaction listener after a new avatar is uploaded. Its
     * fallback image is ic_default_user_logo, not the ic_user_oa used by the tasks.
     */
    @Override
    public void uploadUserImgSuccess(String imageFile) {
        CommonHelper.loadUserCircleImage(mActivity, imageFile, R.drawable.ic_default_user_logo, iv_user);
    }

    private void initViews() {
        if (taskInitView == null || taskInitView.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskInitView = new TaskInitView();
            AddTask(taskInitView);
            ExecutePendingTask();
        }
    }

    private void initViewTeacher() {
        if (taskInitViewTeacher == null || taskInitViewTeacher.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskInitViewTeacher = new TaskInitViewTeacher();
            AddTask(taskInitViewTeacher);
            ExecutePendingTask();
        }
    }

    @Override
    public void onClick(View v) {
        // Settings uses request code 102 and login uses 101. On coming back from any of these
        // activities onStart runs again, so initView refreshes the layout for a new login state.
        switch (v.getId()) {
            case R.id.rl_library://图书馆
                startActivity(new Intent(getActivity(), MineHotArticlesCounterActivity.class));
                break;
            case R.id.rl_course://课程
                startActivity(new Intent(getActivity(), MineProfessionalCoursesActivity.class));
                break;
            case R.id.rl_setup://设置
                Intent intent = new Intent(getActivity(), MineSetUpActivity.class);
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_land://登录
                Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent1, 101);
                break;
            case R.id.tv_register://注册
                startActivity(new Intent(getActivity(), MineRegisterActivity.class));
                break;
            case R.id.iv_user://用户头像
                startToUserInfoActivity();
                break;
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this on every initView does not
     * stack handlers.
     */
    private void initClickListener() {
        rl_library.setOnClickListener(this);
        rl_course.setOnClickListener(this);
        rl_setup.setOnClickListener(this);
        iv_user.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_land.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private class TaskInitView extends CustomAsyncTask {

        /**
         * Looks up the community user by the stored CommunityUserID. It returns the nested
         * EduCommunityUsersVirtual, or null when either the details or the nested user is missing.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            StdStudentsVirtual stdStudents = null;
            EduCommunityUsersBLL eduCommunityUsersBLL = new EduCommunityUsersBLL();
            HashMap<String, Object> map = new HashMap<>();
            map.put("CommunityUserID", PreferencesUtils.getCommunitySysID());
            CommunityUserDetailsVirtual communityUserDetailsVirtual = eduCommunityUsersBLL.GetCommunityUsersDetail(map);
            if (communityUserDetailsVirtual != null) {
                EduCommunityUsersVirtual stdStudentsVirtualTemp = communityUserDetailsVirtual.getEduCommunityUsers();
                if (stdStudentsVirtualTemp != null)
                    return stdStudentsVirtualTemp;
                else
                    return stdStudents;
            } else
                return stdStudents;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            EduCommunityUsersVirtual stdStudentsVirtual = (EduCommunityUsersVirtual) o;
            if (stdStudentsVirtual != null) {
                tv_username.setText(stdStudentsVirtual.getUserName());
                // The description is shown only when present; otherwise tv_description keeps
                // whatever visibility it already had.
                if (stdStudentsVirtual.getDescription() != null) {
                    tv_description.setVisibility(View.VISIBLE);
                    tv_description.setText(stdStudentsVirtual.getDescription());
                }
                // ic_user_oa is the placeholder and fallback image for the avatar load.
                CommonHelper.loadUserCircleImage(getActivity(), stdStudentsVirtual.getImageFile(), R.drawable.ic_user_oa, iv_user);
            }
        }
    }

    /**
     * Loads the student profile for the stored student ID, following the same null-collapsing
     * pattern as the community task.
     */
    private class TaskInitViewStudents extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            StdStudentsVirtual stdStudents = null;
            StdStudentsBLL StdStudents = new StdStudentsBLL();
            // The stored ID is turned into a String because GetStudentDetail takes a String
            // argument.
            StudentDetailsVirtual studentDetailsVirtual = StdStudents.GetStudentDetail(String.valueOf(PreferencesUtils.getStudentID()));
            if (studentDetailsVirtual != null) {
                StdStudentsVirtual stdStudentsVirtualTemp = studentDetailsVirtual.getStdStudents();
                if (stdStudentsVirtualTemp != null)
                    return stdStudentsVirtualTemp;
                else
                    return stdStudents;
            } else
                return stdStudents;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The student branch sets only the name and avatar; tv_description is left unchanged.
            StdStudentsVirtual stdStudentsVirtual = (StdStudentsVirtual) o;
            if (stdStudentsVirtual != null) {
                tv_username.setText(stdStudentsVirtual.getStudentName());
                CommonHelper.loadUserCircleImage(getActivity(), stdStudentsVirtual.getImageFile(), R.drawable.ic_user_oa, iv_user);
            }
        }
    }

    /**
     * Loads the teacher profile for the stored teacher ID and fills the name, description and
     * avatar like the community task.
     */
    private class TaskInitViewTeacher extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            StdTeachersVirtual stdTeachers = null;
            StdTeachersBLL StdTeachers = new StdTeachersBLL();
            // The stored ID is turned into a String because GetTeacherDetail takes a String
            // argument.
            TeacherDetailsVirtual teacherDetailsVirtual = StdTeachers.GetTeacherDetail(String.valueOf(PreferencesUtils.getTeacherID()));
            if (teacherDetailsVirtual != null) {
                StdTeachersVirtual stdTeachersVirtualTemp = teacherDetailsVirtual.getStdTeachers();
                if (stdTeachersVirtualTemp != null)
                    return stdTeachersVirtualTemp;
                else
                    return stdTeachers;
            } else
                return stdTeachers;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            StdTeachersVirtual stdTeachersVirtual = (StdTeachersVirtual) o;
            if (stdTeachersVirtual != null) {
                tv_username.setText(stdTeachersVirtual.getTeacherName());
                // As in the community task, a null description leaves tv_description hidden or
                // stale.
                if (stdTeachersVirtual.getDescription() != null) {
                    tv_description.setVisibility(View.VISIBLE);
                    tv_description.setText(stdTeachersVirtual.getDescription());
                }
                CommonHelper.loadUserCircleImage(getActivity(), stdTeachersVirtual.getImageFile(), R.drawable.ic_user_oa, iv_user);
            }
        }
    }

    /**
     * Re-runs initView each time the fragment starts, so login changes and edits made in other
     * activities show up on return.
     */
    @Override
    public void onStart() {
        super.onStart();
        // This also rebuilds the grid adapter and reattaches the listeners on each start.
        initView();
    }
}
