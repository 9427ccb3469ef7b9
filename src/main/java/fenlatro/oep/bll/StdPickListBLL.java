/*
 * Retrieves pick-list entries of several kinds through a private StdPickListDAL, with one DAL call
 * per kind. Typed overloads turn enum arguments into a filter map through value() and forward it
 * to the map overloads; parameterless overloads pass null. For library book configuration, a null
 * or Undefined enum is left out of the map, so it widens the query rather than narrowing it.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.StdPickListDAL;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.entity.enums.LibBookConfigItem;
import fenlatro.oep.entity.enums.PickListCategory;
import fenlatro.oep.entity.enums.UserType;

public class StdPickListBLL extends BLLBase {

	private final StdPickListDAL dal = new StdPickListDAL();;
	
	public ArrayList<StdPickListVirtual> GetPickListAllListWhere(PickListCategory CategoryName)
	{
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		// A null CategoryName throws NullPointerException at value() before any query.
		mpSearchParams.put("CategoryName", CategoryName.value());
		
		return GetPickListAllListWhere(mpSearchParams);
	}
	
	public ArrayList<StdPickListVirtual> GetPickListAllListWhere(HashMap<String, Object> mpSearchParams)
	{
		return dal.GetPickListAllListWhere(mpSearchParams);
	}
	
	public ArrayList<StdPickListVirtual> GetMessageCategoryPickListAllListWhere() 
	{
		return GetMessageCategoryPickListAllListWhere(null);
	}
	
	public ArrayList<StdPickListVirtual> GetMessageCategoryPickListAllListWhere(HashMap<String, Object> mpSearchParams) 
	{
		return dal.GetMessageCategoryPickListAllListWhere(mpSearchParams);
	}
	
	public ArrayList<StdPickListVirtual> GetMessageSendingObjectTypePickListAllListWhere() 
	{
		return GetMessageSendingObjectTypePickListAllListWhere(null);
	}
	
	public ArrayList<StdPickListVirtual> GetMessageSendingObjectTypePickListAllListWhere(HashMap<String, Object> mpSearchParams) 
	{
		return dal.GetMessageSendingObjectTypePickListAllListWhere(mpSearchParams);
	}
	
	public ArrayList<StdPickListVirtual> GetExamPlatformPickListAllListWhere(HashMap<String, Object> mpSearchParams) 
	{
		return dal.GetExamPlatformPickListAllListWhere(mpSearchParams);
	}
	
	public ArrayList<StdPickListVirtual> GetExamResultPlatformPickListAllListWhere(HashMap<String, Object> mpSearchParams) 
	{
		return dal.GetExamResultPlatformPickListAllListWhere(mpSearchParams);
	}
	
	public ArrayList<StdPickListVirtual> GetLibBookConfigPickListAllListWhere(UserType UserType) 
	{
		// Passes a null KeyItem, which the overload below skips, so items are returned for the
		// user type across all keys.
		return GetLibBookConfigPickListAllListWhere(UserType, null);
	}
	
	public ArrayList<StdPickListVirtual> GetLibBookConfigPickListAllListWhere(UserType UserType, LibBookConfigItem KeyItem) 
	{
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		// Here UserType names the parameter, so UserType.Undefined reads the enum constant through
		// it; static access through a null variable does not throw. For example, (Undefined, null)
		// leaves the map empty and fetches every configuration item.
		if (UserType != null && UserType != UserType.Undefined)
		{
			mpSearchParams.put("UserType", UserType.value());
		}
		if (KeyItem != null && KeyItem != LibBookConfigItem.Undefined)
		{
			mpSearchParams.put("KeyItem", KeyItem.value());
		}
		
		return GetLibBookConfigPickListAllListWhere(mpSearchParams);
	}
	
	public ArrayList<StdPickListVirtual> GetLibBookConfigPickListAllListWhere(HashMap<String, Object> mpSearchParams) 
	{
		return dal.GetLibBookConfigPickListAllListWhere(mpSearchParams);
	}
	
	public ArrayList<StdPickListVirtual> GetCommunityPickListLimitedListWhere(PickListCategory CategoryName) 
	{
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		// Same CategoryName handling as GetPickListAllListWhere, but it calls the DAL's
		// community-limited query.
		mpSearchParams.put("CategoryName", CategoryName.value());
		
		return GetCommunityPickListLimitedListWhere(mpSearchParams);
	}
	
	public ArrayList<StdPickListVirtual> GetCommunityPickListLimitedListWhere(HashMap<String, Object> mpSearchParams)
	{
		return dal.GetCommunityPickListLimitedListWhere(mpSearchParams);
	}
}
