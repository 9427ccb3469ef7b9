/*
 * Extends a community user with what a registration form collects beyond the user record: the
 * chosen gender and ID type pick list keys and a password, each a String that starts null.
 */
package fenlatro.oep.entity;

public class RegisterEduCommunityUsersVirtual extends EduCommunityUsersVirtual {

    /**
     * 性别选择框
     */
    private String GenderPickListKeyItem = null;
    /**
     * 证件类型选择框
     */
    private String IDTypePickListKeyItem = null;
    /**
     * 口令
     */
    private String Password = null;


    //region property getter / setter

    public String getGenderPickListKeyItem() {
        return GenderPickListKeyItem;
    }

    public void setGenderPickListKeyItem(String genderPickListKeyItem) {
        GenderPickListKeyItem = genderPickListKeyItem;
    }

    public String getIDTypePickListKeyItem() {
        return IDTypePickListKeyItem;
    }

    public void setIDTypePickListKeyItem(String IDTypePickListKeyItem) {
        this.IDTypePickListKeyItem = IDTypePickListKeyItem;
    }

    public String getPassword() {
        return Password;
    }

    /**
     * Stores the text as given, with no length or format check and no hashing in this class.
     */
    public void setPassword(String password) {
        Password = password;
    }

    //endregion
}
