/*
 * Extends the like record with the liker's display name and avatar file, two strings set apart
 * from the inherited fields; both start null.
 */
package fenlatro.oep.entity;

public class EduQALikesVirtual extends EduQALikes {
    private String CreatedByName = null;//名字
    private String CreatedByImageFile = null;//头像

    public String getCreatedByName() {
        return CreatedByName;
    }

    public void setCreatedByName(String createdByName) {
        CreatedByName = createdByName;
    }

    public String getCreatedByImageFile() {
        return CreatedByImageFile;
    }

    public void setCreatedByImageFile(String createdByImageFile) {
        CreatedByImageFile = createdByImageFile;
    }

}
