/*
 * Adds display names for the college, teaching location and majoring level to the majoring-rule
 * bean. They are plain strings and are not refreshed when the inherited Integer codes change.
 */
package fenlatro.oep.entity;

public class EduMajoringRuleVirtual extends EduMajoringRule{

    private String CollegeName = null;
    public String getCollegeName() {
        return CollegeName;
    }
    public void setCollegeName(String newValue) {
        CollegeName = newValue;
    }

    private String TeachingLocationName = null;
    public String getTeachingLocationName(){return this.TeachingLocationName;}

    public void setTeachingLocationName(String newTeachingLocationName){this.TeachingLocationName = newTeachingLocationName;}

    /**
     * This field is public, so it can be set directly as well as through its setter.
     */
    public String MajoringLevelName = null;
    public String getMajoringLevelName() {
        return MajoringLevelName;
    }
    public void setMajoringLevelName(String newValue) {
        MajoringLevelName = newValue;
    }
}
