/*
 * Registers, updates and reads community users through its own OEPWebService instance.
 * Registration takes RegisterEduCommunityUsersVirtual models, updates take EduCommunityUsers, and
 * the detail lookup is selected by a parameter map.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.CommunityUserDetailsVirtual;
import fenlatro.oep.entity.EduCommunityUsers;
import fenlatro.oep.entity.RegisterEduCommunityUsersVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduCommunityUsersDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * Sends the whole list in one call and returns the service's Boolean result directly.
     */
    public Boolean RegisterCommunityUsers(ArrayList<RegisterEduCommunityUsersVirtual> models) {
        return dbWeb.RegisterCommunityUsers(models);
    }

    /**
     * Uses a different model type from registration, and the service's Boolean result is passed
     * back unchanged.
     */
    public Boolean UpdateCommunityUsers(ArrayList<EduCommunityUsers> models) {
        return dbWeb.UpdateCommunityUsers(models);
    }

    public CommunityUserDetailsVirtual GetCommunityUsersDetail(HashMap<String, Object> parameters) {
        return dbWeb.GetCommunityUsersDetail(parameters);
    }
}
