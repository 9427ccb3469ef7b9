/*
 * Background task that loads the travel-expense detail rows of one case through
 * OACase_MM_TravelExpensesBLL, typed to OACase_MM_TravelExpensesDetailsVirtual.
 */
package fenlatro.oep.utils;

import fenlatro.oep.bll.OACase_MM_TravelExpensesBLL;
import fenlatro.oep.entity.OACase_MM_TravelExpensesDetailsVirtual;
import fenlatro.oep.task.BaseTask;

/**加载明细
 */
public class TaskGetMMTravelExpensesDetail extends BaseTask<OACase_MM_TravelExpensesDetailsVirtual> {
	
	private final String strOACaseID;
	
	public TaskGetMMTravelExpensesDetail(Integer OACaseID){
		// The ID is sent as a string, e.g. 125 becomes "125", and a null ID becomes "0".
		if(OACaseID !=null){
			strOACaseID = String.valueOf(OACaseID);
		}else{
			strOACaseID = "0";
		}
		
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		OACase_MM_TravelExpensesBLL travelBll = new OACase_MM_TravelExpensesBLL();
		return travelBll.GetOACase_MM_TravelExpensesDetails(strOACaseID);
	}

}
