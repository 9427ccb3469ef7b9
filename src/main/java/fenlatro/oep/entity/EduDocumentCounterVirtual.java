/*
 * Extends the document counter bean in two ways. It adds descriptive document details, keeping
 * some values as both a raw code and a display name. It also adds a second set of counters scoped
 * to the one user identified by SpecialUserID. The inherited fields keep the document-wide totals,
 * while the OfSpecialUser fields keep that one user's own opens, views, viewing duration and
 * interest and like flags, so one object can show both at once. All fields start null and are set
 * only through the accessors, and nothing enforces a link between SpecialUserID and the per-user
 * values.
 */
package fenlatro.oep.entity;

/**
 * 文档计数器 (EduDocumentCounterVirtual)实体类
 * 增加特殊用户计数器显示信息
 */
public class EduDocumentCounterVirtual extends EduDocumentCounter {
    private String DocumentName = null;
    private String CourseCode = null;
    private String DocumentDescription = null;
    private String DocumentImageFile = null;
    private Boolean Recommend = null;
    private Integer AllowOpenTo = null;
    private String AllowOpenToName = null;
    private Integer DocumentType = null;
    private String DocumentTypeName = null;
    /**
     * Identifies the user that the OfSpecialUser fields belong to; nothing in the class checks
     * that those fields were filled for this same user.
     */
    private Integer SpecialUserID = null;
    /**
     * Interest and like for the user are Boolean flags, not counts like the inherited
     * InterestingCounter and LikeCounter, so null, false and true are three distinct states.
     */
    private Boolean InterestingOfSpecialUser = null;
    private Boolean LikeOfSpecialUser = null;
    private Integer OpenCounterOfSpecialUser = null;
    private Integer ViewCounterOfSpecialUser = null;
    /**
     * Typed as Number like the inherited ViewDuration, so callers must convert it before doing
     * arithmetic.
     */
    private Number ViewDurationOfSpecialUser = null;


    public String getDocumentName() {
        return DocumentName;
    }

    public void setDocumentName(String documentName) {
        DocumentName = documentName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getDocumentDescription() {
        return DocumentDescription;
    }

    public void setDocumentDescription(String documentDescription) {
        DocumentDescription = documentDescription;
    }

    public String getDocumentImageFile() {
        return DocumentImageFile;
    }

    public void setDocumentImageFile(String documentImageFile) {
        DocumentImageFile = documentImageFile;
    }

    public Boolean getRecommend() {
        return Recommend;
    }

    public void setRecommend(Boolean recommend) {
        Recommend = recommend;
    }

    /**
     * AllowOpenTo holds a raw code while AllowOpenToName holds its text. The two setters are
     * independent, so updating one does not refresh the other.
     */
    public Integer getAllowOpenTo() {
        return AllowOpenTo;
    }

    public void setAllowOpenTo(Integer allowOpenTo) {
        AllowOpenTo = allowOpenTo;
    }

    public String getAllowOpenToName() {
        return AllowOpenToName;
    }

    public void setAllowOpenToName(String allowOpenToName) {
        AllowOpenToName = allowOpenToName;
    }

    public Integer getDocumentType() {
        return DocumentType;
    }

    public void setDocumentType(Integer documentType) {
        DocumentType = documentType;
    }

    public String getDocumentTypeName() {
        return DocumentTypeName;
    }

    public void setDocumentTypeName(String documentTypeName) {
        DocumentTypeName = documentTypeName;
    }

    public Integer getSpecialUserID() {
        return SpecialUserID;
    }

    public void setSpecialUserID(Integer specialUserID) {
        SpecialUserID = specialUserID;
    }

    public Boolean getInterestingOfSpecialUser() {
        return InterestingOfSpecialUser;
    }

    public void setInterestingOfSpecialUser(Boolean interestingOfSpecialUser) {
        InterestingOfSpecialUser = interestingOfSpecialUser;
    }

    public Boolean getLikeOfSpecialUser() {
        return LikeOfSpecialUser;
    }

    public void setLikeOfSpecialUser(Boolean likeOfSpecialUser) {
        LikeOfSpecialUser = likeOfSpecialUser;
    }

    public Integer getOpenCounterOfSpecialUser() {
        return OpenCounterOfSpecialUser;
    }

    public void setOpenCounterOfSpecialUser(Integer openCounterOfSpecialUser) {
        OpenCounterOfSpecialUser = openCounterOfSpecialUser;
    }

    public Integer getViewCounterOfSpecialUser() {
        return ViewCounterOfSpecialUser;
    }

    public void setViewCounterOfSpecialUser(Integer viewCounterOfSpecialUser) {
        ViewCounterOfSpecialUser = viewCounterOfSpecialUser;
    }

    public Number getViewDurationOfSpecialUser() {
        return ViewDurationOfSpecialUser;
    }

    public void setViewDurationOfSpecialUser(Number viewDurationOfSpecialUser) {
        ViewDurationOfSpecialUser = viewDurationOfSpecialUser;
    }
}
