/*
 * Forwards lists of EduUserLikeGroup items to a private OEPWebService, one method for setting and
 * one for removing. Each returns the service's Boolean unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;

import fenlatro.oep.entity.EduUserLikeGroup;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduUserLikeGroupDAL extends DALBase {

    private final OEPWebService dbWeb = new OEPWebService();

    public Boolean SettingUserLikeGroup(ArrayList<EduUserLikeGroup> item){
        return dbWeb.SettingUserLikeGroup(item);
    }

    public Boolean RemoveUserLikeGroup(ArrayList<EduUserLikeGroup> item){
        return dbWeb.RemoveUserLikeGroup(item);
    }
}
