/*
 * Loads the borrowing details of one case on a background thread: the case ID given at
 * construction passes unchanged to the borrowing BLL, and its return value is the task result,
 * with the callback given to BaseTask through super.
 */
package fenlatro.oep.module.oa.oaCase.oaCaseMM.task;

import fenlatro.oep.bll.OACase_MM_BorrowingBLL;
import fenlatro.oep.entity.OACase_MM_BorrowingDetailsVirtual;
import fenlatro.oep.task.BaseCallBack;
import fenlatro.oep.task.BaseTask;

public class TaskGetOACase_MM_BorrowingDetail extends BaseTask<OACase_MM_BorrowingDetailsVirtual> {

	private final String strOACaseID;

	public TaskGetOACase_MM_BorrowingDetail( String strOACaseID, BaseCallBack<OACase_MM_BorrowingDetailsVirtual> detailsVirtualBaseCallBack ) {
		super( detailsVirtualBaseCallBack );
		this.strOACaseID = strOACaseID;
	}

	@Override
	protected Object doInBackground( Object[] params ) {
		OACase_MM_BorrowingBLL bll = new OACase_MM_BorrowingBLL();
		return bll.GetOACase_MM_BorrowingDetails( strOACaseID );
	}
}
