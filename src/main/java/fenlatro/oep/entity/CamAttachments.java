/*
 * Holds one attachment row linked to a campaign and to an item within it: file details, audit
 * fields, category and information links, content fields, a score and view-time settings, a
 * validity window and usage counters. It only stores values through plain getters and setters.
 * Every field starts null, so any reader must tell an unset value from a real zero or false. The
 * class extends EntityBase and is the parent of CamAttachmentsVirtual.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class CamAttachments extends EntityBase{
    /**
     * Lower-case, unlike the other fields, but still exposed as getSysID and setSysID.
     */
    private Integer sysID = null;
    /**
     * CampaignID and ItemsInCampaignID are plain integer keys, and nothing here checks that the
     * item belongs to the campaign.
     */
    private Integer CampaignID = null;
    private Integer ItemsInCampaignID = null;

    private String FileName = null;
    private String AttachmentPath = null;
    /**
     * Typed as Number, so it may hold any numeric subclass. Callers must test for null first, then
     * convert with a method such as longValue or doubleValue.
     */
    private Number FileSize = null;
    private String ExtensionName = null;

    /**
     * Audit fields: the caller sets the user IDs and times of creation and last update; this class
     * does not fill them in.
     */
    private Integer CreatedBy = null;
    private Date CreatedTime = null;
    private Integer UpdatedBy = null;
    private Date UpdatedTime = null;
    /**
     * Item1 and Item2 are string slots whose meaning this class does not fix.
     */
    private String Item1 = null;
    private String Item2 = null;
    /**
     * Boxed, so sorting rows by SortCode must handle null before comparing or unboxing, or it
     * throws NullPointerException.
     */
    private Integer SortCode = null;

    private Integer CategoryID = null;
    private Integer InformationID = null;
    private String Subject = null;
    /**
     * Integer code with no constants or checks here, so any value is stored, including null.
     */
    private Integer CamAttachmentContentType = null;
    private String ContentLinker = null;
    private String ContentText = null;

    /**
     * Score is also a Number, so the same null test and conversion apply.
     */
    private Number Score = null;
    /**
     * View-time settings are stored as given, with no unit conversion or range check.
     */
    private Number EachUserRecommendedViewDuration = null;
    private Integer EachUserObtainViewDurationnMinScale = null;
    /**
     * java.util.Date is mutable and the setters store the passed object, so changing a Date after
     * handing it in also changes this record.
     */
    private Date EffectiveDate = null;
    private Date ExpiryDate = null;

    /**
     * Counters are boxed Integers with no increment helpers. A null counter must be treated as
     * unset before adding to it, or unboxing throws.
     */
    private Integer OpenCounter = null;
    private Integer ViewCounter = null;
    /**
     * A Number like FileSize and Score, so its precision depends on the subclass the caller
     * stores.
     */
    private Number ViewDuration = null;
    private Integer DownloadCounter = null;
    private Integer InterestingCounter = null;
    private Integer LikeCounter = null;
    /**
     * Three states: true, false, or null when never set.
     */
    private Boolean DownloadAllowable = null;


    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getCampaignID() {
        return CampaignID;
    }

    public void setCampaignID(Integer campaignID) {
        CampaignID = campaignID;
    }

    public Integer getItemsInCampaignID() {
        return ItemsInCampaignID;
    }

    public void setItemsInCampaignID(Integer itemsInCampaignID) {
        ItemsInCampaignID = itemsInCampaignID;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getAttachmentPath() {
        return AttachmentPath;
    }

    public void setAttachmentPath(String attachmentPath) {
        AttachmentPath = attachmentPath;
    }

    public Number getFileSize() {
        return FileSize;
    }

    public void setFileSize(Number fileSize) {
        FileSize = fileSize;
    }

    public String getExtensionName() {
        return ExtensionName;
    }

    public void setExtensionName(String extensionName) {
        ExtensionName = extensionName;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    public Integer getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        UpdatedBy = updatedBy;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    public String getItem1() {
        return Item1;
    }

    public void setItem1(String item1) {
        Item1 = item1;
    }

    public String getItem2() {
        return Item2;
    }

    public void setItem2(String item2) {
        Item2 = item2;
    }

    public Integer getSortCode() {
        return SortCode;
    }

    public void setSortCode(Integer sortCode) {
        SortCode = sortCode;
    }

    public Integer getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Integer categoryID) {
        CategoryID = categoryID;
    }

    public Integer getInformationID() {
        return InformationID;
    }

    public void setInformationID(Integer informationID) {
        InformationID = informationID;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public Integer getCamAttachmentContentType() {
        return CamAttachmentContentType;
    }

    public void setCamAttachmentContentType(Integer camAttachmentContentType) {
        CamAttachmentContentType = camAttachmentContentType;
    }

    public String getContentLinker() {
        return ContentLinker;
    }

    public void setContentLinker(String contentLinker) {
        ContentLinker = contentLinker;
    }

    public String getContentText() {
        return ContentText;
    }

    public void setContentText(String contentText) {
        ContentText = contentText;
    }

    public Number getScore() {
        return Score;
    }

    public void setScore(Number score) {
        Score = score;
    }

    public Number getEachUserRecommendedViewDuration() {
        return EachUserRecommendedViewDuration;
    }

    public void setEachUserRecommendedViewDuration(Number eachUserRecommendedViewDuration) {
        EachUserRecommendedViewDuration = eachUserRecommendedViewDuration;
    }

    public Integer getEachUserObtainViewDurationnMinScale() {
        return EachUserObtainViewDurationnMinScale;
    }

    public void setEachUserObtainViewDurationnMinScale(Integer eachUserObtainViewDurationnMinScale) {
        EachUserObtainViewDurationnMinScale = eachUserObtainViewDurationnMinScale;
    }

    public Date getEffectiveDate() {
        return EffectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        EffectiveDate = effectiveDate;
    }

    public Date getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        ExpiryDate = expiryDate;
    }

    public Integer getOpenCounter() {
        return OpenCounter;
    }

    public void setOpenCounter(Integer openCounter) {
        OpenCounter = openCounter;
    }

    public Integer getViewCounter() {
        return ViewCounter;
    }

    public void setViewCounter(Integer viewCounter) {
        ViewCounter = viewCounter;
    }

    public Number getViewDuration() {
        return ViewDuration;
    }

    public void setViewDuration(Number viewDuration) {
        ViewDuration = viewDuration;
    }

    public Integer getDownloadCounter() {
        return DownloadCounter;
    }

    public void setDownloadCounter(Integer downloadCounter) {
        DownloadCounter = downloadCounter;
    }

    public Integer getInterestingCounter() {
        return InterestingCounter;
    }

    public void setInterestingCounter(Integer interestingCounter) {
        InterestingCounter = interestingCounter;
    }

    public Integer getLikeCounter() {
        return LikeCounter;
    }

    public void setLikeCounter(Integer likeCounter) {
        LikeCounter = likeCounter;
    }

    public Boolean getDownloadAllowable() {
        return DownloadAllowable;
    }

    public void setDownloadAllowable(Boolean downloadAllowable) {
        DownloadAllowable = downloadAllowable;
    }
}
