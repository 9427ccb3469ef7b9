/*
 * Reads local-culture records through CmmLocalCultruesDAL, either as a page of rows or as one
 * record. The simpler overloads build or omit a filter map and delegate to the map-taking methods,
 * which call the DAL directly.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.CmmLocalCultruesDAL;
import fenlatro.oep.entity.CmmLocalCultruesVirtual;
import fenlatro.oep.entity.PagingInfo;

public class CmmLocalCultruesBLL extends BLLBase {

	private final CmmLocalCultruesDAL dal;

	public CmmLocalCultruesBLL() {
		dal = new CmmLocalCultruesDAL();
	}

	/**
	 * 获取学运信息分页数据列表集合
	 * 
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public ArrayList<CmmLocalCultruesVirtual> GetCmmLocalCultruesPageList(int pageIndex, int pageSize) {

		// A null filter map asks the DAL for the requested page with no conditions.
		PagingInfo<ArrayList<CmmLocalCultruesVirtual>> pagingInfo = GetCmmLocalCultruesPageListWhere(null, pageIndex, pageSize);
		// Keeps only the page content and drops the rest of the PagingInfo; returns null if the
		// DAL returned no PagingInfo.
		return (pagingInfo != null ? pagingInfo.getContent() : null);

	}

	/**
	 * 通过查询条件检索学运信息分页数据列表并转换到虚拟视图集合
	 * 
	 * @param wherePairs
	 * @param pageIndex
	 * @param pageSize
	 * @return
	 */
	public PagingInfo<ArrayList<CmmLocalCultruesVirtual>> GetCmmLocalCultruesPageListWhere(HashMap<String, Object> wherePairs, int pageIndex, int pageSize) {

		return dal.GetCmmLocalCultruesPageListWhere(wherePairs, pageIndex, pageSize);
	}

	/**
	 * 获取指定学运信息编号中的详细内容
	 * 
	 * @param cmmLocalCultrueID
	 * @return
	 */
	public CmmLocalCultruesVirtual GetCmmLocalCultruesDetail(String cmmLocalCultrueID) {

		// A plain HashMap is used here, so a null id is stored as a real null value under
		// CmmLocalCultrueID.
		HashMap<String, Object> wherePairs = new HashMap<String, Object>();
		wherePairs.put("CmmLocalCultrueID", cmmLocalCultrueID);

		return GetCmmLocalCultruesDetail(wherePairs);

	}

	/**
	 * 获取指定查询条件中的学运信息编号中的详细内容
	 * 
	 * @param wherePairs
	 * @return
	 */
	public CmmLocalCultruesVirtual GetCmmLocalCultruesDetail(HashMap<String, Object> wherePairs) {

		// The DAL decides what is returned when no record matches.
		return dal.GetCmmLocalCultruesDetail(wherePairs);
	}

}
