/*
 * Extends OAWorkflowFollowupUsers with UserName and UserCode strings. These are stored
 * independently of UserID and are never looked up from it or kept in step with it.
 */
package fenlatro.oep.entity;

public class OAWorkflowFollowupUsersVirtual extends OAWorkflowFollowupUsers {
    private String UserName = null;
    private String UserCode = null;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }
}
