/*
 * Shows a list of teachers and, in editable mode, lets the user pick one or several of them as
 * addressees. onCreate reads the intent extras, builds the views from them and starts the inner
 * loader task. When the load finishes, checkBySelectList ticks or trims entries against
 * preselected values, and the result becomes mNewList. Filtering, item taps and the returned
 * result all work on mNewList. Every call to finish writes the ticked entries back as the activity
 * result. The static startActivityForResult helper writes the same extra keys that getIntentDate
 * reads.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.BaseMultiSelectItemAdapter;
import fenlatro.oep.adapter.WorkflowAddresseeAdapter;
import fenlatro.oep.bll.StdTeachersBLL;
import fenlatro.oep.component.ClearEditText;
import fenlatro.oep.entity.BaseMultiSelectEntity;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;

/**
 * 代填收件人列表
 */
@SuppressWarnings("unchecked")
public class WorkflowAddresseeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Intent keys and the list type; LIST_TYPE_TEACHERS is both the default and the only type the loader
	 * task handles.
	 */
	public static final String KEY_LIST_TYPE = "key_list_type";
	public static final int REQUEST_CODE_EDIT_ADDRESSEE = 0x2537;
	public static final int LIST_TYPE_TEACHERS = 1;
	public static final String KEY_LIST_DATA_SELECTED = "key_list_data_selected";
	public static final String KEY_LIST_DATA_RESULT = "key_list_data_result";
	@ViewInject( fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar )
	public Toolbar toolbar;
	/** 标题 */
	@ViewInject( fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title )
	public TextView tvTitle;
	/** 提交 */
	@ViewInject( fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition )
	public TextView tvCondition;

	@ViewInject( R.id.etFilter )
	private ClearEditText etFilter;


	@ViewInject( fenlatro.oep.guangdong.yangjiang.production.R.id.swipeRefreshLayout )
	private SwipeRefreshLayout swipeRefreshLayout;
	@ViewInject( fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView )
	private RecyclerView recyclerView;

	private WorkflowAddresseeAdapter mAdapter;
	private View mEmptyView;
	private View mErrorView;

	private String mTitle;
	private int mListType;
	/**
	 * Name of the entity field whose value is compared against mCheckedFieldList. The list itself
	 * is read from the intent only when this name is non-empty.
	 */
	private String mCheckedFieldName;
	private List<String> mCheckedFieldList = null;
	/**
	 * Full list as loaded and passed through checkBySelectList. The filter shows subsets of it,
	 * and tick state lives on these same entity objects, so ticks made while a filter is active
	 * still count.
	 */
	private List<BaseMultiSelectEntity> mNewList = new ArrayList<>();
	private TaskGetAddressee taskGetAddressess;
	private boolean mEditable;
	private boolean mMultiSelect;
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_workflow_addressee );
		// Extras must be read before initView, which uses the title, editable flag and list type
		// to build the toolbar, filter and adapter.
		getIntentDate();
		initView();
		onRefresh();
	}

	private void initView() {
		x.view().inject( this );
		setSupportActionBar( toolbar );
		ActionBar actionBar = getSupportActionBar();
		if ( null != actionBar ) {
			actionBar.setHomeButtonEnabled( true );
			actionBar.setDisplayHomeAsUpEnabled( true );
			actionBar.setTitle( null );
		}
		tvTitle.setText( mTitle );
		// The confirm button and live filtering exist only in editable mode; read-only mode only
		// shows the list.
		if ( mEditable ) {
			tvCondition.setText( "确定" );
			tvCondition.setVisibility( View.VISIBLE );
			tvCondition.setOnClickListener( view -> {
				serResultData();
				finish();
			} );
			etFilter.addTextChangedListener( new TextWatcher() {
				@Override
				public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

				}

				@Override
				public void onTextChanged( CharSequence s, int start, int before, int count ) {
					filterData( s.toString() );
				}

				@Override
				public void afterTextChanged( Editable editable ) {

				}
			} );
		}
		etFilter.setVisibility( mEditable ? View.VISIBLE : View.GONE );
		mEmptyView = getLayoutInflater().inflate( R.layout.empty_view, ( ViewGroup ) recyclerView.getParent(), false );
		mErrorView = getLayoutInflater().inflate( R.layout.error_view, ( ViewGroup ) recyclerView.getParent(), false );
		swipeRefreshLayout.setColorSchemeResources( R.color.red );
		swipeRefreshLayout.setOnRefreshListener( this );
		mAdapter = new WorkflowAddresseeAdapter( mListType, mEditable );
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager( this );
		recyclerView.setLayoutManager( linearLayoutManager );
		recyclerView.setAdapter( mAdapter );
		// In read-only mode a tap only hides the keyboard. In single-select mode every loaded
		// entity is unticked first, so exactly the tapped one is returned, and the screen closes
		// at once.
		mAdapter.setOnItemClickListener( ( BaseMultiSelectItemAdapter.OnMultiModeItemClickListener ) ( adapter, view, position ) -> {
			hideInputMethod();
			BaseMultiSelectEntity entity = mAdapter.getItem( position );
			if ( mEditable && entity != null ) {
				if ( mMultiSelect ) {
					entity.setCheck( !entity.isCheck() );
					mAdapter.notifyItemChanged( position );
				} else {
					for ( BaseMultiSelectEntity comEntity : mNewList ) {
						comEntity.setCheck( false );
					}
					entity.setCheck( true );
					serResultData();
					finish();
				}
			}
		} );
	}

	/**
	 * Matches by substring on teacher name or staff number. An empty query restores the full list,
	 * and entities that are not StdTeachersVirtual never match a non-empty query. For example,
	 * "12" keeps a teacher whose staff number is "A1203".
	 */
	private void filterData( String str ) {
		if ( TextUtils.isEmpty( str ) ) {
			mAdapter.setNewData( mNewList );
		} else {
			List<BaseMultiSelectEntity> newList = new ArrayList<>();
			for ( BaseMultiSelectEntity baseEntity : mNewList ) {
				if ( baseEntity instanceof StdTeachersVirtual ) {
					StdTeachersVirtual virtual = ( StdTeachersVirtual ) baseEntity;
					if ( virtual.getTeacherName().contains( str ) || virtual.getStaffNo().contains( str ) ) {
						newList.add( baseEntity );
					}
				}
			}
			mAdapter.setNewData( newList );
		}
	}

	@Override
	public void finish() {
		serResultData();
		super.finish();
	}

	private void serResultData() {
		// When not editable nothing is set, so the caller gets the activity's default result,
		// RESULT_CANCELED.
		if ( mEditable ) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// getCheckedList builds an ArrayList, so the Serializable cast holds.
			bundle.putSerializable( KEY_LIST_DATA_RESULT, ( Serializable ) getCheckedList() );
			intent.putExtras( bundle );
			setResult( RESULT_OK, intent );
		}
	}

	/**
	 * Reads ticks from mNewList rather than from the adapter, so the current filter does not
	 * change what is returned.
	 */
	public List<BaseMultiSelectEntity> getCheckedList() {
		List<BaseMultiSelectEntity> newList = new ArrayList<>();
		for ( BaseMultiSelectEntity entity : mNewList ) {
			if ( entity.isCheck() ) {
				newList.add( entity );
			}
		}
		return newList;
	}

	private void getIntentDate() {
		Intent intent = getIntent();
		if ( null != intent ) {
			mTitle = intent.getStringExtra( "title" );
			mListType = intent.getIntExtra( KEY_LIST_TYPE, LIST_TYPE_TEACHERS );
			mCheckedFieldName = intent.getStringExtra( "checkedFieldName" );
			mMultiSelect = intent.getBooleanExtra( "multiSelect", false );
			if ( !TextUtils.isEmpty( mCheckedFieldName ) ) {
				mCheckedFieldList = intent.getStringArrayListExtra( KEY_LIST_DATA_SELECTED );
			}
			mEditable = intent.getBooleanExtra( "editable", false );
		}
	}

	@Override
	public void onRefresh() {
		swipeRefreshLayout.setRefreshing( true );
		getAddressee();
	}

	private void getAddressee() {
		// A new load starts only when none is running, so repeated pull-to-refresh gestures do not
		// overlap loads.
		if ( taskGetAddressess == null || taskGetAddressess.getStatus() == CustomAsyncTask.Status.FINISHED ) {
			taskGetAddressess = new TaskGetAddressee();
			AddTask( taskGetAddressess );
			ExecutePendingTask();
		}
	}

	/**
	 * In read-only mode with no preselected values, the result is an empty list. With preselected
	 * values, each entity's named field is turned into a string and compared with them. Editable
	 * mode ticks the matches, and read-only mode removes the entities that do not match. Entities
	 * whose field is null are kept unticked. For example, a field value of 7 matches the string
	 * "7".
	 */
	private List<BaseMultiSelectEntity> checkBySelectList( List<BaseMultiSelectEntity> list ) {
		if ( !mEditable && ( mCheckedFieldList == null || mCheckedFieldList.size() == 0 ) ) {
			list.clear();
			return list;
		}
		if ( list != null && list.size() > 0 && mCheckedFieldList != null && mCheckedFieldList.size() > 0 ) {
			for ( Iterator<BaseMultiSelectEntity> iterator = list.iterator(); iterator.hasNext() ; ) {
				BaseMultiSelectEntity node = iterator.next();
				Object testObject = CommonHelper.getFieldValue( node, mCheckedFieldName );
				if ( testObject == null ) {
					continue;
				}
				if ( mEditable ) {
					for ( String testID : mCheckedFieldList ) {
						if ( String.valueOf( testObject ).equals( testID ) ) {
							node.setCheck( true );
							break;
						}
					}
				} else {
					boolean find = false;
					for ( String testID : mCheckedFieldList ) {
						if ( String.valueOf( testObject ).equals( testID ) ) {
							find = true;
							break;
						}
					}
					if ( !find ) {
						iterator.remove();
					}
				}
			}
		}
		return list;
	}

	/**
	 * checked.first is the field name and checked.second the preselected values; passing null
	 * sends neither, so nothing is ticked or trimmed on load.
	 */
	public static void startActivityForResult( Activity activity, int requestCode, String title, int listType,
	                                           boolean editable, boolean multiSelect, Pair<String, ArrayList<String>> checked ) {
		Intent intent = new Intent( activity, WorkflowAddresseeActivity.class );
		intent.putExtra( KEY_LIST_TYPE, listType );
		intent.putExtra( "editable", editable );
		intent.putExtra( "title", title );
		intent.putExtra( "multiSelect", multiSelect );
		if ( null != checked ) {
			intent.putExtra( "checkedFieldName", checked.first );
			intent.putStringArrayListExtra( KEY_LIST_DATA_SELECTED, checked.second );
		}
		activity.startActivityForResult( intent, requestCode );
	}

	private class TaskGetAddressee extends CustomAsyncTask {
		@Override
		protected Object doInBackground( Object[] params ) {
			// Returns null when there is no network, or for any list type other than teachers;
			// onPostExecute shows the error view for that.
			if ( IsNetWorkConnected() ) {
				switch ( mListType ) {
					case LIST_TYPE_TEACHERS:
						StdTeachersBLL stdStudentAlumniBLL = new StdTeachersBLL();
						return stdStudentAlumniBLL.GetTeachermateAlumniAllListWhere();
					default:
						break;
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute( Object result ) {
			super.onPostExecute( result );
			swipeRefreshLayout.setRefreshing( false );
			if ( null != result ) {
				List<BaseMultiSelectEntity> list = ( List<BaseMultiSelectEntity> ) result;
				// An empty server list shows the empty view and leaves mNewList as it was.
				if ( list.size() == 0 ) {
					mAdapter.setEmptyView( mEmptyView );
				} else {
					// clear empties the previous list object before the reference is replaced by
					// the checked result.
					mNewList.clear();
					mNewList = checkBySelectList( list );
					// checkBySelectList can drop every entry, and that also ends in the empty
					// view.
					if ( mNewList.size() > 0 ) {
						mAdapter.setNewData( mNewList );
					} else {
						mAdapter.setEmptyView( mEmptyView );
					}
				}
			} else {
				mAdapter.setEmptyView( mErrorView );
			}
		}

	}
}
