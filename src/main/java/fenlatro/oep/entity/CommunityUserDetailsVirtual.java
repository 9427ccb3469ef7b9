/*
 * Extends the user details holder with one community-user object.
 */
package fenlatro.oep.entity;

import fenlatro.oep.entity.enums.UserType;

public class CommunityUserDetailsVirtual extends UserDetailsVirtual {
    private EduCommunityUsersVirtual EduCommunityUsers = null;

    /**
     * Calls the inherited setUserType with the Community value, so each instance starts tagged
     * with that type before any other setter runs.
     */
    public CommunityUserDetailsVirtual() {
        this.setUserType(UserType.Community.value());
    }

    public EduCommunityUsersVirtual getEduCommunityUsers() {
        return EduCommunityUsers;
    }

    public void setEduCommunityUsers(EduCommunityUsersVirtual eduCommunityUsers) {
        EduCommunityUsers = eduCommunityUsers;
    }
}
