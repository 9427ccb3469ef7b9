package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.CampaignDAL;
import fenlatro.oep.entity.CampaignDetailsVirtual;
import fenlatro.oep.entity.CampaignVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.utils.NotNullValueMap;

/**
 * Business layer for campaigns. All queries go through one CampaignDAL owned by this object.
 */
public class CampaignBLL extends BLLBase {

	private final CampaignDAL dal;

	public CampaignBLL() {
		dal = new CampaignDAL();
	}

	/**
	 * 通过查询条件检索活动分页数据列表并转换到虚拟视图集合
	 *
	 * @param wherePairs
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public PagingInfo<ArrayList<CampaignVirtual>> GetCampaignPageListWhere(HashMap<String, Object> wherePairs, int pageIndex, int pageSize) {

		return dal.GetCampaignPageListWhere(wherePairs, pageIndex, pageSize);
	}

	/**
	 * 获取指定活动编号中的详细内容
	 *
	 * @param campaignID
	 * @param UserID
	 * @param userType
	 * @return
	 */
	public CampaignDetailsVirtual GetCampaignDetails(Integer campaignID, Integer UserID, Integer userType) {
		// The shorter overloads all delegate to the six-argument form, passing null for the
		// arguments they lack. Those nulls drop the matching conditions from the filter.
		return GetCampaignDetails(campaignID, UserID, userType, null, null, null);
	}

	/**
	 * 获取指定活动编号中的详细内容
	 *
	 * @param campaignID
	 * @param UserID
	 * @param userType
	 * @param studentID
	 * @return
	 */
	public CampaignDetailsVirtual GetCampaignDetails(Integer campaignID, Integer UserID, Integer userType, Integer studentID) {
		return GetCampaignDetails(campaignID, UserID, userType, studentID, null, null);
	}

	/**
	 * 获取指定活动编号中的详细内容
	 *
	 * @param campaignID
	 * @param UserID
	 * @param userType
	 * @param teacherID
	 * @param isOwner
	 * @return
	 */
	public CampaignDetailsVirtual GetCampaignDetails(
			Integer campaignID,
			Integer UserID,
			Integer userType,
			Integer teacherID,
			Boolean isOwner) {
		
		// studentID is passed as null here, so this overload filters by teacher and ownership, not
		// by student.
		return GetCampaignDetails(campaignID, UserID, userType, null, teacherID, isOwner);
	}

	/**
	 * 获取指定活动编号中的详细内容
	 *
	 * @param campaignID
	 * @param UserID
	 * @param userType
	 * @param studentID
	 * @param teacherID
	 * @param isOwner
	 * @return
	 */
	public CampaignDetailsVirtual GetCampaignDetails(
			Integer campaignID,
			Integer UserID,
			Integer userType,
			Integer studentID,
			Integer teacherID,
			Boolean isOwner) {
		
		// Only the arguments that are non-null end up as query conditions. Calling with all nulls
		// produces an empty filter map.
		NotNullValueMap wherePairs = new NotNullValueMap();
		wherePairs.put("CampaignID", campaignID);
		wherePairs.put("UserID", UserID);
		wherePairs.put("UserType", userType);
		
		wherePairs.put("StudentID", studentID);
		wherePairs.put("TeacherID", teacherID);
		wherePairs.put("IsOwner", isOwner);

		return GetCampaignDetails(wherePairs);
	}

	/**
	 * 获取指定活动编号中的详细内容
	 *
	 * @param wherePairs
	 * @return
	 */
	public CampaignDetailsVirtual GetCampaignDetails(HashMap<String, Object> wherePairs) {

		return dal.GetCampaignDetails(wherePairs);
	}
}
