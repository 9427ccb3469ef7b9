/*
 * Looks up one organization record through OpenMallOrganizationDAL, filtering by online-class ID,
 * organization ID, or both.
 */
package fenlatro.oep.bll;

import java.util.HashMap;

import fenlatro.oep.dal.OpenMallOrganizationDAL;
import fenlatro.oep.entity.OpenMallOrganizationInfo;

public class OpenMallOrganizationBLL extends BLLBase {

	private final OpenMallOrganizationDAL dal = new OpenMallOrganizationDAL();;
	
	public OpenMallOrganizationInfo GetOpenMallOrganizationInfo(String OMOnlineClassID, String OMOrganizationID)
	{
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		// Null or empty IDs are left out of the map rather than sent, so passing both as empty
		// hands the DAL an empty filter map.
		if (OMOnlineClassID != null && !OMOnlineClassID.isEmpty()) {
			mpSearchParams.put("OMOnlineClassID", OMOnlineClassID);
		}
		if (OMOrganizationID != null && !OMOrganizationID.isEmpty()) {
			mpSearchParams.put("OMOrganizationID", OMOrganizationID);
		}
		
		return GetOpenMallOrganizationInfo(mpSearchParams);
	}
	
	public OpenMallOrganizationInfo GetOpenMallOrganizationInfo(HashMap<String, Object> mpSearchParams) 
	{
		return dal.GetOpenMallOrganizationInfo(mpSearchParams);
	}
}
