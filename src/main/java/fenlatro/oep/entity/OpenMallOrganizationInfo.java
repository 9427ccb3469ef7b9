/*
 * Describes one open mall organization by numeric ID, code, name and the address of its resources
 * portal, each null until set and stored unchecked.
 */
package fenlatro.oep.entity;

/**
 * 开放商城机构信息
 */
public class OpenMallOrganizationInfo {
    /**
     * 开放商城机构编号
     */
    private Integer OMOrganizationID = null;
    /**
     * 开放商城机构编码
     */
    private String OMOrganizationCode = null;
    /**
     * 开放商城机构名称
     */
    private String OMOrganizationName = null;
    /**
     * 开放商城机构课程与教学资源馆APP门户网址
     */
    private String OMOrganizationResourcesPortalURL = null;

    /**
     * The numeric ID and the text code both identify the organization, but they are separate
     * fields and no setter keeps them consistent.
     */
    public Integer getOMOrganizationID() {
        return OMOrganizationID;
    }

    public void setOMOrganizationID(Integer OMOrganizationID) {
        this.OMOrganizationID = OMOrganizationID;
    }

    public String getOMOrganizationCode() {
        return OMOrganizationCode;
    }

    public void setOMOrganizationCode(String OMOrganizationCode) {
        this.OMOrganizationCode = OMOrganizationCode;
    }

    public String getOMOrganizationName() {
        return OMOrganizationName;
    }

    public void setOMOrganizationName(String OMOrganizationName) {
        this.OMOrganizationName = OMOrganizationName;
    }

    /**
     * Stored as plain text with no check that it is a well-formed URL, so a caller opening it must
     * handle null or bad values.
     */
    public String getOMOrganizationResourcesPortalURL() {
        return OMOrganizationResourcesPortalURL;
    }

    public void setOMOrganizationResourcesPortalURL(String OMOrganizationResourcesPortalURL) {
        this.OMOrganizationResourcesPortalURL = OMOrganizationResourcesPortalURL;
    }
}
