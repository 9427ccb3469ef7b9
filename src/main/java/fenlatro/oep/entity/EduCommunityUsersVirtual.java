/*
 * Adds text names for the inherited Gender and IDType codes plus a separate UserID, all null until
 * set; nothing links UserID to the inherited sysID or fills the names from the codes.
 */
package fenlatro.oep.entity;

public class EduCommunityUsersVirtual extends EduCommunityUsers
{
    private String GenderName =null;
    private String IDTypeName =null;
    private Integer UserID=null;

    public String getGenderName() {
        return GenderName;
    }

    public void setGenderName(String genderName) {
        GenderName = genderName;
    }

    public String getIDTypeName() {
        return IDTypeName;
    }

    public void setIDTypeName(String idTypeName) {
        IDTypeName = idTypeName;
    }

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }
}
