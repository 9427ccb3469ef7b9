/*
 * A DALBase subclass holding its own OEPWebService and declaring no methods.
 */
package fenlatro.oep.dal;

import fenlatro.oep.servicereferences.OEPWebService;

public class EduUsersInGroupDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

}
