/*
 * Forwards community-user registration, update and detail lookup to an EduCommunityUsersDAL
 * instance without changing the arguments. Registration takes RegisterEduCommunityUsersVirtual
 * items while update takes EduCommunityUsers items, and both return the DAL's Boolean as is.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduCommunityUsersDAL;
import fenlatro.oep.entity.CommunityUserDetailsVirtual;
import fenlatro.oep.entity.EduCommunityUsers;
import fenlatro.oep.entity.RegisterEduCommunityUsersVirtual;

public class EduCommunityUsersBLL extends BLLBase {
    private final EduCommunityUsersDAL dal = new EduCommunityUsersDAL();

    public Boolean RegisterCommunityUsers(ArrayList<RegisterEduCommunityUsersVirtual> registerEduCommunityUsers) {

        return dal.RegisterCommunityUsers(registerEduCommunityUsers);
    }

    public Boolean UpdateCommunityUsers(ArrayList<EduCommunityUsers> updateEduCommunityUsers) {

        return dal.UpdateCommunityUsers(updateEduCommunityUsers);
    }

    /**
     * The criteria map goes to the DAL untouched, with no keys added here, so the caller must
     * supply every filter.
     */
    public CommunityUserDetailsVirtual GetCommunityUsersDetail(HashMap<String, Object> SearchCriteria) {

        return dal.GetCommunityUsersDetail(SearchCriteria);
    }
}
