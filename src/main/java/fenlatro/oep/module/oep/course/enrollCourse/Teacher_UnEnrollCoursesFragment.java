/*
 * Shows a teacher the courses a student has not yet enrolled in, and lets the student's head
 * teacher re-apply for one of them. The student ID and head-teacher ID come from the host
 * activity's intent extras, and the teacher ID comes from saved user settings. A background load
 * task fetches the list, and its completion binds the adapter. A re-apply tap records the row's
 * module-rule link ID and starts an insert task. On success, the insert task flags the host
 * activity for refresh, reloads the list and sets result code 1. Each task guards itself so that
 * only one of each kind runs at a time.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Teacher_UnSelectingCoursesAdapter;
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

public class Teacher_UnEnrollCoursesFragment extends BaseFragment {
	@ViewInject(R.id.unselect_recyclerview)
	private RecyclerView recyclerView;// 列表
	@ViewInject(R.id.top_imageview)
	private ImageView toTopBtn;
	@ViewInject(R.id.add_course)
	private TextView add_course;// 添加选课
	private View view;// 视图
	private Teacher_UnSelectingCoursesAdapter adapter;// 未选课
	private LinearLayoutManager mLayoutManager;

	/**
	 * Each successful load replaces this list. Item clicks and re-apply taps index into it, so row
	 * positions refer to the list most recently loaded.
	 */
	private ArrayList<EduCoursePropertyVirtual> educourpro = new ArrayList<>();// 学生未选课
	private EduCoursePropertyVirtual educlass = new EduCoursePropertyVirtual();
	private StdSystemBLL Systembll = new StdSystemBLL();
	/**
	 * Stays 0 when the saved settings lack a teacher record. That value fails the
	 * greater-than-zero check, so the add button stays hidden.
	 */
	private int TeacherID; // 教师ID
	private int StudentID;// 学生ID
	private int ClassHeaterTeacherID;// 班主任ID
	private int choose_id = 0;
	// 课程规划超链表ID
	private int CourseRelatedToModuleRuleID = 0;
	private int StaffNo;
	private int pos;

	private TaskEnrollCourse taskEnrollCourse;
	private TaskInsertEnrollCourse taskInsertEnrollCourse;
	private boolean apply_Innsert;// 申请选课
	private boolean tagItemClick = false;
	/**
	 * Result code handed to the host activity after a successful application.
	 */
	private final int insertCourse = 1;
	private SchoolYearMonthItemInfo Lastsemester;
	private SchoolYearMonthItemInfo Nextsemester;
	private SchoolYearMonthItemInfo Currentsemester;
	Teacher_StudentEnrollCoursesActivity activity;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// When the fragment is shown again, the first inflated view is returned as is. Injection,
		// listeners and the initial load therefore happen only once.
		if (view != null) {
			return view;
		}
		super.onCreateView(inflater, container, savedInstanceState);
		view = inflater.inflate(R.layout.teacher_unselectingcoursemain,
				container, false);
		x.view().inject(this, view);

		// The host must be Teacher_StudentEnrollCoursesActivity or this cast throws. The insert
		// task later calls setNeedRefersh on it.
		activity = (Teacher_StudentEnrollCoursesActivity) getActivity();
		Intent intent = getActivity().getIntent();
		// Bundle.getInt returns 0 for a missing key, so an absent StudentID or HeadTeacherID
		// becomes 0.
		Bundle bundle = getActivity().getIntent().getExtras();
		// 学生ID
		StudentID = bundle.getInt("StudentID");
		// 班主任ID
		ClassHeaterTeacherID = bundle.getInt("HeadTeacherID");
		Type tokenType = new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
		}.getType();
		UserSettingInfo<TeacherDetailsVirtual> userSettingInfo = (UserSettingInfo<TeacherDetailsVirtual>) SharedPreferencesHelper
				.GetSharedPreferences(tokenType);
		// Each link in the chain is checked, and any null along it leaves TeacherID at 0.
		if (userSettingInfo != null && userSettingInfo.getUserInfo() != null
				&& userSettingInfo.getUserInfo().getStdTeachers() != null
				&& userSettingInfo.getUserInfo().getStdTeachers().getSysID() != null)
			TeacherID = userSettingInfo.getUserInfo().getStdTeachers().getSysID();
		else
			TeacherID = 0;

		// Example: with enrollment enabled, teacher 12 and head teacher 12, the button is visible.
		// With head teacher 7 instead, it is gone.
		if (CommonHelper.TeacherEnableEnroll
				&& TeacherID > 0
				&& TeacherID == ClassHeaterTeacherID)
			add_course.setVisibility(View.VISIBLE);
		else
			add_course.setVisibility(View.GONE);
		// Kept in a field because the scroll listener asks it for the first visible row.
		mLayoutManager = new FastScrollLinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(mLayoutManager);

		getListData();
		return view;
	}

	/**
	 * 申请选课方法
	 */
	private void inisertCourse() {
		// Starts a new task only if none exists or the previous one has finished. Taps made while
		// an application is still running are ignored.
		if (taskInsertEnrollCourse == null || taskInsertEnrollCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
			taskInsertEnrollCourse = new TaskInsertEnrollCourse();
			AddTask(taskInsertEnrollCourse);
			ExecutePendingTask();
		}
	}

	/**
	 * 加载数据
	 */
	public void getListData() {
		// Uses the same guard as the insert, so overlapping loads never start.
		if (taskEnrollCourse == null || taskEnrollCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
			taskEnrollCourse = new TaskEnrollCourse();
			AddTask(taskEnrollCourse);
			ExecutePendingTask();
		}
	}

	private void BinderListData(
								ArrayList<EduCoursePropertyVirtual> educouselist) {
		// A new adapter is built on every bind. It receives the re-apply click handler and both
		// teacher IDs.
		adapter = new Teacher_UnSelectingCoursesAdapter(getActivity(),
				educouselist, onItmeClick, TeacherID, ClassHeaterTeacherID);
		recyclerView.setAdapter(adapter);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				// Despite its name, this holds the position of the first visible row.
				int visibleItemCount = mLayoutManager.findFirstVisibleItemPosition();
				View firstVisibleItem = mLayoutManager.findViewByPosition(visibleItemCount);

				try {
					// Estimates the scroll offset by assuming every row has the same height.
					// Example: position 5, height 200 and top -40 give 1040, which shows the
					// button. If no view exists at that position, the resulting exception is
					// caught and logged.
					int top = visibleItemCount * firstVisibleItem.getHeight()
							- firstVisibleItem.getTop();

					if (top > 1000) {
						toTopBtn.setVisibility(View.VISIBLE);
					}else{
						toTopBtn.setVisibility(View.GONE);
					}
				} catch (Exception ex) {
					Logger.getInstance().e(ex);
				}
			}
		});

		toTopBtn.setOnClickListener(view -> recyclerView.smoothScrollToPosition(0));

		adapter.setOnItemClickListener(new Teacher_UnSelectingCoursesAdapter.OnItemClickListener() {
			public void onItemClick(View view, int position) {
				EduCoursePropertyVirtual item = null;
				// Out-of-range positions leave item null, so the tap does nothing.
				if (position >= 0 && position < educourpro.size()) {
					item = educourpro.get(position);
				}
				if (item != null) {
					int MajoringRuleId = item.getMajoringRuleID();
					int ModuleRuleId = item.getModuleRuleID();
					int CourseId = item.getSysID();
					// Opens the course detail screen, passing the row's majoring-rule, module-rule
					// and course IDs as extras.
					Intent intent = new Intent(getActivity(),
							CourseInfoActivity.class);
					Bundle bundle = new Bundle();
					//传递专业信息并进入课程信息页面
					bundle.putInt("MajoringRuleId", MajoringRuleId);
					bundle.putInt("ModuleRuleId", ModuleRuleId);
					bundle.putInt("CourseId", CourseId);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}

			@Override
			public void onItemLongClick(View view, int position) {

			}
		});

	}

	final View.OnClickListener onItmeClick = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Only the reApply control is handled here, and other IDs are ignored.
			int id = view.getId();
			// 重新申请
			if (id == R.id.reApply) {
				// The tapped view's tag is cast to the row position used to index educourpro.
				pos = (int) view.getTag();
				// Only the head teacher may re-apply, and anyone else just sees a message.
				if (TeacherID == ClassHeaterTeacherID) {
					// 课程规划超链表ID
					CourseRelatedToModuleRuleID = educourpro.get(pos)
							.getCourseRelatedToModuleRuleID();
					inisertCourse();
				} else {
					Toast.makeText(getActivity(), R.string.sorry_romvecourse,
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	};

	/**
	 * 异步加载未选课程
	 */
	private class TaskEnrollCourse extends CustomAsyncTask {

		@Override
		protected Object doInBackground(Object... arg0) {
			EduCoursePropertyBLL coursePropertyService = new EduCoursePropertyBLL();
			// 当前学期
			SchoolYearMonthInfo sysmonth = Systembll.GetSchoolYearMonth();
			// Returns null when offline or when there is no school-year info. onPostExecute then
			// keeps the list already shown.
			if (IsNetWorkConnected() && sysmonth != null) {
				// Semester fields are written from the background thread, and only the current
				// semester is used below.
				Lastsemester = sysmonth.getPrevious();
				Nextsemester = sysmonth.getNext();
				Currentsemester = sysmonth.getCurrent();
				HashMap<String, Object> whereItems = new HashMap<String, Object>();
				whereItems.put("StudentID", StudentID);
				// 教师未选课
				if (ClassHeaterTeacherID <= 0
						|| ClassHeaterTeacherID != TeacherID)
					whereItems.put("InstructionTeacherID", TeacherID);
				// Restricts results by the current semester's start date.
				whereItems.put("ActualKickoffDateTime", CommonConvertor
						.DateTimeToString(Currentsemester.getSchoolDateTime()));
				return coursePropertyService
						.GetStudentUnEnrollCourseAllListWhere(whereItems);
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			ArrayList<EduCoursePropertyVirtual> list = (ArrayList<EduCoursePropertyVirtual>) result;
			// Removed before the null check, so a failed load still clears the task from the base
			// class.
			RemoveTask(this);
			if (list == null) { // 加载失败时保留原列表
				return;
			}
			educourpro = list;
			BinderListData(educourpro);
		}
	}

	/**
	 * 添加新课程
	 * 
	 */
	private class TaskInsertEnrollCourse extends CustomAsyncTask {
		@Override
		protected Object doInBackground(Object... arg0) {
			EduCourseRelatedToStudentsBLL studentsBLL = new EduCourseRelatedToStudentsBLL();
			// A single record that links the student to the selected module-rule entry.
			EduCourseRelatedToStudents RelatedToStudents = new EduCourseRelatedToStudents();// 申请选课类
			RelatedToStudents.setStudentID(StudentID); // 学生ID
			RelatedToStudents
					.setCourseRelatedToModuleRuleID(CourseRelatedToModuleRuleID);// 超链表ID
			ArrayList<EduCourseRelatedToStudents> ListRelatedToStudents = new ArrayList<>();
			ListRelatedToStudents.add(RelatedToStudents);
			// Offline, the task returns null, which onPostExecute treats as a failure.
			if (IsNetWorkConnected())
				return studentsBLL.SettingCourseRelatedToStudents(ListRelatedToStudents).booleanValue();
			else
				return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Boolean.TRUE.equals turns both null and false into false.
			apply_Innsert = Boolean.TRUE.equals(result);
			RemoveTask(this);
			// A false or missing result is reported to the user.
			if (!apply_Innsert) {
				Toast.makeText(getActivity(), "申请选课失败",
						Toast.LENGTH_SHORT).show();
			} else {
				// Tells the host activity to refresh its own data.
				activity.setNeedRefersh(true);
				// The reload is asynchronous. The notify and bind calls below therefore work on
				// the list already held, and the fresh list is bound when the load task finishes.
				getListData(); // 异步任务加载新数据
				adapter.notifyDataSetChanged();
				tagItemClick = true;
				// Sets result code 1 on the host activity so whatever started it can detect the
				// change.
				getActivity().setResult(insertCourse);
				Toast.makeText(getActivity(), R.string.applaycourse_sucess,
						Toast.LENGTH_SHORT).show();
				BinderListData(educourpro);
			}
		}
	}
}
