/*
 * Message queries and updates, each routed through a private StdMessagesDAL. Paging comes in
 * pairs: a map overload returns the full PagingInfo, and convenience overloads build the filter
 * map, call it, and keep only getContent(). Those overloads return null when the DAL returns null.
 * Overloads without filter arguments pass a null map rather than an empty one. The unread count
 * reuses the general count query with an extra "UnreadMessage" entry.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.StdMessagesDAL;
import fenlatro.oep.entity.MessageDetailsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdMessages;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.entity.enums.UserType;

public class StdMessagesBLL extends BLLBase {

	private final StdMessagesDAL dal = new StdMessagesDAL();;
	
	public ArrayList<StdMessagesVirtual> GetMessagesPageList(int iPageIndex, int iPageSize)
	{
		// Passes null, not an empty map, as the filter.
		PagingInfo<ArrayList<StdMessagesVirtual>> pagingResult = GetMessagesPageListWhere(null, iPageIndex, iPageSize);
		// Paging metadata is dropped; a null PagingInfo gives null rather than an empty list, so
		// callers must null-check.
		return (pagingResult != null) ? pagingResult.getContent() : null;
	}
	
	public ArrayList<StdMessagesVirtual> GetMessagesPageList(String UserID, UserType UserType, String UserRefSysID, int iPageIndex, int iPageSize)
	{
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("UserID", UserID);
		// UserType is dereferenced through value(), so a null UserType throws
		// NullPointerException; the two string IDs may be null and are stored as given.
		mpSearchParams.put("UserType", UserType.value());
		mpSearchParams.put("UserRefSysID", UserRefSysID);
		
		PagingInfo<ArrayList<StdMessagesVirtual>> pagingResult = GetMessagesPageListWhere(mpSearchParams, iPageIndex, iPageSize);
		return (pagingResult != null) ? pagingResult.getContent() : null;
	}
	
	public PagingInfo<ArrayList<StdMessagesVirtual>> GetMessagesPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) 
	{
		return dal.GetMessagesPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}
	
	public ArrayList<StdMessagesVirtual> GetMySendingMessagesPageListWhere(String UserID, int iPageIndex, int iPageSize)
	{
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		// Only the UserID key is set for sent messages; user type and system ID are not part of
		// this filter.
		mpSearchParams.put("UserID", UserID);
		
		PagingInfo<ArrayList<StdMessagesVirtual>> pagingResult = GetMySendingMessagesPageListWhere(mpSearchParams, iPageIndex, iPageSize);
		return (pagingResult != null) ? pagingResult.getContent() : null;
	}
	
	public PagingInfo<ArrayList<StdMessagesVirtual>> GetMySendingMessagesPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) 
	{
		return dal.GetMySendingMessagesPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}
	
	public ArrayList<StdMessagesVirtual> GetTopRankingMessagesPageListWhere(int iPageIndex, int iPageSize)
	{
		// Null filter, as in GetMessagesPageList above; only the page content is returned.
		PagingInfo<ArrayList<StdMessagesVirtual>> pagingResult = GetTopRankingMessagesPageListWhere(null, iPageIndex, iPageSize);
		return (pagingResult != null) ? pagingResult.getContent() : null;
	}
	
	public PagingInfo<ArrayList<StdMessagesVirtual>> GetTopRankingMessagesPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) 
	{
		return dal.GetTopRankingMessagesPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}
	
	public ArrayList<StdMessagesVirtual> GetMessagesAllListWhere(HashMap<String, Object> mpSearchParams)
	{
		return dal.GetMessagesAllListWhere(mpSearchParams);
	}
	
	public Integer GetUnreadMessagesCountByUserID(String UserID, UserType UserType, String UserRefSysID)
	{
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("UserID", UserID);
		mpSearchParams.put("UserType", UserType.value());
		mpSearchParams.put("UserRefSysID", UserRefSysID);
		// The flag is the String "true", not a Boolean, so the DAL receives a string value under
		// this key.
		mpSearchParams.put("UnreadMessage", "true");
		
		return GetMessagesCountWhere(mpSearchParams);
	}
	
	public Integer GetMessagesCountWhere(HashMap<String, Object> mpSearchParams) 
	{
		return dal.GetMessagesCountWhere(mpSearchParams);
	}
	
	public ArrayList<StdMessagesVirtual> GetTeacherManageMessagesAllListWhere()
	{
		return GetTeacherManageMessagesAllListWhere(null);
	}
	
	public ArrayList<StdMessagesVirtual> GetTeacherManageMessagesAllListWhere(HashMap<String, Object> mpSearchParams)
	{
		return dal.GetTeacherManageMessagesAllListWhere(mpSearchParams);
	}
	
	/**
	 * Unlike the GetMessagesPageList overloads, this one returns the whole PagingInfo instead of
	 * unwrapping its content.
	 */
	public PagingInfo<ArrayList<StdMessagesVirtual>> GetTeacherManageMessagesPageListWhere(int iPageIndex, int iPageSize)
	{
		return GetTeacherManageMessagesPageListWhere(null, iPageIndex, iPageSize);
	}
	
	public PagingInfo<ArrayList<StdMessagesVirtual>> GetTeacherManageMessagesPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) 
	{
		return dal.GetTeacherManageMessagesPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}
	
	public MessageDetailsVirtual GetMessageDetail(String MessageID)
	{
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		// Single-key filter; a null MessageID is still stored, because HashMap permits null
		// values.
		mpSearchParams.put("MessageID", MessageID);
		return GetMessageDetail(mpSearchParams);
	}
	
	public MessageDetailsVirtual GetMessageDetail(HashMap<String, Object> mpSearchParams)
	{
		return dal.GetMessageDetail(mpSearchParams);
	}
	
	public MessageDetailsVirtual GetTeacherManageMessagesDetail(String MessageID)
	{
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("MessageID", MessageID);
		return GetTeacherManageMessagesDetail(mpSearchParams);
	}
	
	public MessageDetailsVirtual GetTeacherManageMessagesDetail(HashMap<String, Object> mpSearchParams)
	{
		return dal.GetTeacherManageMessagesDetail(mpSearchParams);
	}
	
	/**
	 * The list goes to the DAL unchanged and its Boolean result is returned as is.
	 */
	public Boolean SettingTeacherManageMessages(ArrayList<MessageDetailsVirtual> MessageDetailsList)
	{
		return dal.SettingTeacherManageMessages(MessageDetailsList);
	}
	
	public Boolean RemoveMessages(ArrayList<StdMessages> MessagesList)
	{
		return dal.RemoveMessages(MessagesList);
	}
}
