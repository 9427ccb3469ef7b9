/*
 * Carries a user id, an account name and a timestamp, each boxed and null until set. The timestamp
 * is a Double, so callers converting it must handle both null and fractional values.
 */
package fenlatro.oep.entity;

public class UserOAuthCacheInfo {
    private Integer UserID = null;
    private String UserAccount = null;
    private Double Timestamp = null;

    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        UserID = userID;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public Double getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(Double timestamp) {
        Timestamp = timestamp;
    }
}
