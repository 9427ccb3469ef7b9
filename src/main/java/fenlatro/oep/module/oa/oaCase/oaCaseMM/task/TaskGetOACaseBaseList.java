/*
 * Runs a paged query for OA case base records tied to the current user, off the main thread
 * through BaseTask, which gets the paging callback through super. The type picks which pair of
 * user filters goes into the where map. The page index and size pass unchanged to the BLL call.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.task;

import java.util.HashMap;

import fenlatro.oep.bll.OACaseBaseBLL;
import fenlatro.oep.entity.OACaseBase_MM_Virtual;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowListFragment;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBackPagingInfo;
import fenlatro.oep.utils.PreferencesUtils;

@SuppressWarnings("unchecked")
public class TaskGetOACaseBaseList extends BaseTask<OACaseBase_MM_Virtual> {

	private final int type;
	private final int iPageIndex;
	private final int iPageSize;

	public TaskGetOACaseBaseList( int type, int iPageIndex, int iPageSize, TaskCallBackPagingInfo taskCallBackPagingInfo ) {
		super( taskCallBackPagingInfo );
		this.type = type;
		this.iPageIndex = iPageIndex;
		this.iPageSize = iPageSize;
	}

	@Override
	protected Object doInBackground( Object[] params ) {
		OACaseBaseBLL bll = new OACaseBaseBLL();
		HashMap<String, Object> where = new HashMap<>();
		where.put( "UnionAllData", 1 );
		// WAITING asks for unread or follow-up cases of this user; every other type value asks for
		// cases the user has read or handled.
		if ( type == WorkflowListFragment.WAITING ) {
			where.put( "FileUnReadUser", PreferencesUtils.getUserID() );
			where.put( "FollowupUser", PreferencesUtils.getUserID() );
		} else {
			where.put( "FileReadUser", PreferencesUtils.getUserID() );
			where.put( "HisHandler", PreferencesUtils.getUserID() );
		}
		return bll.GetOACaseBase_MM_PageListWhere( where, iPageIndex, iPageSize );
	}

}
