/*
 * Shows the current user's workflow history as a paged list with pull-to-refresh and load-more. A
 * refresh resets paging and starts the inner task for page 1. Reaching the list end calls
 * onLoadMoreRequested, which raises the page index and runs the same task. iPageIndex,
 * TOTAL_COUNTER, CUR_COUNTER and isErr are shared between these callbacks and the task. The task
 * reads the page index and writes the total, and onPostExecute sets the loaded count and the error
 * flag. Tapping a row opens MMFileCirculationActivity with that row's IDs.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.WorkflowHisAdapter;
import fenlatro.oep.bll.OACase_MM_FileCirculation_HisBLL;
import fenlatro.oep.entity.OACase_MM_FileCirculationVirtual;
import fenlatro.oep.entity.OACase_MM_FileCirculation_HisVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.mmFileCirculation.MMFileCirculationActivity;
import fenlatro.oep.utils.PreferencesUtils;

public class WorkflowHisListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
		SwipeRefreshLayout.OnRefreshListener {

	@ViewInject( fenlatro.oep.R.id.SwipeRefreshLayout )
	private SwipeRefreshLayout mSwipeRefreshLayout;
	@ViewInject( R.id.recyclerView )
	private RecyclerView mRecyclerView;

	private WorkflowHisAdapter mAdapter;

	private View mEmptyView;
	private View mErrorView;

	/**
	 * Pages are 1-based; page 1 replaces the adapter data and later pages are appended.
	 */
	private int iPageIndex = 1;
	private int iPageSize = 20;
	/**
	 * TOTAL_COUNTER is the server's total row count and CUR_COUNTER the rows now in the adapter;
	 * load-more stops once CUR_COUNTER reaches TOTAL_COUNTER.
	 */
	private int TOTAL_COUNTER = 0;
	private int CUR_COUNTER = 0;
	private int delayMillis = 800;
	private boolean mLoadMoreEndGone = false;
	/**
	 * Set after a failed load and cleared only on refresh, so once a page fails, load-more reports
	 * failure until the user pulls to refresh.
	 */
	private boolean isErr;

	private TaskGetFileCirculation taskGetFileCirculation;

	public static WorkflowHisListFragment newInstance() {
		WorkflowHisListFragment fragment = new WorkflowHisListFragment();
		return fragment;
	}

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		View view = inflater.inflate( fenlatro.oep.R.layout.fragment_file_circulation_list, container, false );
		x.view().inject( this, view );
		mEmptyView = inflater.inflate( fenlatro.oep.R.layout.empty_view, ( ViewGroup ) mRecyclerView.getParent(), false );
		mErrorView = inflater.inflate( fenlatro.oep.R.layout.error_view, ( ViewGroup ) mRecyclerView.getParent(), false );
		mSwipeRefreshLayout.setColorSchemeResources( fenlatro.oep.R.color.red );
		mSwipeRefreshLayout.setOnRefreshListener( this );
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager( getActivity() );
		mRecyclerView.setLayoutManager( linearLayoutManager );
		mAdapter = new WorkflowHisAdapter( getActivity(), null );
		mRecyclerView.setAdapter( mAdapter );
		mAdapter.setOnItemClickListener( new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick( BaseQuickAdapter adapter, View view, int position ) {
				OACase_MM_FileCirculationVirtual node = ( OACase_MM_FileCirculationVirtual ) adapter.getData().get( position );
				Intent intent = new Intent( getActivity(), MMFileCirculationActivity.class );
				Bundle bundle = new Bundle();
				bundle.putInt( "OACaseID", node.getSysID() );
				bundle.putInt( "OAWorkflowID", node.getWorkflowID() );
				intent.putExtras( bundle );
				startActivity( intent );
			}
		} );
		// The first load goes through the same delayed refresh path as a pull gesture.
		onRefresh();
		return view;
	}

	private void getData() {
		getFileCirculation();
	}

	private void getFileCirculation() {
		if ( taskGetFileCirculation == null || taskGetFileCirculation.getStatus() == CustomAsyncTask.Status.FINISHED ) {
			taskGetFileCirculation = new TaskGetFileCirculation();
			AddTask( taskGetFileCirculation );
			ExecutePendingTask();
		}
	}

	@Override
	public void onRefresh() {
		// Load-more stays off during the delay so it cannot start a page load before paging is
		// reset.
		mAdapter.setEnableLoadMore( false );
		new Handler().postDelayed( new Runnable() {
			@Override
			public void run() {
				mSwipeRefreshLayout.setRefreshing( true );
				// Paging is reset only when the load starts, so a running task keeps its page index.
				if ( taskGetFileCirculation == null || taskGetFileCirculation.getStatus() == CustomAsyncTask.Status.FINISHED ) {
					TOTAL_COUNTER = 0;
					iPageIndex = 1;
					isErr = false;
					getData();
				}
				mAdapter.setEnableLoadMore( true );
			}
		}, delayMillis );
	}

	@Override
	public void onLoadMoreRequested() {
		mSwipeRefreshLayout.setEnabled( false );
		// Fewer rows than one page means the first page came back short, so there is nothing more
		// to fetch and the end footer is hidden.
		if ( mAdapter.getData().size() < iPageSize ) {
			mAdapter.loadMoreEnd( true );
			mSwipeRefreshLayout.setEnabled( true );
		} else {
			// Example with 45 rows in total and a page size of 20: after pages 1, 2 and 3 the
			// adapter holds 20, 40 and 45 rows, and at 45 the list ends.
			if ( CUR_COUNTER >= TOTAL_COUNTER ) {
				mAdapter.loadMoreEnd( mLoadMoreEndGone );//true is gone,false is visible
			} else {
				if ( !isErr ) {
					if ( taskGetFileCirculation == null || taskGetFileCirculation.getStatus() == CustomAsyncTask.Status.FINISHED ) {
						iPageIndex++;
						getData();
					}
				} else {
					mAdapter.loadMoreFail();
				}
			}
			// Pull-to-refresh is turned back on in this branch as well as after loadMoreEnd(true).
			mSwipeRefreshLayout.setEnabled( true );
		}
	}

	private class TaskGetFileCirculation extends CustomAsyncTask {

		@Override
		protected Object doInBackground( Object[] params ) {
			OACase_MM_FileCirculation_HisBLL bll = new OACase_MM_FileCirculation_HisBLL();
			PagingInfo<ArrayList<OACase_MM_FileCirculation_HisVirtual>> pagingInfo = bll.GetOACase_MM_FileCirculation_HisPageListWhere( "", PreferencesUtils.getUserID() + "", iPageIndex, iPageSize );
			if ( pagingInfo != null && pagingInfo.getContent() != null ) {
				// Written on the background thread before onPostExecute runs, so the total is in
				// place for the next load-more check.
				TOTAL_COUNTER = pagingInfo.getTotalCount();
				return pagingInfo.getContent();
			}
			return null;
		}

		@Override
		protected void onPostExecute( Object result ) {
			super.onPostExecute( result );
			ArrayList list = ( ArrayList ) result;
			// A null result covers both a failed call and a response without content.
			if ( list == null ) {
				isErr = true;
				mAdapter.setEmptyView( mErrorView );
			} else if ( list.size() == 0 && iPageIndex == 1 ) {
				mAdapter.setNewData( null );
				mAdapter.setEmptyView( mEmptyView );
			} else {
				if ( iPageIndex == 1 ) {
					mAdapter.setNewData( list );
				} else {
					mAdapter.addData( list );
				}
			}
			// Recounted from the adapter after every load, failed ones included.
			CUR_COUNTER = mAdapter.getData().size();
			if ( mSwipeRefreshLayout.isRefreshing() ) {
				mSwipeRefreshLayout.setRefreshing( false );
			}
			mAdapter.loadMoreComplete();
		}

	}

}
