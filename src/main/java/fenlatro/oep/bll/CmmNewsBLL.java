/*
 * Reads news records through CmmNewsDAL, either as a page of rows or as one record, with the same
 * delegation from simple overloads to map-based methods.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.CmmNewsDAL;
import fenlatro.oep.entity.CmmNewsVirtual;
import fenlatro.oep.entity.PagingInfo;

public class CmmNewsBLL extends BLLBase {

	private final CmmNewsDAL dal;

	public CmmNewsBLL() {
		dal = new CmmNewsDAL();
	}

	/**
	 * 获取新闻信息分页数据列表集合
	 * 
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public ArrayList<CmmNewsVirtual> GetCmmNewsPageList(int pageIndex, int pageSize) {
		
		// A null filter map requests an unfiltered page.
		PagingInfo<ArrayList<CmmNewsVirtual>> pagingInfo = GetCmmNewsPageListWhere(null, pageIndex, pageSize);
		// Only the page content is returned; null if the DAL gives back no PagingInfo.
		return (pagingInfo != null ? pagingInfo.getContent() : null);
		
	}
	
	/**
	 * 通过查询条件检索新闻信息分页数据列表并转换到虚拟视图集合
	 * 
	 * @param wherePairs
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public PagingInfo<ArrayList<CmmNewsVirtual>> GetCmmNewsPageListWhere(HashMap<String, Object> wherePairs, int pageIndex,
			int pageSize) {
		
		return dal.GetCmmNewsPageListWhere(wherePairs, pageIndex, pageSize);
	}
	
	/**
	 * 获取指定新闻信息编号中的详细内容
	 * 
	 * @param cmmNewID
	 * @return
	 */
	public CmmNewsVirtual GetCmmNewsDetail(String cmmNewID) {
		
		// A plain HashMap keeps a null id as a real entry under CmmNewID.
		HashMap<String, Object> wherePairs = new HashMap<String, Object>();
		wherePairs.put("CmmNewID", cmmNewID);
		
		return GetCmmNewsDetail(wherePairs);

	}
	
	/**
	 * 获取指定查询条件中的新闻信息编号中的详细内容
	 * 
	 * @param wherePairs
	 * @return
	 */
	public CmmNewsVirtual GetCmmNewsDetail(HashMap<String, Object> wherePairs) {
		
		// The map is passed to the DAL unchanged, so its keys must match the DAL's filter names.
		return dal.GetCmmNewsDetail(wherePairs);
	}

}
