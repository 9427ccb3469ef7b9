/*
 * Holds one article record: name, type code, image file, description, recommend, active and
 * deleted flags, and creation and update stamps. Each field starts null, and the accessors store
 * and return values without checks or conversion.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduArticles extends EntityBase {
    private Integer sysID = null;
    private String ArticleName = null;
    /**
     * ArticleType is a bare Integer code; no constant or enum in this class limits its values.
     */
    private Integer ArticleType = null;
    /**
     * Held exactly as given; nothing here joins it to a path or checks it.
     */
    private String ImageFile = null;
    private String Description = null;
    /**
     * Recommend, Active and Deleted are Boolean objects with three states; treat null separately
     * from false, since unboxing it in a condition throws NullPointerException.
     */
    private Boolean Recommend = null;
    private Boolean Active = null;
    private Boolean Deleted = null;
    private Integer CreatedBy = null;
    private Date CreatedTime = null;
    private Integer UpdatedBy = null;
    private Date UpdatedTime = null;


    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }


    public String getArticleName() {
        return ArticleName;
    }

    public void setArticleName(String articleName) {
        ArticleName = articleName;
    }


    public Integer getArticleType() {
        return ArticleType;
    }

    public void setArticleType(Integer articleType) {
        ArticleType = articleType;
    }


    public String getImageFile() {
        return ImageFile;
    }

    public void setImageFile(String imageFile) {
        ImageFile = imageFile;
    }


    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }


    public Boolean getRecommend() {
        return Recommend;
    }

    public void setRecommend(Boolean recommend) {
        Recommend = recommend;
    }


    public Boolean getActive() {
        return Active;
    }

    public void setActive(Boolean active) {
        Active = active;
    }


    public Boolean getDeleted() {
        return Deleted;
    }

    public void setDeleted(Boolean deleted) {
        Deleted = deleted;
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

    /**
     * Stores the caller's Date reference, so mutating it afterwards changes this record's creation
     * time.
     */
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


}
