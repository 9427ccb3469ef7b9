/*
 * Extends a reader row with the reader's organisation id and full name, display name, user code
 * and position, so a reader list can show each reader's details. The added fields are plain
 * nullable values with accessor pairs, and none is derived from the inherited Reader key.
 */
package fenlatro.oep.entity;

/**
 * <P>说明：阅读人列表</P>
 *
 */
public class OACase_MM_FileCirculation_ReaderVirtual extends OACase_MM_FileCirculation_Reader {

    /**
     * 组织机构ID
     */
    private Integer OrganizationID = null;
    /**
     * 组织机构全称
     */
    private String OrganizationFullName = null;
    /**
     * 阅读人名称
     */
    private String ReaderName = null;
    /**
     * 阅读人编号
     */
    private String UserCode = null;
    /**
     * 阅读人岗位
     */
    private String PositionName = null;

    /**
     * Starts with every added and inherited field null.
     */
    public OACase_MM_FileCirculation_ReaderVirtual() {
    }

    /**
     * 组织机构ID
     *
     * @return
     */
    public Integer getOrganizationID() {
        return this.OrganizationID;
    }

    /**
     * 组织机构ID
     *
     * @param OrganizationID
     */
    public void setOrganizationID(Integer OrganizationID) {
        // OrganizationID and OrganizationFullName are set separately, and nothing keeps the name
        // matched to the id.
        this.OrganizationID = OrganizationID;
    }

    /**
     * 组织机构全称
     *
     * @return
     */
    public String getOrganizationFullName() {
        return this.OrganizationFullName;
    }

    /**
     * 组织机构全称
     *
     * @param OrganizationFullName
     */
    public void setOrganizationFullName(String OrganizationFullName) {
        this.OrganizationFullName = OrganizationFullName;
    }

    /**
     * 阅读人名称
     *
     * @return
     */
    public String getReaderName() {
        return this.ReaderName;
    }

    /**
     * 阅读人名称
     *
     * @param ReaderName
     */
    public void setReaderName(String ReaderName) {
        this.ReaderName = ReaderName;
    }

    /**
     * 阅读人编号
     *
     * @return
     */
    public String getUserCode() {
        return this.UserCode;
    }

    /**
     * 阅读人编号
     *
     * @param UserCode
     */
    public void setUserCode(String UserCode) {
        // UserCode is a String held separately from the inherited numeric Reader key.
        this.UserCode = UserCode;
    }

    /**
     * 阅读人岗位
     *
     * @return
     */
    public String getPositionName() {
        return this.PositionName;
    }

    /**
     * 阅读人岗位
     *
     * @param PositionName
     */
    public void setPositionName(String PositionName) {
        this.PositionName = PositionName;
    }
}
