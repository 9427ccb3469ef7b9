/*
 * Runs a paged query for file-circulation records tied to the current user, off the main thread
 * through BaseTask. The paging callback given to the constructor goes to BaseTask through super.
 * The type picks which pair of user filters goes into the where map. The page index and size pass
 * straight to the BLL call.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.task;

import java.util.HashMap;

import fenlatro.oep.bll.OACase_MM_FileCirculationBLL;
import fenlatro.oep.entity.OACase_MM_FileCirculationVirtual;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowListFragment;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBackPagingInfo;
import fenlatro.oep.utils.PreferencesUtils;

@SuppressWarnings("unchecked")
public class TaskGetFileCirculation extends BaseTask<OACase_MM_FileCirculationVirtual> {

	private final int type;
	private final int iPageIndex;
	private final int iPageSize;

	public TaskGetFileCirculation( int type, int iPageIndex, int iPageSize, TaskCallBackPagingInfo taskCallBackPagingInfo ) {
		super( taskCallBackPagingInfo );
		this.type = type;
		this.iPageIndex = iPageIndex;
		this.iPageSize = iPageSize;
	}

	@Override
	protected Object doInBackground( Object[] params ) {
		OACase_MM_FileCirculationBLL bll = new OACase_MM_FileCirculationBLL();
		HashMap<String, Object> where = new HashMap<>();
		where.put( "UnionAllData", 1 );
		// WAITING filters on records the user has not read or must follow up; any other type value
		// filters on records the user has read or handled before.
		if ( type == WorkflowListFragment.WAITING ) {
			where.put( "FileUnReadUser", PreferencesUtils.getUserID() );
			where.put( "FollowupUser", PreferencesUtils.getUserID() );
		} else {
			where.put( "FileReadUser", PreferencesUtils.getUserID() );
			where.put( "HisHandler", PreferencesUtils.getUserID() );
		}
		return bll.GetOACase_MM_FileCirculationPageListWhere( where, iPageIndex, iPageSize );
	}

}
