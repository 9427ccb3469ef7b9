/*
 * Loads a student's enrolled courses for the current semester in a background task, shows them in
 * a RecyclerView, and lets the class head teacher withdraw the student from a course. onCreateView
 * reads StudentID and HeadTeacherID from the host activity's intent, and the signed-in teacher's
 * id from shared preferences; these ids decide whether the cancel button shows, how the course
 * query is filtered and whether a withdrawal may start. The loading and the withdrawal each run as
 * one CustomAsyncTask that is replaced only once it has finished. After a successful withdrawal
 * the list is reloaded and the host activity is flagged to refresh.
 */
package fenlatro.oep.module.oep.course.enrollCourse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Teacher_SelectingCoursesAdapter;
import fenlatro.oep.bll.EduCoursePropertyBLL;
import fenlatro.oep.bll.EduCourseRelatedToStudentsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.EduCourseRelatedToStudents;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.manager.FastScrollLinearLayoutManager;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.info.CourseInfoActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.SharedPreferencesHelper;

public class Teachers_EnrollCoursesFragment extends BaseFragment {
    private View view;
    /**
     * Backs the adapter and is indexed by adapter position; the load task replaces the whole list.
     */
    private ArrayList<EduCoursePropertyVirtual> educourpro = new ArrayList<>();
    private int StudentID;
    private StdSystemBLL Systembll = new StdSystemBLL();
    private int ClassHeaterTeacherID;
    private TaskEnrollCourse taskEnrollCourse;
    private Teacher_SelectingCoursesAdapter adapter;
    //展开的课程，是否点击
    private boolean tagItemClick = false;
    /**
     * Set in onCreateView by a cast, so the host must be a Teacher_StudentEnrollCoursesActivity.
     */
    Teacher_StudentEnrollCoursesActivity activity;
    @ViewInject(R.id.select_recyclerview)
    private RecyclerView recyclerView;
    @ViewInject(R.id.cancel_course)
    private TextView cancel_course;
    @ViewInject(R.id.top_imageview)
    private ImageView toTopBtn;
    private LinearLayoutManager mLayoutManager;
    /**
     * Filled by the load task in the background; only Currentsemester feeds the query.
     */
    private SchoolYearMonthItemInfo Lastsemester, Currentsemester, Nextsemester;
    private int StaffNo;
    //删除选课课程
    private boolean apply_Remove;
    /**
     * Result code handed to setResult after a successful withdrawal.
     */
    private final int removeCourse = 2;
    //当前课程的sysid
    private int CourseRelatedToModuleRuleID;
    /**
     * Stays 0 when no stored teacher record or SysID is found.
     */
    private int TeacherID;
    private TaskRemoveEnrollCourse taskRemoveEnrollCourse;
    /**
     * Adapter position taken from the tag of the tapped reApply view.
     */
    private int pos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view keeps the inflated layout and skips a second injection and
        // reload when the view is requested again.
        if (view != null)
            return view;
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.teacher_selectingcoursemain, container, false);
        x.view().inject(this, view);
        activity = (Teacher_StudentEnrollCoursesActivity) getActivity();
        Intent intent = getActivity().getIntent();
        Bundle bundle = getActivity().getIntent().getExtras();
        // getInt yields 0 for a missing key; a null extras bundle throws here.
        StudentID = bundle.getInt("StudentID");
        ClassHeaterTeacherID = bundle.getInt("HeadTeacherID");
        //获取教师信息
        UserSettingInfo<TeacherDetailsVirtual> teacherinfo = (UserSettingInfo<TeacherDetailsVirtual>) SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
        }.getType());
        // Walks the stored settings one level at a time so any missing part falls back to
        // TeacherID 0.
        if (teacherinfo != null && teacherinfo.getUserInfo() != null
                && teacherinfo.getUserInfo().getStdTeachers() != null && teacherinfo.getUserInfo().getStdTeachers().getSysID() != null) {
            TeacherID = teacherinfo.getUserInfo().getStdTeachers().getSysID();
        } else {
            TeacherID = 0;
        }

        // The button shows only when enrolling is enabled and the signed-in teacher is the head
        // teacher, e.g. 5 and 5 shows it, while 0 and 0 hides it because of the > 0 test.
        if (CommonHelper.TeacherEnableEnroll) {
            if (TeacherID > 0 && TeacherID == ClassHeaterTeacherID) {
                cancel_course.setVisibility(View.VISIBLE);
            } else {
                cancel_course.setVisibility(View.GONE);
            }
        } else {
            cancel_course.setVisibility(View.GONE);
        }

        mLayoutManager = new FastScrollLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        getListData();

        return view;
    }

    /**
     * Handed to the adapter; the reApply view's tag must hold an Integer position for the cast
     * below.
     */
    final View.OnClickListener onItmeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.reApply) {
                pos = (int) v.getTag();

                if (TeacherID == ClassHeaterTeacherID) {
                    // Stored in a field because the removal task reads it later on its background
                    // thread.
                    CourseRelatedToModuleRuleID = educourpro.get(pos).getCourseRelatedToModuleRuleID();
                    cancleCourse();
                } else {
                    Toast.makeText(getActivity(), R.string.sorry_insertcourse, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * 退选课程操作
     */
    private void cancleCourse() {
        // A removal that is still running or not yet finished makes this tap do nothing.
        if (taskRemoveEnrollCourse == null || taskRemoveEnrollCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskRemoveEnrollCourse = new TaskRemoveEnrollCourse();
            AddTask(taskRemoveEnrollCourse);
            ExecutePendingTask();
        }
    }

    private class TaskRemoveEnrollCourse extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            EduCourseRelatedToStudentsBLL bll = new EduCourseRelatedToStudentsBLL();
            // Builds a one-element list pairing the student with the chosen course's rule id.
            EduCourseRelatedToStudents student = new EduCourseRelatedToStudents();
            student.setStudentID(StudentID);
            student.setCourseRelatedToModuleRuleID(CourseRelatedToModuleRuleID);
            ArrayList<EduCourseRelatedToStudents> stds = new ArrayList<>();
            stds.add(student);
            if (IsNetWorkConnected()) {
                return bll.RemoveCourseRelatedToStudents(stds).booleanValue();
            }
            // Offline returns null, which onPostExecute counts as a failed removal.
            return null;

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Both null and false count as not removed.
            apply_Remove = result != null && (boolean) result;
            RemoveTask(this);
            if (!apply_Remove) {
                // The new task is only added through AddTask; ExecutePendingTask is not called
                // here.
                taskRemoveEnrollCourse = new TaskRemoveEnrollCourse();
                AddTask(taskRemoveEnrollCourse);
            } else {
                activity.setNeedRefersh(true);
                // getListData runs asynchronously, so the BinderListData call below binds the list
                // still held, and the reload binds again when its result arrives.
                getListData();
                adapter.notifyDataSetChanged();
                tagItemClick = true;
                getActivity().setResult(removeCourse);
                Toast.makeText(getActivity(), R.string.applaycourse_cancel, Toast.LENGTH_SHORT).show();
                BinderListData(educourpro);
            }
        }

    }

    public void getListData() {
        // The same guard as cancleCourse: no second load starts while one is running.
        if (taskEnrollCourse == null || taskEnrollCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskEnrollCourse = new TaskEnrollCourse();
            AddTask(taskEnrollCourse);
            ExecutePendingTask();
        }
    }

    private class TaskEnrollCourse extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            EduCoursePropertyBLL bll = new EduCoursePropertyBLL();
            // The school calendar is fetched before the network check; a null result or no network
            // returns null.
            SchoolYearMonthInfo info = Systembll.GetSchoolYearMonth();
            if (IsNetWorkConnected() && info != null) {
                Lastsemester = info.getPrevious();
                Nextsemester = info.getNext();
                Currentsemester = info.getCurrent();
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("StudentID", StudentID);
                // A head teacher gets all of the student's courses; any other teacher is limited
                // by InstructionTeacherID, e.g. head 5 and teacher 7 adds InstructionTeacherID 7.
                if (ClassHeaterTeacherID > 0 && ClassHeaterTeacherID == TeacherID) {
                } else {
                    hashMap.put("InstructionTeacherID", TeacherID);
                }
                // The current semester's school date becomes the kickoff date filter sent with the
                // query.
                hashMap.put("ActualKickoffDateTime", CommonConvertor.DateTimeToString(Currentsemester.getSchoolDateTime()));
                return bll.GetStudentEnrollCourseAllListWhere(hashMap);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Null when offline or when the school calendar is missing.
            educourpro = (ArrayList<EduCoursePropertyVirtual>) result;
            RemoveTask(this);
            if (educourpro == null) {
                // The new task is added without ExecutePendingTask, as in the removal task.
                taskEnrollCourse = new TaskEnrollCourse();
                AddTask(taskEnrollCourse);
            } else {
                BinderListData(educourpro);
            }
        }
    }

    private void BinderListData(ArrayList<EduCoursePropertyVirtual> educourpro) {
        // A new adapter is built on every bind and gets the ids so it can tell per row whether the
        // head teacher is viewing.
        adapter = new Teacher_SelectingCoursesAdapter(getActivity(), educourpro, onItmeClick, TeacherID, ClassHeaterTeacherID);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Approximates the scrolled distance as position × item height − top, e.g.
                // position 12, height 90, top −30 gives 1080 + 30 = 1110, which is above 1000 and
                // shows the button.
                int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                View view = mLayoutManager.findViewByPosition(firstVisiblePosition);
                // findViewByPosition can return null when no row is laid out; the exception is
                // caught and logged.
                try {
                    int itemHeight = view.getHeight();
                    int itemTop = view.getTop();
                    int position = firstVisiblePosition;
                    int high = position * itemHeight - itemTop;
                    if (high > 1000) {
                        toTopBtn.setVisibility(View.VISIBLE);
                    } else {
                        toTopBtn.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {
                    Logger.getInstance().e(ex);
                }
            }
        });

        toTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls smoothly back to the first row.
                recyclerView.smoothScrollToPosition(0);
            }
        });

        adapter.setOnItemClickListener(new Teacher_SelectingCoursesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                EduCoursePropertyVirtual s = null;
                // Reads the fragment field, not the parameter of the same name, and ignores
                // positions outside the list.
                if (position >= 0 && position < Teachers_EnrollCoursesFragment.this.educourpro.size()) {
                    s = Teachers_EnrollCoursesFragment.this.educourpro.get(position);
                }
                if (s != null) {

                    int majoringRuleId = s.getMajoringRuleID();
                    int moduleRuleId = s.getModuleRuleID();
                    int courseId = s.getSysID();
                    // CourseInfoActivity receives the course's majoring rule, module rule and
                    // SysID as int extras.
                    Intent it = new Intent(getActivity(), CourseInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("MajoringRuleId", majoringRuleId);
                    bundle.putInt("ModuleRuleId", moduleRuleId);
                    bundle.putInt("CourseId", courseId);
                    it.putExtras(bundle);
                    startActivity(it);

                }
            }

            // Long presses do nothing.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

}
