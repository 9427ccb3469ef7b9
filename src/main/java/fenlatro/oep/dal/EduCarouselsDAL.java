/*
 * Returns the carousels that its OEPWebService instance reports as valid; the call takes no
 * parameters.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;

import fenlatro.oep.entity.EduCarousels;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduCarouselsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public ArrayList<EduCarousels> GetAllValidCarousels() {
        return dbWeb.GetAllValidCarousels();
    }
}
