/*
 * Thin BLL over CamUsersInGroupDAL that forwards a caller-built filter map for the category-object
 * listing of a campaign's groupings.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.CamUsersInGroupDAL;
import fenlatro.oep.entity.CamUsersInGroupVirtual;

public class CamUsersInGroupBLL extends BLLBase {

	private final CamUsersInGroupDAL dal;
	
	public CamUsersInGroupBLL() {
		dal = new CamUsersInGroupDAL();
	}
	
	/**
	 * 获取与指定活动下所有关联在线和/或非在线对象列表集合
	 * @param wherePairs
	 */
	public ArrayList<CamUsersInGroupVirtual> GetCampaignGroupingsCategoryObjectAllListWhere(HashMap<String, Object> wherePairs) {
		
		// Nothing is added or checked here; the caller's map decides the filter.
		return dal.GetCampaignGroupingsCategoryObjectAllListWhere(wherePairs);
	}
}
