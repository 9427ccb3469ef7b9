/*
 * Fetches the grouping rows for a campaign. The typed overloads fold their arguments into a
 * key/value filter map, and the map overload hands that map to CamGroupingsDAL.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.CamGroupingsDAL;
import fenlatro.oep.entity.CamGroupingsVirtual;
import fenlatro.oep.utils.NotNullValueMap;

public class CamGroupingsBLL extends BLLBase {

	/**
	 * Created once per BLL instance and used by every query it runs.
	 */
	private final CamGroupingsDAL dal;
	
	public CamGroupingsBLL() {
		dal = new CamGroupingsDAL();
	}
	
	/**
	 * 获取与指定活动下所有关联的在线和非在线数据列表集合
	 * @param campaignID
	 * @return
	 */
	public ArrayList<CamGroupingsVirtual> GetCampaignGroupingsAllListWhere(Integer campaignID) {
		
		// Passes null for both flags. Whether a null flag adds a filter depends on what
		// NotNullValueMap does with null values.
		return GetCampaignGroupingsAllListWhere(campaignID, null, null);
	}
	
	/**
	 * 获取与指定活动下所有关联的在线和/或非在线数据列表集合
	 * @param campaignID
	 * @param isOnline
	 * @param isOffline
	 * @return
	 */
	public ArrayList<CamGroupingsVirtual> GetCampaignGroupingsAllListWhere(
			Integer campaignID,
			Boolean isOnline,
			Boolean isOffline) {
		
		NotNullValueMap wherePairs = new NotNullValueMap();
		// These key strings are the filter names the DAL receives, so they must match what it
		// expects.
		wherePairs.put("CamItemsScheduleSettingsInCampaignID", campaignID);
		wherePairs.put("IsOnline", isOnline);
		wherePairs.put("IsOffline", isOffline);
		
		return GetCampaignGroupingsAllListWhere(wherePairs);
	}
	
	/**
	 * 获取与指定活动下所有关联在线和/或非在线数据列表集合
	 * @param wherePairs
	 */
	public ArrayList<CamGroupingsVirtual> GetCampaignGroupingsAllListWhere(HashMap<String, Object> wherePairs) {
		
		// Passes the map through unchanged, so any keys a caller adds reach the DAL as they are.
		return dal.GetCampaignGroupingsAllListWhere(wherePairs);
	}
}
