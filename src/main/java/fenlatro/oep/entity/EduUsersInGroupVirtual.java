/*
 * Extends the group-membership record with display text that the base record does not hold: the
 * group's name and title name, and the user's name and image file. Each value starts null and
 * changes only through its setter, so readers must allow for null when it was never filled.
 */
package fenlatro.oep.entity;

public class EduUsersInGroupVirtual extends EduUsersInGroup {
    private String GroupName = null;

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    private String GroupTitleName = null;

    public String getGroupTitleName() {
        return GroupTitleName;
    }

    public void setGroupTitleName(String groupTitleName) {
        GroupTitleName = groupTitleName;
    }

    private String UserName = null;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }


    /**
     * Stored as given; nothing here checks that the file exists or that the text is a path.
     */
    private String UserImageFile = null;
    public String getUserImageFile() {
        return UserImageFile;
    }
    public void setUserImageFile(String userImageFile) {
        UserImageFile = userImageFile;
    }

}
