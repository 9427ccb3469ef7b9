/*
 * Holds one lesson-location record as a mutable bean. It carries a name, address, coordinates, a
 * ParentID and Level, a class-function code, a seat count, a property flag, and creator and
 * updater audit fields. Each field starts as null, and each setter stores its argument without
 * checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduLessonLocation extends EntityBase{
    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    private String LocationName = null;
    public String getLocationName() { return this.LocationName;}
    public void setLocationName(String newLocationName) { this.LocationName = newLocationName;}

    private String Address = null;
    public String getAddress() { return this.Address;}
    public void setAddress(String newAddress) { this.Address = newAddress;}

    /**
     * Longitude and Latitude are stored as strings, not numbers, so any text is accepted. Code
     * that computes with them must parse them and handle a failed parse itself.
     */
    private String Longitude = null;
    public String getLongitude() { return this.Longitude;}
    public void setLongitude(String newLongitude) { this.Longitude = newLongitude;}

    private String Latitude = null;
    public String getLatitude() { return this.Latitude;}
    public void setLatitude(String newLatitude) { this.Latitude = newLatitude;}

    /**
     * ParentID is a plain Integer. Nothing here checks that the parent exists or that it differs
     * from this record's sysID.
     */
    private Integer ParentID = null;
    public Integer getParentID() {
        return ParentID;
    }

    public void setParentID(Integer newParentID) {
        this.ParentID = newParentID;
    }

    private Integer Level = null;
    public Integer getLevel() {
        return Level;
    }

    public void setLevel(Integer newLevel) {
        this.Level = newLevel;
    }

    /**
     * ClassFunction is an opaque Integer code, and no set of allowed values is enforced here.
     */
    private Integer ClassFunction = null;
    public Integer getClassFunction() {
        return ClassFunction;
    }

    public void setClassFunction(Integer newClassFunction) {
        this.ClassFunction = newClassFunction;
    }

    /**
     * Seating is an unchecked Integer, so null, zero and negative counts are all stored as given.
     */
    private Integer Seating = null;
    public Integer getSeating() {
        return Seating;
    }

    public void setSeating(Integer newSeating) {
        this.Seating = newSeating;
    }

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return this.CreatedBy;
    }

    public void setCreatedBy(Integer newValue){
        this.CreatedBy = newValue;
    }

    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return this.CreatedTime;
    }

    public void setCreatedTime(Date newValue){
        this.CreatedTime = newValue;
    }

    private Integer UpdatedBy = null;
    public Integer getUpdatedBy() {
        return this.UpdatedBy;
    }

    public void setUpdatedBy(Integer newValue){
        this.UpdatedBy = newValue;
    }

    private Date UpdatedTime = null;
    public Date getUpdatedTime() {
        return this.UpdatedTime;
    }

    public void setUpdatedTime(Date newValue){
        this.UpdatedTime = newValue;
    }

    /**
     * Wrapped Boolean with three states, where null means unset rather than false.
     */
    private Boolean PropertyRight = null;
    public Boolean getPropertyRight() {
        return this.PropertyRight;
    }

    public void setPropertyRight(Boolean newValue){
        this.PropertyRight = newValue;
    }
}
