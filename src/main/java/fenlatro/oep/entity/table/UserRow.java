/*
 * Carries one account row as a mutable bean: a Long id plus Account, PassWord and LoginTime
 * strings. Values are filled through the four-argument constructor or the setters and read back
 * unchanged.
 */
package fenlatro.oep.entity.table;

public class UserRow {
    private Long id;
    private String Account;
    private String PassWord;
    /**
     * LoginTime is kept as a String rather than a Date, so its format is whatever the caller
     * stores.
     */
    private String LoginTime;

    public UserRow(Long id, String Account, String PassWord, String LoginTime) {
        this.id = id;
        this.Account = Account;
        this.PassWord = PassWord;
        this.LoginTime = LoginTime;
    }

    public UserRow() {
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return this.Account;
    }

    public void setAccount(String Account) {
        this.Account = Account;
    }

    public String getPassWord() {
        return this.PassWord;
    }

    public void setPassWord(String PassWord) {
        this.PassWord = PassWord;
    }

    public String getLoginTime() {
        return this.LoginTime;
    }

    public void setLoginTime(String LoginTime) {
        this.LoginTime = LoginTime;
    }
}
