/*
 * Forwards student tuition-payment queries to the web-service client in three forms over the same
 * filter map: one page at a time, the whole matching list, or a single record.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduTuitionFeesPayment_SGVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 收费（视图）
 */
public class EduTuitionFeesPayment_SGDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduTuitionFeesPayment_SGDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public PagingInfo<ArrayList<EduTuitionFeesPayment_SGVirtual>> GetStudentSGTuitionFeesPaymentPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetStudentSGTuitionFeesPaymentPageListWhere(params, pageIndex, pageSize);
    }

    public ArrayList<EduTuitionFeesPayment_SGVirtual> GetStudentSGTuitionFeesPaymentAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetStudentSGTuitionFeesPaymentAllListWhere(params);
    }

    /**
     * Returns one EduTuitionFeesPayment_SGVirtual straight from the service; nothing here inspects
     * it before returning.
     */
    public EduTuitionFeesPayment_SGVirtual GetStudentSGTuitionFeesPaymentDetail(HashMap<String, Object> params) {
        return dbWeb.GetStudentSGTuitionFeesPaymentDetail(params);
    }
}
