/*
 * Passes lists of EduUserLikePackage items to same-named setting and removal methods on a private
 * OEPWebService. Each returns the Boolean the service gives back, unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;

import fenlatro.oep.entity.EduUserLikePackage;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduUserLikePackageDAL extends DALBase {

    private final OEPWebService dbWeb = new OEPWebService();

    public Boolean SettingUserLikePackage(ArrayList<EduUserLikePackage> item){
        return dbWeb.SettingUserLikePackage(item);
    }

    public Boolean RemoveUserLikePackage(ArrayList<EduUserLikePackage> item){
        return dbWeb.RemoveUserLikePackage(item);
    }
}
