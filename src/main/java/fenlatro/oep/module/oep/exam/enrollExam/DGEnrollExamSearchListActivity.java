/*
 * Runs a screen where a student searches exam papers by keyword and enrolls in one of them.
 * onCreate injects the views, builds the result list, and starts two background tasks: one loads
 * the exam-platform link for the search button, and one loads the edit permission and enrollment
 * limit. When the permission task finishes it always starts the task that reloads the student's
 * current enrollments, and that task rebuilds the count line. Tapping a result's button checks for
 * a duplicate against the shared enrollment list, then checks the limit before submitting. A
 * successful submit or removal restarts the permission-then-enrollments chain, and each launcher
 * starts a new task only when no earlier task of its kind is still running.
 */
package fenlatro.oep.module.oep.exam.enrollExam;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.SearchDGExamAdapter;
import fenlatro.oep.bll.DGExamsBLL;
import fenlatro.oep.bll.DGStudentsRelatedToExamsBLL;
import fenlatro.oep.bll.GDDGSystemBLL;
import fenlatro.oep.bll.StdPickListBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.DGExamsVirtual;
import fenlatro.oep.entity.DGStudentsRelatedToExams;
import fenlatro.oep.entity.DGStudentsRelatedToExamsVirtual;
import fenlatro.oep.entity.GDDGStudentPermissionsInfo;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.DateUtils;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * Search-and-enroll screen; the shared fields near the end of the class link the permission,
 * enrollment, and search tasks.
 */
public class DGEnrollExamSearchListActivity  extends BaseActivity {
	@ViewInject(R.id.et_search)
	private EditText mEtSearch;
	@ViewInject(R.id.bt_search_exam)
	private Button mBtSearchExam;
	@ViewInject(R.id.recyclerView_search)
	private RecyclerView mSearchRecyclerView;
	@ViewInject(R.id.iv_search)
	private ImageView mIvSearch;
	@ViewInject(R.id.enroll_exam_count)
	private TextView mTvEnrollExamCount;
	/**
	 * Built in initView with no data; the permission task later passes the edit-permission flag
	 * into it.
	 */
	private SearchDGExamAdapter mSearchAdapter;

	/**
	 * This id comes from a different R class than the other injected views.
	 */
	@ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
	private Toolbar toolbar;
	/**
	 * Each task field holds the last task of its kind, so its launcher can tell whether that task
	 * is still running before it starts another.
	 */
	private TaskGetStudentDGExams taskGetStudentDGExams;
	private TaskSettingDGStudentsRelatedToExams taskSettingDGStudentsRelatedToExams;
	private TaskGetStudentDGStudentsRelatedToExams taskGetStudentDGStudentsRelatedToExams;
	private TaskRemoveDGStudentsRelatedToExams taskRemoveDGStudentsRelatedToExams;
	private TaskGetStudentDGStudentsRelatedToExamsViewPermission taskGetStudentDGStudentsRelatedToExamsViewPermission;
	//UI相关
	private AlertDialog mDialogInputPhone;
	/**
	 * These placeholder views are inflated once in onCreate and swapped into the adapter as its
	 * empty view depending on the search outcome.
	 */
	private View mEmptyView;
	private View mErrorView;
	private TaskGetExamPlatformPickList taskGetExamPlatformPickList;
	private View mSearchEmptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Panning keeps the focused search field visible above the soft keyboard.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_enroll_exam_search_from);
		// Every @ViewInject field stays null until this injection runs, so it must come before any
		// use of those views.
		x.view().inject(this);
		toolbar.setContentInsetsRelative(0, 0);
		// Passing the list's parent supplies layout params, and attachToRoot false leaves the
		// placement to the adapter.
		mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mSearchRecyclerView.getParent(), false);
		mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mSearchRecyclerView.getParent(), false);
		mSearchEmptyView = getLayoutInflater().inflate(R.layout.search_empty_view, (ViewGroup) mSearchRecyclerView.getParent(), false);
		initToolbar();
		// initView must run before the permission task starts, because that task's onPostExecute
		// calls into mSearchAdapter.
		initView();
		getExamsViewPermission();
		getExamPlatformPickList();
	}
	private void initToolbar() {
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(null);

		// A blank or whitespace-only keyword trims to empty, which clears the results and shows
		// the search-empty view without any request.
		mIvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String keyword=mEtSearch.getText().toString().trim();
				if(!TextUtils.isEmpty(keyword)){
					getGetStudentDGExams(keyword);
				}else{
					mSearchAdapter.setNewData(null);
					mSearchAdapter.setEmptyView(mSearchEmptyView);
				}
			}
		});
	}

	/**
	 * 获取考试平台链接
	 */
	private class TaskGetExamPlatformPickList extends CustomAsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			StdPickListBLL bll = new StdPickListBLL();
			// When offline the task returns null, so onPostExecute attaches no listener.
			if (IsNetWorkConnected()) {
				return bll.GetExamResultPlatformPickListAllListWhere(null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			ArrayList<StdPickListVirtual> lsRemarks = (ArrayList<StdPickListVirtual>) o;
			if (lsRemarks != null && lsRemarks.size() > 0) {
				StdPickListVirtual pickListVirtual = lsRemarks.get(0);
				// The listener is attached only after a non-empty list arrives; until then this
				// class gives the button no click behavior.
				mBtSearchExam.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Uri uri = Uri.parse(pickListVirtual.getItem1()); // URL
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
				});
			}
		}
	}

	/**
	 * Each launcher follows the same rule: it creates, queues, and runs a new task only when the
	 * field is null or the previous task is FINISHED; otherwise the call does nothing.
	 */
	private void getExamPlatformPickList() {
		if (null == taskGetExamPlatformPickList ||
				taskGetExamPlatformPickList.getStatus() == CustomAsyncTask.Status.FINISHED) {
			taskGetExamPlatformPickList = new TaskGetExamPlatformPickList();
			AddTask(taskGetExamPlatformPickList);
			ExecutePendingTask();
		}
	}

	private void initView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mSearchRecyclerView.setLayoutManager(layoutManager);
		mSearchAdapter = new SearchDGExamAdapter(null, this, false);
		mSearchRecyclerView.setAdapter(mSearchAdapter);
		mSearchAdapter.setEmptyView(mSearchEmptyView);
		// Only the child view with id btn acts, and it starts the enroll flow for the exam at that
		// row.
		mSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.btn:
						DGExamsVirtual selectExam = (DGExamsVirtual) adapter.getData().get(position);
						Boolean contain = false;
						// An exam counts as already enrolled when its SysID equals a row's
						// DGExamID, or when the code, batch code, year, and month all match. For
						// example, the same code and batch with a different month is not a match.
						for (DGStudentsRelatedToExamsVirtual mRelatedToExam : lsRelatedToExams){
							if(selectExam.getSysID().equals(mRelatedToExam.getDGExamID())||
									(selectExam.getExamCode().equals(mRelatedToExam.getExamCode())&&selectExam.getExamBatchCode().equals(mRelatedToExam.getExamBatchCode())&&selectExam.getExamYear().equals(mRelatedToExam.getExamYear())&&selectExam.getExamMonth().equals(mRelatedToExam.getExamMonth()))){
								contain=true;
								break;
							}
						}
						if(contain){
							// The positive button only dismisses the dialog; the actual submission
							// is wired to the negative button.
							new AlertDialog.Builder(DGEnrollExamSearchListActivity.this)
									.setTitle("")
									.setMessage("所选试卷号已经报考，是否要继续提交?")
									.setPositiveButton("取消", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialogInterface, int i) {
											dialogInterface.dismiss();
										}
									})
									.setNegativeButton("提交", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialogInterface, int i) {
											dialogInterface.dismiss();
											enrollExam(selectExam);
										}
									}).show();
						}else{
							enrollExam(selectExam);
						}

						break;
				}
			}
		});
	}

	/**
	 * Does nothing until the permission task has stored permission info. A positive maxExamsCount
	 * is a cap: with a cap of 3 and 3 enrollments, the student is blocked. Zero blocks all
	 * enrollment, and a negative value allows any number.
	 */
	private void enrollExam(DGExamsVirtual selectExam) {
		if(mExamsEditPermissionInfo!=null){
			int relatedCount=lsRelatedToExams.size();
			String msg="";
			boolean isCanEntity=false;
			if(maxExamsCount>0){
				if(relatedCount<maxExamsCount){
					isCanEntity=true;
				}else{
					isCanEntity=false;
					msg="你已达到最大报考数量";
				}
			}else if(maxExamsCount==0){
				isCanEntity=false;
				msg="你可报考课程数量为0哦";
			}else{
				isCanEntity=true;
			}
			if(isCanEntity){
				// Builds one enrollment row with the current user as creator and updater, then
				// sends it as a one-element list.
				DGStudentsRelatedToExams studentsRelatedToExam=new DGStudentsRelatedToExams();
				studentsRelatedToExam.setCreatedBy(PreferencesUtils.getUserID());
				studentsRelatedToExam.setUpdatedBy(PreferencesUtils.getUserID());
				studentsRelatedToExam.setDGExamID(selectExam.getSysID());
				studentsRelatedToExam.setStudentID(PreferencesUtils.getStudentID());
				ArrayList<DGStudentsRelatedToExams> lsEntity=new ArrayList<>();
				lsEntity.add(studentsRelatedToExam);
				settingDGStudentsRelatedToExams(lsEntity);
			}else {
				Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
			}
		}
	}


	/**
	 * 获取学生选考信息
	 */
	private void getStudentDGStudentsRelatedToExams() {
		if (null == taskGetStudentDGStudentsRelatedToExams ||
				taskGetStudentDGStudentsRelatedToExams.getStatus() == CustomAsyncTask.Status.FINISHED) {
			taskGetStudentDGStudentsRelatedToExams = new TaskGetStudentDGStudentsRelatedToExams();
			AddTask(taskGetStudentDGStudentsRelatedToExams);
			ExecutePendingTask();
		}
	}
	/**
	 * Loads the student's enrollments for the server's current time, together with the school year
	 * and month that label the count line.
	 */
	private class TaskGetStudentDGStudentsRelatedToExams extends CustomAsyncTask {
		/**
		 * Set in doInBackground and read in onPostExecute; it stays null when the server time
		 * cannot be fetched.
		 */
		SchoolYearMonthInfo schoolYearMonthInfo;
		@Override
		protected Object doInBackground(Object[] params) {
			StdSystemBLL stdBll=new StdSystemBLL();
			Date schoolDateTime=stdBll.GetServerTime();
			// If the server time is missing, the current list is returned unchanged, so
			// onPostExecute rebuilds the count line from it without the school-year prefix.
			if(schoolDateTime!=null){
				schoolYearMonthInfo = stdBll.GetSchoolYearMonth();
				DGStudentsRelatedToExamsBLL studentsRelatedToExamsBLL=new DGStudentsRelatedToExamsBLL();
				return studentsRelatedToExamsBLL.GetStudentDGStudentsRelatedToExamsAllListWhere(PreferencesUtils.getStudentID(),schoolDateTime);
			}
			return lsRelatedToExams;
		}
		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			// A list read replaces the shared list, so the duplicate check and the limit check use
			// the latest server data; a failed read keeps the previous list and count line.
			if(o!=null){
				lsRelatedToExams =(ArrayList<DGStudentsRelatedToExamsVirtual>) o;
				StringBuffer stringBuffer = new StringBuffer();
				if (schoolYearMonthInfo != null) {
					stringBuffer.append(schoolYearMonthInfo.getCurrent().getSchoolYear());
					stringBuffer.append(schoolYearMonthInfo.getCurrent().getSchoolMonthName());
				}
				// With a cap of 5 and 2 enrolled, the line ends " 剩余可报考数量 :3", and an over-cap
				// count shows 0. A value of -1 shows the enrolled count, 0 shows that enrolling is
				// closed, and any other negative adds no count text.
				if (maxExamsCount != null && maxExamsCount > 0) {
					stringBuffer.append(" 剩余可报考数量 :");
					if((maxExamsCount - lsRelatedToExams.size())>=0){
						stringBuffer.append(maxExamsCount - lsRelatedToExams.size());
					}else{
						stringBuffer.append(0);
					}
				} else if (maxExamsCount == -1) {
					stringBuffer.append(" 已报考数量 :" + lsRelatedToExams.size());
				} else if (maxExamsCount == 0) {
					stringBuffer.append("现不可进行报考");
				}
				mTvEnrollExamCount.setText(stringBuffer.toString());
			}
		}
	}

	/**
	 * 报名考试
	 */
	private void settingDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> lsEntity) {
		if (null == taskSettingDGStudentsRelatedToExams ||
				taskSettingDGStudentsRelatedToExams.getStatus() == CustomAsyncTask.Status.FINISHED) {
			taskSettingDGStudentsRelatedToExams = new TaskSettingDGStudentsRelatedToExams(lsEntity);
			AddTask(taskSettingDGStudentsRelatedToExams);
			ExecutePendingTask();
		}
	}
	/**
	 * Submits the enrollment rows. A true result restarts the permission-then-enrollments chain so
	 * the limit and the list match the server, while null or false shows the failure toast.
	 */
	private class TaskSettingDGStudentsRelatedToExams extends CustomAsyncTask {
		ArrayList<DGStudentsRelatedToExams> lsEntity;
		TaskSettingDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams>  lsEntity) {
			this.lsEntity=lsEntity;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			DGStudentsRelatedToExamsBLL bll=new DGStudentsRelatedToExamsBLL();
			return bll.SettingDGStudentsRelatedToExams(lsEntity);
		}
		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			Boolean IsSucces =(Boolean) o;
			if(IsSucces!=null&&IsSucces){
				Toast.makeText(DGEnrollExamSearchListActivity.this, "报考成功", Toast.LENGTH_SHORT).show();
				getExamsViewPermission();
			}else{
				Toast.makeText(DGEnrollExamSearchListActivity.this, "很抱歉，报考失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 撤销报考
	 */
	private void removeDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> lsEntity) {
		Log.i(TAG, "removeDGStudentsRelatedToExams: "+lsEntity.size());
		if (null == taskRemoveDGStudentsRelatedToExams ||
				taskRemoveDGStudentsRelatedToExams.getStatus() == CustomAsyncTask.Status.FINISHED) {
			taskRemoveDGStudentsRelatedToExams = new TaskRemoveDGStudentsRelatedToExams(lsEntity);
			AddTask(taskRemoveDGStudentsRelatedToExams);
			ExecutePendingTask();
		}
	}
	/**
	 * Removes the given enrollment rows; its outcome is handled like a submission, refreshing
	 * through the permission chain on success.
	 */
	private class TaskRemoveDGStudentsRelatedToExams extends CustomAsyncTask {
		ArrayList<DGStudentsRelatedToExams> lsEntity;
		TaskRemoveDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams>  lsEntity) {
			this.lsEntity=lsEntity;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			DGStudentsRelatedToExamsBLL bll=new DGStudentsRelatedToExamsBLL();
			return bll.RemoveDGStudentsRelatedToExams(lsEntity);
		}
		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			Boolean IsSucces =(Boolean) o;
			if(IsSucces!=null&&IsSucces){
				Toast.makeText(DGEnrollExamSearchListActivity.this, "撤销报考成功", Toast.LENGTH_SHORT).show();
				getExamsViewPermission();
			}else{
				Toast.makeText(DGEnrollExamSearchListActivity.this, "很抱歉，撤销报考失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Starts empty, so the duplicate check finds nothing and the limit check counts zero until the
	 * first enrollment load completes.
	 */
	private ArrayList<DGStudentsRelatedToExamsVirtual>  lsRelatedToExams =new ArrayList<>();
	/**
	 * Assigned on the background thread and returned as-is, so an offline or failed refresh hands
	 * back the last info that was loaded.
	 */
	private GDDGStudentPermissionsInfo mExamsEditPermissionInfo =null;
	/**
	 * Copied from the permission info's count limit, with a null limit becoming 0, which blocks
	 * enrollment.
	 */
	private Integer maxExamsCount=0;
	private Boolean mExamsEditPermission =null;
	/**
	 * Runs first at startup and again after each successful submit or removal; its completion
	 * drives the enrollment reload.
	 */
	private void getExamsViewPermission() {
		if (null == taskGetStudentDGStudentsRelatedToExamsViewPermission ||
				taskGetStudentDGStudentsRelatedToExamsViewPermission.getStatus() == CustomAsyncTask.Status.FINISHED) {
			taskGetStudentDGStudentsRelatedToExamsViewPermission = new TaskGetStudentDGStudentsRelatedToExamsViewPermission();
			AddTask(taskGetStudentDGStudentsRelatedToExamsViewPermission);
			ExecutePendingTask();
		}
	}
	/**
	 * Starts true and turns false the first time the edit permission comes back true; it then
	 * stays false. Until that happens, a search with no matches skips the not-found toast.
	 */
	private Boolean mTagIsFirst = true;
	/**
	 * 获取报考编辑权限
	 */
	private class TaskGetStudentDGStudentsRelatedToExamsViewPermission extends CustomAsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			StdSystemBLL stdBll=new StdSystemBLL();
			GDDGSystemBLL gddgBLL = new GDDGSystemBLL();
			if(IsNetWorkConnected()){
				Date schoolTime= stdBll.GetServerTime();
				if (schoolTime != null) {
					HashMap<String,Object> searchMap = new HashMap<>();
					searchMap.put("StudentID", PreferencesUtils.getStudentID());
					searchMap.put("SchoolDateTime", DateUtils.dateToString(schoolTime));
					mExamsEditPermissionInfo = gddgBLL.GetGDDGStudentPermissionsDetail(searchMap);
				}
			}
			return mExamsEditPermissionInfo;
		}
		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			GDDGStudentPermissionsInfo gddgStudentPermissionsInfo = (GDDGStudentPermissionsInfo) o;
			if (gddgStudentPermissionsInfo != null) {
				mExamsEditPermission = gddgStudentPermissionsInfo.getDGStudentsRelatedToExamsEditPermission();
				if(mTagIsFirst){
					if(mExamsEditPermission){
						mTagIsFirst=false;
					}
				}
				mSearchAdapter.setExamsEditPermission(mExamsEditPermission);
				// Reads the field rather than the parameter; both hold the same object, because
				// doInBackground returns the field.
				maxExamsCount = mExamsEditPermissionInfo.getDGStudentsRelatedToExamsCountLimit() != null ? mExamsEditPermissionInfo.getDGStudentsRelatedToExamsCountLimit() : 0;
			}
			// Runs whether or not permission info arrived, so the enrollment list and the count
			// line still refresh.
			getStudentDGStudentsRelatedToExams();
		}
	}
	/**
	 * Searches exams by keyword for the current student at the server's current time; it returns
	 * null when offline.
	 */
	private class TaskGetStudentDGExams extends CustomAsyncTask {
		String strKeyword;
		TaskGetStudentDGExams(String keyword) {
			this.strKeyword=keyword;
		}

		@Override
		protected Object doInBackground(Object[] params) {
			StdSystemBLL stdBll = new StdSystemBLL();
			DGExamsBLL dgExamsBLL = new DGExamsBLL();
			if (IsNetWorkConnected()) {
				Date schoolTime = stdBll.GetServerTime();
				return dgExamsBLL.GetStudentDGStudentsRelatedToExamsAllListWhere(schoolTime, strKeyword, String.valueOf(PreferencesUtils.getStudentID()));
			}
			return null;
		}
		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			ArrayList<DGExamsVirtual> lsObj = (ArrayList<DGExamsVirtual>)o;
			// Closes the loading dialog that getGetStudentDGExams opened before it started this
			// task.
			dismissLoadingDialog();
			// There are three outcomes: results replace the list, an empty list shows the
			// search-empty view, and null (offline or failed) shows the error view.
			if(lsObj!=null){
				if(lsObj.size()>0){
					mSearchAdapter.setNewData(lsObj);
				}else{
					if(!mTagIsFirst){
						Toast.makeText(DGEnrollExamSearchListActivity.this, "未找到符合搜索条件的试卷", Toast.LENGTH_SHORT).show();
					}
					mSearchAdapter.setNewData(null);
					mSearchAdapter.setEmptyView(mSearchEmptyView);
				}
			}else{
				mSearchAdapter.setNewData(null);
				mSearchAdapter.setEmptyView(mErrorView);

			}
		}
	}

	private void getGetStudentDGExams(String keyword) {
		// The dialog is shown before the guard. If a search is already running, the new keyword is
		// dropped, and the running task's onPostExecute closes the dialog.
		showLoadingDialog(R.string.loading);
		if (null == taskGetStudentDGExams ||
				taskGetStudentDGExams.getStatus() == CustomAsyncTask.Status.FINISHED) {
			taskGetStudentDGExams = new TaskGetStudentDGExams(keyword);
			AddTask(taskGetStudentDGExams);
			ExecutePendingTask();
		}
	}

	/**
	 * Tag used by the log call in removeDGStudentsRelatedToExams.
	 */
	private String TAG = "EnrollExamFromActivity";
}
