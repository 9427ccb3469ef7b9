/*
 * Shows the details of one exam result, or of all results for a student in a course, using IDs
 * from the launching intent. initActionBar reads the extras, initView sets the layout manager, and
 * getData runs TaskExamResults. The task picks the query by CourseID and binds the returned list
 * to a new adapter. The task reads the ID fields, so initActionBar must run before getData.
 */
package fenlatro.oep.module.oep.exam.examResults;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Student_QueryResultInforAdapter;
import fenlatro.oep.bll.EduExamResultsBLL;
import fenlatro.oep.entity.EduExamResultsVirtual;
import fenlatro.oep.module.base.BaseActivity;

/**
 * 考试结果详细界面Activity
 */
public class Student_QueryResultsInforActivity extends BaseActivity {

	private final String TAG = Student_QueryResultsInforActivity.class.getSimpleName();
	@ViewInject(R.id.recyclerview)
	private RecyclerView recyclerview;
	private LinearLayoutManager mLayoutManager;
	/**
	 * 考试结果详细信息集合
	 */
	private ArrayList<EduExamResultsVirtual> stdmessage = new ArrayList<>();
	/**
	 * Filled by the background task. In the course path it is replaced by the BLL's list, and in
	 * the single-result path the detail is appended to it.
	 */
	private ArrayList<EduExamResultsVirtual> eduExam =new ArrayList<>();
	private int UnifiedExamResultID;
	/**
	 * 考试结果ID
	 */
	private int exam;
	/**
	 * Course and student IDs from the intent. They are used together to fetch all of the student's
	 * results for that course.
	 */
	private int iCourseID;
	private int iStudentID;
	/**
	 * 异步加载考试结果详情
	 */
	private TaskExamResults taskExamResults;
	@ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
	private TextView title_tv;

	@ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
	private Toolbar toolbar;

	private Student_QueryResultInforAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_activity_queryresult_info);
		x.view().inject(this);
		title_tv.setText(R.string.messageinfor);
		initActionBar();
		initView();
		getData();
	}

	/**
	 * Besides setting up the toolbar, this reads the intent extras into exam, iCourseID and
	 * iStudentID, which TaskExamResults depends on.
	 */
	public void initActionBar(){
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(null);

		//从intent中获取考试结果ID、课程ID和学生ID
		Bundle bundle = getIntent().getExtras();
		// Missing keys read as 0; a CourseID of 0 selects the single-result path in TaskExamResults.
		exam = bundle.getInt("ExamResultID");
		iCourseID = bundle.getInt("CourseID");
		iStudentID = bundle.getInt("StudentID");
	}

	/**
	 * 获取考试结果详情数据
	 */
	private void getData() {
		// Starts a task only when none exists or the last one finished, so repeated calls don't
		// overlap.
		if(taskExamResults == null || taskExamResults.getStatus() == CustomAsyncTask.Status.FINISHED){
			taskExamResults= new TaskExamResults();
			AddTask(taskExamResults);
			ExecutePendingTask();
		}
	}

	private void initView() {
		//构建一个线性布局管理器
		mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		//将布局管理器设置给RecyclerView控件
		recyclerview.setLayoutManager(mLayoutManager);
		recyclerview.setHasFixedSize(true);
	}

	/**
	 * 异步加载考试结果详情
	 */
	private class TaskExamResults extends CustomAsyncTask {
		@Override
		protected Object doInBackground(Object[] params) {
			EduExamResultsBLL examResultsBLL = new EduExamResultsBLL();
			// 网络连接时获取考试结果详情,否则返回null
			if (IsNetWorkConnected()) {
				// For example, CourseID 12 fetches every result for the student in course 12,
				// while CourseID 0 fetches the single result with ID exam.
				if (iCourseID!=0) {
					eduExam = examResultsBLL.GetExamResultsAllListWhere(iStudentID + "", iCourseID + "");
				} else {
					EduExamResultsVirtual edu = examResultsBLL.GetExamResultsDetail(exam+"");
					eduExam.add(edu);
				}
				Logger.getInstance().i("stdMelist______2___" + (eduExam!=null?eduExam.size():0));
				// In the course path a null from the BLL replaces eduExam, so onPostExecute
				// receives null just as when offline.
				return eduExam;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			stdmessage = (ArrayList<EduExamResultsVirtual>) o;
			RemoveTask(this);
			// On null, a fresh task is queued with AddTask and no adapter is bound.
			if (stdmessage == null) {
				taskExamResults= new TaskExamResults();
				AddTask(taskExamResults);
			} else {
				// Each successful result builds a new adapter over the returned list.
				adapter = new Student_QueryResultInforAdapter(getBaseContext(),stdmessage);
				Logger.getInstance().i("stdMelist______2___" + stdmessage.size() + "adapter_________" + adapter.toString());
				recyclerview.setAdapter(adapter);
			}
		}
	}
}
