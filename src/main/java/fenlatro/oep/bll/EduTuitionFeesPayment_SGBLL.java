/*
 * Queries tuition fee payment records through its DAL, either as a paged list, a full list or a
 * single detail. The detail overloads build a map keyed by StudentID, adding ClassID only when it
 * is given, and then forward that map unchanged.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduTuitionFeesPayment_SGDAL;
import fenlatro.oep.entity.EduTuitionFeesPayment_SGVirtual;
import fenlatro.oep.entity.PagingInfo;

public class EduTuitionFeesPayment_SGBLL extends BLLBase {

	/**
	 * This is the only DAL used by the class. It is final and created with the BLL.
	 */
	private final EduTuitionFeesPayment_SGDAL dal = new EduTuitionFeesPayment_SGDAL();

	// 返回新加坡學生學費信息的分頁數據
	public PagingInfo<ArrayList<EduTuitionFeesPayment_SGVirtual>> GetStudentSGTuitionFeesPaymentPageListWhere(
			HashMap<String, Object> mpSearch, int pageIndex, int pageSize) {
		// pageIndex and pageSize go to the DAL unchecked.
		return this.dal.GetStudentSGTuitionFeesPaymentPageListWhere(mpSearch, pageIndex, pageSize);
	}

	public ArrayList<EduTuitionFeesPayment_SGVirtual> GetStudentSGTuitionFeesPaymentAllListWhere(
			HashMap<String, Object> mpSearch) {
		return this.dal.GetStudentSGTuitionFeesPaymentAllListWhere(mpSearch);
	}

	public EduTuitionFeesPayment_SGVirtual GetStudentSGTuitionFeesPaymentDetail(String studentId) {
		HashMap<String, Object> mpSearch = new HashMap<String, Object>();
		// StudentID is put even when null.
		mpSearch.put("StudentID", studentId);

		return GetStudentSGTuitionFeesPaymentDetail(mpSearch);
	}

	public EduTuitionFeesPayment_SGVirtual GetStudentSGTuitionFeesPaymentDetail(String studentId, String classId) {
		HashMap<String, Object> mpSearch = new HashMap<String, Object>();
		mpSearch.put("StudentID", studentId);
		// classId is checked by hand for null and empty. For example, (s, "") yields a map with
		// StudentID only, the same as the one-argument overload.
		if (classId != null && !classId.isEmpty()) {
			mpSearch.put("ClassID", classId);
		}

		return GetStudentSGTuitionFeesPaymentDetail(mpSearch);
	}

	public EduTuitionFeesPayment_SGVirtual GetStudentSGTuitionFeesPaymentDetail(HashMap<String, Object> mpSearch) {
		return this.dal.GetStudentSGTuitionFeesPaymentDetail(mpSearch);
	}

}
