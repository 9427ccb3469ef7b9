/*
 * Loads one trainee's details. The id overload wraps the id in a filter map, and the map overload
 * passes that map to CamTraineesDAL.
 */
package fenlatro.oep.bll;

import java.util.HashMap;

import fenlatro.oep.dal.CamTraineesDAL;
import fenlatro.oep.entity.CamTraineeDetailsVirtual;
import fenlatro.oep.utils.NotNullValueMap;

public class CamTraineesBLL extends BLLBase {

	private final CamTraineesDAL dal;
	
	public CamTraineesBLL() {
		dal = new CamTraineesDAL();
	}
	
	/**
	 * 通过成员编号获取成员详细信息
	 * @param traineeId
	 * @return
	 */
	public CamTraineeDetailsVirtual GetTraineeDetail(Integer traineeId) {
		
		NotNullValueMap wherePairs = new NotNullValueMap();
		// TraineeID is the only key set, so the lookup is filtered by the trainee id alone.
		wherePairs.put("TraineeID", traineeId);
		
		return GetTraineeDetail(wherePairs);
	}
	
	/**
	 * 通过查询条件获取成员详细信息
	 * @param wherePairs
	 * @return
	 */
	public CamTraineeDetailsVirtual GetTraineeDetail(HashMap<String, Object> wherePairs) {
		
		return dal.GetTraineeDetail(wherePairs);
	}
}
