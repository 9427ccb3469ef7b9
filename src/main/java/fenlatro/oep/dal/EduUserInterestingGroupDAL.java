/*
 * Adds or removes followed groups in batches: both methods take a list of EduUserInterestingGroup
 * entities, forward it unchanged to the service client and return its boxed Boolean.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;

import fenlatro.oep.entity.EduUserInterestingGroup;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 我关注的群组
 */
public class EduUserInterestingGroupDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduUserInterestingGroupDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public Boolean SettingUserInterestingGroup(ArrayList<EduUserInterestingGroup> userInterestList) {
        return dbWeb.SettingUserInterestingGroup(userInterestList);
    }

    public Boolean RemoveUserInterestingGroup(ArrayList<EduUserInterestingGroup> userInterestList) {
        return dbWeb.RemoveUserInterestingGroup(userInterestList);
    }
}
