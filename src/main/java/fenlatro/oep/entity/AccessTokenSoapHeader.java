/*
 * Carries the access token and the client user fields sent in a SOAP header, all as strings that
 * stay null until set. It has no logic of its own: each getter returns what its setter stored. A
 * caller fills the fields before the header is used, including the device info, which must already
 * be turned into a string.
 */
package fenlatro.oep.entity;

/**
 *  
    UserID：客户端用户的UserID
    LoginID: 客户端用户的LoginID
    UserName：客户端用户的中文名，如：PAD1
    UserPassword：客户端用户密码（暂不使用）
    UserRelatedToToSysID：表示客户端用户的关联对象，与UserType密切相关。如果UserType＝”STU”（学生），UserRelatedToToSysID的值就是学生的EduStudentID（详见“学生”表EduStudent）。
    UserType：客户端用户的类型。目前客户端只有两种用户类型：“TCH”（老师）和“STU”（学生）。（未来会更多）
    AccessDeviceInfo：表示用户访问所用客户端设备的基本信息。在SoapHeader中是字符串格式，但请把它序列化成JSON格式的字符串！

 *  其中：
    Access Token的值须保存在客户端本地，以便后续使用！
    AccessDeviceInfo是JSON格式的字符串。
 */

public class AccessTokenSoapHeader {

    // Access Token
    private String AccessToken = null;
    // 客户端用户UserID
    private String UserID = null;
    // 客户端用户LoginID
    private String LoginID = null;
    // 客户端用户的中文名
    private String UserName = null;
    // 客户端用户密码（暂不使用）
    private String UserPassword = null;
    // 客户端用户关联到的标识系统的ID
    private String UserRelatedToToSysID = null;
    // 客户端用户的类型
    private String UserType = null;
    // 用户访问所用客户端设备的基本信息
    private String AccessDeviceInfo = null;



    /**
     * The token is held as given; nothing here checks its format or keeps it beyond this object's
     * life, so storing it is up to the caller.
     */
    public String getAccessToken() {
        return AccessToken;
    }
    public void setAccessToken(String value) {
        this.AccessToken = value;
    }

    public String getUserID() {
        return UserID;
    }
    public void setUserID(String value) {
        this.UserID = value;
    }

    public String getLoginID() {
        return LoginID;
    }
    public void setLoginID(String value) {
        this.LoginID = value;
    }

    public String getUserName() {
        return UserName;
    }
    public void setUserName(String value) {
        this.UserName = value;
    }

    public String getUserPassword() {
        return UserPassword;
    }
    public void setUserPassword(String value) {
        this.UserPassword = value;
    }

    public String getUserRelatedToToSysID() {
        return UserRelatedToToSysID;
    }
    public void setUserRelatedToToSysID(String value) {
        this.UserRelatedToToSysID = value;
    }

    /**
     * Any string is accepted; the type values are not checked here.
     */
    public String getUserType() {
        return UserType;
    }
    public void setUserType(String value) {
        this.UserType = value;
    }

    /**
     * Stored as a plain string; any conversion from an AccessDeviceInfo object happens before
     * setAccessDeviceInfo is called.
     */
    public String getAccessDeviceInfo() {
        return AccessDeviceInfo;
    }
    public void setAccessDeviceInfo(String value) {
        this.AccessDeviceInfo = value;
    }
}
