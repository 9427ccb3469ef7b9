/*
 * Holds twelve switches telling the app which features it may offer: two for self-registration,
 * then five each for the OEP side and the community side, covering password recovery and WeChat or
 * Alipay login and payment. Every flag is a Boolean that starts as null, so each flag has three
 * states: allowed, refused and not yet set. Each getter simply returns its field and each setter
 * overwrites it.
 */
package fenlatro.oep.entity;

/**
 * 
  *APP权限控制信息
 */

public class AppPermissionsInfo {

    // RegisterStudentPermission: 是否允许学生注册
    private Boolean RegisterStudentPermission = null;
    // RegisterCommunityUserPermission: 是否允许社区注册
    private Boolean RegisterCommunityUserPermission = null;
    // OEPFindPasswordPermission: 是否允许OEP找回密码
    private Boolean OEPFindPasswordPermission = null;
    // OEPWeChatLoginPermission: 是否允许OEP使用微信登录
    private Boolean OEPWeChatLoginPermission = null;
    // OEPWeChatPayPermission: 是否允许OEP使用微信支付
    private Boolean OEPWeChatPayPermission = null;
    // OEPAlipayLoginPermission: 是否允许OEP使用支付宝登录
    private Boolean OEPAlipayLoginPermission = null;
    // OEPAlipayPayPermission: 是否允许OEP使用支付宝支付
    private Boolean OEPAlipayPayPermission = null;
    // CommunityFindPasswordPermission: 是否允许社区找回密码
    private Boolean CommunityFindPasswordPermission = null;
    // CommunityWeChatLoginPermission: 是否允许社区使用微信登录
    private Boolean CommunityWeChatLoginPermission = null;
    // CommunityWeChatPayPermission: 是否允许社区使用微信支付
    private Boolean CommunityWeChatPayPermission = null;
    // CommunityAlipayLoginPermission: 是否允许社区使用支付宝登录
    private Boolean CommunityAlipayLoginPermission = null;
    // CommunityAlipayPayPermission: 是否允许社区使用支付宝支付
    private Boolean CommunityAlipayPayPermission = null;


    /**
     * Returns the object, not a boolean: testing it with if directly unboxes it and throws when
     * the value was never set, so callers that want a default must check for null first.
     */
    public Boolean getRegisterStudentPermission() {
        return RegisterStudentPermission;
    }
    public void setRegisterStudentPermission(Boolean value) {
        this.RegisterStudentPermission = value;
    }

    public Boolean getRegisterCommunityUserPermission() {
        return RegisterCommunityUserPermission;
    }
    public void setRegisterCommunityUserPermission(Boolean value) {
        this.RegisterCommunityUserPermission = value;
    }

    /**
     * The OEP group of five flags runs from here to the Alipay payment flag. The community group
     * after it repeats the same five features, so a feature can be allowed on one side and refused
     * on the other.
     */
    public Boolean getOEPFindPasswordPermission() {
        return OEPFindPasswordPermission;
    }
    public void setOEPFindPasswordPermission(Boolean value) {
        this.OEPFindPasswordPermission = value;
    }

    /**
     * Login and payment are separate flags for the same provider, so WeChat login can be allowed
     * while WeChat payment stays refused.
     */
    public Boolean getOEPWeChatLoginPermission() {
        return OEPWeChatLoginPermission;
    }
    public void setOEPWeChatLoginPermission(Boolean value) {
        this.OEPWeChatLoginPermission = value;
    }

    public Boolean getOEPWeChatPayPermission() {
        return OEPWeChatPayPermission;
    }
    public void setOEPWeChatPayPermission(Boolean value) {
        this.OEPWeChatPayPermission = value;
    }

    public Boolean getOEPAlipayLoginPermission() {
        return OEPAlipayLoginPermission;
    }
    public void setOEPAlipayLoginPermission(Boolean value) {
        this.OEPAlipayLoginPermission = value;
    }

    public Boolean getOEPAlipayPayPermission() {
        return OEPAlipayPayPermission;
    }
    public void setOEPAlipayPayPermission(Boolean value) {
        this.OEPAlipayPayPermission = value;
    }

    /**
     * Start of the community group, which matches the OEP flags one for one.
     */
    public Boolean getCommunityFindPasswordPermission() {
        return CommunityFindPasswordPermission;
    }
    public void setCommunityFindPasswordPermission(Boolean value) {
        this.CommunityFindPasswordPermission = value;
    }

    public Boolean getCommunityWeChatLoginPermission() {
        return CommunityWeChatLoginPermission;
    }
    public void setCommunityWeChatLoginPermission(Boolean value) {
        this.CommunityWeChatLoginPermission = value;
    }

    public Boolean getCommunityWeChatPayPermission() {
        return CommunityWeChatPayPermission;
    }
    public void setCommunityWeChatPayPermission(Boolean value) {
        this.CommunityWeChatPayPermission = value;
    }

    public Boolean getCommunityAlipayLoginPermission() {
        return CommunityAlipayLoginPermission;
    }
    public void setCommunityAlipayLoginPermission(Boolean value) {
        this.CommunityAlipayLoginPermission = value;
    }

    /**
     * Last of the twelve flags; like the others, it returns null when it was never set.
     */
    public Boolean getCommunityAlipayPayPermission() {
        return CommunityAlipayPayPermission;
    }
    public void setCommunityAlipayPayPermission(Boolean value) {
        this.CommunityAlipayPayPermission = value;
    }
}
