/*
 * Extends EduGroup with display and per-user fields: a creator name, a SpecialUserID, and three
 * Boolean flags for interest, like and added state. The flags are independent fields. Setting
 * SpecialUserID does not reset or recompute them, so callers must fill them together for the same
 * user.
 */
package fenlatro.oep.entity;

public class EduGroupVirtual extends EduGroup {

    private String CreatedByName = null;
    public String getCreatedByName() {
        return CreatedByName;
    }
    public void setCreatedByName(String createdByName) {
        this.CreatedByName = createdByName;
    }

    private Integer SpecialUserID = null;
    public Integer getSpecialUserID() {
        return SpecialUserID;
    }
    public void setSpecialUserID(Integer newSpecialUserID) {
        this.SpecialUserID = newSpecialUserID;
    }

    private Boolean InterestingOfSpecialUser = null;
    public Boolean getInterestingOfSpecialUser() {
        return InterestingOfSpecialUser;
    }
    public void setInterestingOfSpecialUser(Boolean interestingOfSpecialUser) {
        this.InterestingOfSpecialUser = interestingOfSpecialUser;
    }

    private Boolean LikeOfSpecialUser = null;
    public Boolean getLikeOfSpecialUser() {
        return LikeOfSpecialUser;
    }
    public void setLikeOfSpecialUser(Boolean likeOfSpecialUser) {
        this.LikeOfSpecialUser = likeOfSpecialUser;
    }

    /**
     * As with the other two flags, null here means the value was never filled, not false.
     */
    private Boolean AddedOfSpecialUser = null;
    public Boolean getAddedOfSpecialUser() {
        return AddedOfSpecialUser;
    }
    public void setAddedOfSpecialUser(Boolean newValue) {
        this.AddedOfSpecialUser = newValue;
    }
}
