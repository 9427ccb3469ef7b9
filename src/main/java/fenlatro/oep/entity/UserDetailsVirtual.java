/*
 * Base user details: a user record and a user type code. The constructor sets the type to
 * Undefined, and the student and teacher subclasses replace it right after calling super.
 */
package fenlatro.oep.entity;

import fenlatro.oep.entity.enums.UserType;

/**
 * 用户信息结构父类
 */
public class UserDetailsVirtual {
    private StdUsersVirtual StdUsers = null;
    private Integer UserType_2 = null;
    public UserDetailsVirtual(){
        this.setUserType(UserType.Undefined.value());
    }
    public StdUsersVirtual getStdUsers() {
        return StdUsers;
    }

    public void setStdUsers(StdUsersVirtual stdUsers) {
        this.StdUsers = stdUsers;
    }

    /**
     * 用户类型{@link UserType}
     */
    public Integer getUserType() {
        return this.UserType_2;
    }

    public void setUserType(Integer userType) {
        this.UserType_2 = userType;
    }
}
