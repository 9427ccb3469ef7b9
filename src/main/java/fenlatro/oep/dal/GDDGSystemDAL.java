/*
 * Exposes one lookup. It passes a search-field map to its own OEPWebService and returns the single
 * GDDGStudentPermissionsInfo the service gives back, unchanged.
 */
package fenlatro.oep.dal;

import java.util.HashMap;

import fenlatro.oep.entity.GDDGStudentPermissionsInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class GDDGSystemDAL extends DALBase {

    private final OEPWebService dbWeb = new OEPWebService();
    public GDDGStudentPermissionsInfo GetGDDGStudentPermissionsDetail(HashMap<String, Object> searchFields){
        return dbWeb.GetGDDGStudentPermissionsDetail(searchFields);
    }
}
