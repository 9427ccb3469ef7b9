/*
 * Adds or removes followed teaching packages in batches: both methods take a list of
 * EduUserInterestingPackage entities, forward it unchanged to the service client and return its
 * boxed Boolean.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;

import fenlatro.oep.entity.EduUserInterestingPackage;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 我关注的教学包
 */
public class EduUserInterestingPackageDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduUserInterestingPackageDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public Boolean SettingUserInterestingPackage(ArrayList<EduUserInterestingPackage> userInterestList) {
        return dbWeb.SettingUserInterestingPackage(userInterestList);
    }

    public Boolean RemoveUserInterestingPackage(ArrayList<EduUserInterestingPackage> userInterestList) {
        return dbWeb.RemoveUserInterestingPackage(userInterestList);
    }
}
