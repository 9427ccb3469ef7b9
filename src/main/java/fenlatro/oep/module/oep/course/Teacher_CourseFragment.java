/*
 * Shows a teacher's courses as a paged, pull-to-refresh list in which each course row can expand
 * to list the classes where the teacher teaches it. onActivityCreated and update both call
 * onRefresh, which resets to page one and calls getData. getData starts a TaskTeacherClassCourse,
 * which fetches one page and either replaces or appends the list rows. Tapping a course row with
 * no sub items starts TaskTeacherCourseClassCourse, which reads the shared ItemParent and pos
 * fields set by the tap, fills that row with class rows and toggles its expansion. The search
 * filters held in mFillist are sent with both requests.
 */
package fenlatro.oep.module.oep.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.BaseFragmentPagerAdapter;
import fenlatro.oep.adapter.TeacherCourseAdapter;
import fenlatro.oep.bll.EduClassesBLL;
import fenlatro.oep.bll.EduCoursePropertyBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.ExpParent.ExpParentEduCourseProperty;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.enums.TeacherClassType;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.info.ClassInfoActivity;
import fenlatro.oep.module.oep.document.DocTabActivity;
import fenlatro.oep.view.dialog.LoadingDialog;

/**
 * 教师课程
 */
public class Teacher_CourseFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
		BaseQuickAdapter.OnItemClickListener, BaseFragmentPagerAdapter.UpdateAble{
	
	
	@ViewInject(value = R.id.SwipeRefreshLayout)
	private SwipeRefreshLayout mSwipeRefreshLayout;
	@ViewInject(value = R.id.list)
	private RecyclerView mRecyclerView;
	@ViewInject(value = R.id.total_count)
	private TextView mTvTotalCount;
	
	@ViewInject(value = R.id.cur_count)
	private TextView mTvCurCount;

	@ViewInject(value = R.id.scroll_to_top)
	private LinearLayout mLlScrollToTop;

	/**
	 * Read from the fragment arguments in onCreate; it stays 0 when the fragment was built without
	 * newInstance.
	 */
	private int mTeacherID = 0;
	private SchoolYearMonthInfo mSchoolYearMonth = null;
	/**
	 * Search filters sent with every request; update replaces the whole map, and getData adds a
	 * default TeacherClassType entry when that key is missing.
	 */
	private HashMap<String,Object> mFillist=new HashMap<>();
	
	/**
	 * One-based page number; onRefresh resets it to 1 and onLoadMoreRequested raises it by one per
	 * extra page.
	 */
	private int iPageIndex=1;
	private int iPageSize=20;
	
	private TeacherCourseAdapter mAdapter;
	
	

	/**
	 * TOTAL_COUNTER is the server's total row count from the last page fetch, and CUR_COUNTER is
	 * the adapter's row count after that fetch; comparing them decides whether more pages exist.
	 */
	private int TOTAL_COUNTER = 0;
	private int CUR_COUNTER = 0;

	private LoadingDialog dialog;
	private View errorView;
	private View notDataView;
	
	/**
	 * True while a class-list request runs; further course-row taps only show a toast until the
	 * task ends or is cancelled.
	 */
	private boolean mLoadingCourse=false;
	/**
	 * ItemParent and pos hold the course row that was tapped; the class-list task reads both when
	 * it finishes, so they must not change while mLoadingCourse is true.
	 */
	private ExpParentEduCourseProperty ItemParent;
	private int pos;

	private List<ExpParentEduCourseProperty> positionParentItem=new ArrayList<>();
	private static final String ARG_TEACHERID = "TeacherID";
	
	/**
	 * Stores the teacher ID in the argument bundle, which Android keeps across fragment
	 * re-creation, and onCreate reads it back.
	 */
	public static Teacher_CourseFragment newInstance(int TeacherID) {
		Teacher_CourseFragment fragment = new Teacher_CourseFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_TEACHERID, TeacherID);
		fragment.setArguments(args);
		return fragment;
	}

	public Teacher_CourseFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mTeacherID = getArguments().getInt(ARG_TEACHERID);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		final View view=inflater.inflate(R.layout.fragment_teacher_class_list, container,false);
		// Injection must run before initView, because the @ViewInject fields stay null until this
		// call.
		x.view().inject(this,view);
		initView(inflater, view);
		return view;
	}

	/**
	 * 初始化控件
	 * @param inflater
     */
	private void initView(LayoutInflater inflater, final View view) {
		mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
		mSwipeRefreshLayout.setOnRefreshListener(this);
		Context context = view.getContext();
		// The adapter starts with no data; each page result later fills it through setNewData or
		// addData.
		mAdapter = new TeacherCourseAdapter(null,getActivity());
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		mRecyclerView.setAdapter(mAdapter);

		mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
			public void onScrollStateChanged(RecyclerView recyclerView, int newState){
				super.onScrollStateChanged(recyclerView, newState);
			}

			public void onScrolled(RecyclerView recyclerView, int dx, int dy){
				super.onScrolled(recyclerView, dx, dy);

			}
		});
		// A tap on a course's name or code opens DocTabActivity with that course's code, ID and
		// name, while taps elsewhere on the row go to onItemClick.
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
				@Override
				public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
					int id=view.getId();
					switch (id)
					{
						case R.id.tv_course_name:
						case R.id.tv_course_code:
							ExpParentEduCourseProperty expParentEduDocument = (ExpParentEduCourseProperty) adapter.getData().get(position);
							EduCoursePropertyVirtual eduCourse = expParentEduDocument.getCourse();
							Intent intent = new Intent(getActivity(), DocTabActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("CourseCode",eduCourse.getCourseCode());
							bundle.putInt("CourseID",eduCourse.getSysID());
							bundle.putString("CourseName",eduCourse.getCourseName());
							intent.putExtras(bundle);
							startActivity(intent);
						break;
					}
				}
			});
			mAdapter.setOnItemClickListener(this);
		// Both views are inflated against the list's parent for layout parameters but left
		// unattached; the task swaps them in as the adapter's empty view.
		notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
		errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

		dialog=new LoadingDialog(context,getResources().getString(R.string.loading));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
			// The first load starts here, once the hosting activity exists.
			onRefresh();
	}
	
	@Override
	public void onAttach(Context context){
		super.onAttach(context);
		
	}

	
	@Override
	public void onDetach() {
		super.onDetach();

	}

	private boolean isErr;
	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// onRefresh turns off load-more and restarts at page one.
		mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
		iPageIndex = 1;
		isErr = false;
		// A zero delay still defers the block to a later pass of the main thread's message queue.
		// Load-more is re-enabled right after the request starts, not when its result arrives.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mSwipeRefreshLayout.setRefreshing(true);
				getData();
				mAdapter.setEnableLoadMore(true);
			}
		},0);
	}

	/**
	 * 上滑加载更多
	 */
	@Override
	public void onLoadMoreRequested() {
		// Pull-to-refresh is disabled while this decides, and it is re-enabled on every path.
		mSwipeRefreshLayout.setEnabled(false);
		// Fewer rows than one page means everything is already shown. For example, 15 rows with a
		// page size of 20 ends loading without a request.
		if(mAdapter.getData().size() < iPageSize){//当要加载的条目数目小于设置的请求条目数，那么就判断一下数据加载完毕了，直接跳出，不用请求加载的接口
			mAdapter.loadMoreEnd(true);
			mSwipeRefreshLayout.setEnabled(true);
		}else{//请求加载的接口数据
			// For example, 40 shown rows out of a total of 55 fetch page 3, while 40 out of 40 end
			// the list.
			if (CUR_COUNTER >= TOTAL_COUNTER) {
				mAdapter.loadMoreEnd(false);
			}else {
				// After a failed page fetch, the footer shows a failure state instead of retrying;
				// only onRefresh clears isErr.
				if(!isErr) {
					// A page request that is still running makes this call do nothing, so the page
					// index is not raised twice.
					if(taskTeacherClassCourse == null || taskTeacherClassCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
						iPageIndex++;
						getData();
					}
				}else{
					mAdapter.loadMoreFail();
				}
			}
			// Swipe refresh is re-enabled in both branches.
			mSwipeRefreshLayout.setEnabled(true);
		}
	}
	
	
	/**构建task获取数据
	 * 
	 */
	private TaskTeacherClassCourse taskTeacherClassCourse;
	private boolean mReloadPending = false;
	private void getData()
	{
		if(mFillist.get("TeacherClassType") == null)
			mFillist.put("TeacherClassType", TeacherClassType.InstructionTeacher.getValue());

		// Only one page request runs at a time; a call made while one is running discards that
		// request's result and runs again once it ends.
		if(taskTeacherClassCourse == null || taskTeacherClassCourse.getStatus() == CustomAsyncTask.Status.FINISHED)
		{
			taskTeacherClassCourse = new TaskTeacherClassCourse();
			AddTask(taskTeacherClassCourse);
			ExecutePendingTask();
		}
		else
		{
			// The running task sees this flag when it finishes, drops its own result and calls
			// getData again with the current filters and page.
			mReloadPending = true;
		}
	}


	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The row's view tag chooses the action: tag 0 rows are course parents and tag 1 rows are
		// class entries.
		switch ((int) view.getTag()) {
			case 0:
				if (mLoadingCourse) {
					Toast.makeText(getActivity(), R.string.applyExam_loading, Toast.LENGTH_SHORT).show();
				} else {
					pos = position;
					ItemParent = (ExpParentEduCourseProperty)adapter.getData().get(position);
					positionParentItem.add(ItemParent);
					// A course's classes are fetched only on its first tap; once sub items exist,
					// later taps just collapse or expand the row.
					if(ItemParent.getSubItems() == null|| ItemParent.getSubItems().size() == 0) {
						EduCoursePropertyVirtual eduCourseProperty = ItemParent.getCourse();
						if (taskTeacherCourseClassCourse == null || taskTeacherCourseClassCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
							dialog.show();
							dialog.setCanceledOnTouchOutside(false);
							mLoadingCourse = true;
							taskTeacherCourseClassCourse = new TaskTeacherCourseClassCourse(eduCourseProperty.getSysID());
							AddTask(taskTeacherCourseClassCourse);
							ExecutePendingTask();
						}
					}else{
						if (ItemParent.isExpanded()) {
							adapter.collapse(pos);
						} else {
							adapter.expand(pos);
						}
					}
				}
				break;
			case 1:
				// Opens ClassInfoActivity with the tapped class's ID, name, head teacher name and
				// head teacher ID.
				EduClassesVirtual info = (EduClassesVirtual) adapter.getData().get(position);
				Intent intent2 = new Intent(getActivity(), ClassInfoActivity.class);
				intent2.putExtra("classID", info.getSysID());
				intent2.putExtra("className",info.getClassName());
				intent2.putExtra("headTeacherName", info.getHeadteacherName());
				intent2.putExtra("headTeacherID", info.getHeadteacher());
				startActivity(intent2);
				break;
		}
	}

	/**
	 * 接口回调,搜索
	 * @param selectMap
	 */
	@Override
	public void update(HashMap<String, Object> selectMap) {
		// New filters replace the old ones entirely, and the list reloads from page one.
		this.mFillist = selectMap;
		onRefresh();
	}

	/**
	 * 接口回调，列表折叠,run in UI
	 */
	@Override
	public void setCollapse() {
		// Collapses the rows by index, from the first row through the current data size.
		if(mAdapter!=null) {
			for (int i = 0; i < mAdapter.getData().size(); i++) {
				mAdapter.collapse(i);
			}
		}
	}

	/***************************Thread Block****************************************/

	/**
	 * 获取教学班课程
	 */
	private class TaskTeacherClassCourse extends CustomAsyncTask {
		@Override
		protected Object doInBackground(Object... arg0) {
			// With no network, this returns null, and onPostExecute then takes the error path.
			if (IsNetWorkConnected()) {
				StdSystemBLL systemBll = new StdSystemBLL();
				EduCoursePropertyBLL courseBll= new EduCoursePropertyBLL();
				// The school year is fetched with every page, and a null value is treated as a
				// failed fetch, just like a null page.
				mSchoolYearMonth = systemBll.GetSchoolYearMonth();
				// Sends the filters, the teacher ID as a string, and the current page index and
				// size.
				PagingInfo<ArrayList<EduCoursePropertyVirtual>> PagingData=courseBll.GetTeacherCourseClassCoursePageListWhere(mFillist, ""+mTeacherID,  iPageIndex,iPageSize);
				if (PagingData != null) {
					if(PagingData.getContent()!=null) {
						// TOTAL_COUNTER is updated only when the page has content.
						TOTAL_COUNTER = PagingData.getTotalCount();
						return (PagingData.getContent());
					}
				}
			}

			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// A stale result is discarded. Clearing the task reference lets getData's check start
			// a fresh task immediately.
			if (mReloadPending) {
				mReloadPending = false;
				taskTeacherClassCourse = null;
				getData();
				return;
			}
			ArrayList<EduCoursePropertyVirtual> di = (ArrayList<EduCoursePropertyVirtual>) result;
			if (di != null && mSchoolYearMonth != null) {
				// Only an empty first page shows the empty view; an empty later page appends
				// nothing.
				if (iPageIndex == 1 && di.size()==0) {
					mAdapter.setEmptyView(notDataView);
					mAdapter.setNewData(null);
				} else {
					List<ExpParentEduCourseProperty> expParentEduDocumentList = new ArrayList<ExpParentEduCourseProperty>();
					for (int i = 0; i < di.size(); i++) {
						EduCoursePropertyVirtual courseProperty=di.get(i);
						ExpParentEduCourseProperty expParentEduCourseProperty = new ExpParentEduCourseProperty();
						expParentEduCourseProperty.setCourse(di.get(i));
						expParentEduDocumentList.add(expParentEduCourseProperty);
					}
					// Page one replaces the rows and scrolls to the top, while later pages are
					// appended.
					if(iPageIndex==1){
						if(expParentEduDocumentList.size()>=0)
							mRecyclerView.smoothScrollToPosition(0);
						mAdapter.setNewData(expParentEduDocumentList);
					}else{
						mAdapter.addData(expParentEduDocumentList);
					}
				}
			}else{
				// A null page or missing school year sets isErr, so load-more reports failure
				// until the next refresh.
				isErr = true;
				mAdapter.setEmptyView(errorView);
			}

			// Whatever the outcome, the counter, the refresh spinner and the load-more footer are
			// all reset here.
			CUR_COUNTER = mAdapter.getData().size();
			if(mSwipeRefreshLayout.isRefreshing()){
				mSwipeRefreshLayout.setRefreshing(false);
			}
			mAdapter.loadMoreComplete();
		}
	}

	private TaskTeacherCourseClassCourse taskTeacherCourseClassCourse;
	/**
	 * 获取对应教师上这门课的班级
	 */
	private class TaskTeacherCourseClassCourse extends CustomAsyncTask {
		/**
		 * The course whose classes are requested, fixed when the task is built from the tapped
		 * row.
		 */
		int CourseID = 0;
		public TaskTeacherCourseClassCourse(int iCourseID) {
			CourseID = iCourseID;
		}

		protected Object doInBackground(Object... arg0) {
			if (IsNetWorkConnected()) {
				EduClassesBLL classB = new EduClassesBLL();
				HashMap<String,Object> map = new HashMap<String, Object>();
				map.put("CourseID",CourseID);
				map.put("InstructionTeacherID",mTeacherID);
				// The filters are copied in last, so a filter key named CourseID or
				// InstructionTeacherID overrides the values above.
				map.putAll(mFillist);
				ArrayList<EduClassesVirtual> data = classB.GetTeacherCourseClassAllListWhere(map);
				if(data!=null)
					return data;
			}
			return null;
		}

		/**
		 * Clearing the flag and dialog on cancel lets course rows be tapped again.
		 */
		protected void onCancelled() {
			super.onCancelled();
			mLoadingCourse = false;
			dialog.dismiss();
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			dialog.dismiss();
			ArrayList<EduClassesVirtual> eduClassList = (ArrayList<EduClassesVirtual>) result;
			if (eduClassList != null) {
				// An empty list adds one placeholder sub item of type 7, and a null result adds
				// one of type 8. Either way the row gains a sub item, so the next tap only
				// toggles.
				if (eduClassList.size() == 0) { //无数据
					EduClassesVirtual eduClass = new EduClassesVirtual();
					eduClass.setItemType(7);
					ItemParent.addSubItem(eduClass);
				} else {
					for (int i=0;i<eduClassList.size();i++) {
						EduClassesVirtual eduClass = eduClassList.get(i);
						eduClass.setItemType(1);
						ItemParent.addSubItem(eduClass);
					}
				}
			}  else {
				EduClassesVirtual eduClass = new EduClassesVirtual();
				eduClass.setItemType(8);
				ItemParent.addSubItem(eduClass);
			}
			// The updated parent is written back at the tapped position and the list refreshed. A
			// newly loaded row is collapsed at this point, so the toggle expands it.
			mAdapter.getData().set(pos, ItemParent);
			mAdapter.notifyDataSetChanged();
			if (ItemParent.isExpanded()) {
				mAdapter.collapse(pos);
			} else {
				mAdapter.expand(pos);
			}
			mLoadingCourse = false;
		}
	}
}
