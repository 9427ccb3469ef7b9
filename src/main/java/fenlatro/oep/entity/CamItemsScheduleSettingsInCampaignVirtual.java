/*
 * Extends the schedule entry entity with online and offline course plan ids, online and offline
 * flags, a location name and address, four per-user role flags and a list of teacher course
 * resource assignments. Most added fields are public and also have accessors, so direct field
 * access and the getters read the same value. All added values start as null and are stored
 * without checks, and none of them is derived from or kept in step with the inherited fields.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

//*************************************************
//CamItemsScheduleSettingsInCampaign 虚拟表
//*************************************************
public class CamItemsScheduleSettingsInCampaignVirtual extends CamItemsScheduleSettingsInCampaign {

    //在线课程计划
    public Integer OnlineCurriculumScheduleID =null;
    //离线课程计划
    public Integer OfflineCurriculumScheduleID =null;
    //离线课程
    public Boolean IsOffline =null;
    //在线课程
    public Boolean IsOnline =null;

    //上课地点
    public String LocationName =null;
    /**
     * Address is private, unlike the public fields around it, so it can be reached only through
     * getAddress and setAddress.
     */
    private String Address =null;
    //是否学员
    public Boolean IsTrainee =null;
    //是否老师
    public Boolean IsTrainer =null;
    //是否安排人
    public Boolean IsManager =null;
    /**
     * Like the three role flags above it, IsAssistant is a Boolean that may be null, and nothing
     * here prevents more than one role flag from being true at the same time.
     */
    public Boolean IsAssistant =null;


    /**
     * 取得在线课程计划
     */
    public Integer getOnlineCurriculumScheduleID() {
        // Returns null until the setter runs; the online and offline plan ids are kept
        // independently and either or both may be set.
        return OnlineCurriculumScheduleID;
    }

    /**
     * 设置在线课程计划
     */
    public void setOnlineCurriculumScheduleID(Integer onlineCurriculumScheduleID) {
        OnlineCurriculumScheduleID = onlineCurriculumScheduleID;
    }
    /**
     * 取得离线课程计划
     */
    public Integer getOfflineCurriculumScheduleID() {
        return OfflineCurriculumScheduleID;
    }

    /**
     * 设置离线课程计划
     */
    public void setOfflineCurriculumScheduleID(Integer offlineCurriculumScheduleID) {
        OfflineCurriculumScheduleID = offlineCurriculumScheduleID;
    }

    /**
     * 取得离线课程
     */
    public Boolean getIsOffline() {
        return IsOffline;
    }

    /**
     * 设置离线课程
     */
    public void setIsOffline(Boolean isOffline) {
        // IsOffline and IsOnline are not made exclusive here, so both can be true at once.
        IsOffline= isOffline;
    }
    /**
     * 取得在线课程
     */
    public Boolean getIsOnline() {
        return IsOnline;
    }

    /**
     * 设置在线课程
     */
    public void setIsOnline(Boolean isOnline) {
        // Separate from the inherited UseWebLiveWay and UseOfflineWay; setting IsOnline does not
        // change them.
        IsOnline= isOnline;
    }

    /**
     * 取得上课地点
     */
    public String getLocationName() {
        return LocationName;
    }

    /**
     * 设置上课地点
     */
    public void setLocationName(String locationName) {
        // Stores the location name without touching Address; the two are set separately.
        LocationName= locationName;
    }

    /**
     * 取得详细地址
     */
    public String getAddress() {
        return Address;
    }

    /**
     * 设置详细地址
     */
    public void setAddress(String address) {
        // Assigns the private Address field; the parameter name differs in case, so no this. is
        // needed.
        Address= address;
    }

    /**
     * 取得是否学员
     */
    public Boolean getIsTrainee() {
        return IsTrainee;
    }

    /**
     * 设置是否学员
     */
    public void setIsTrainee(Boolean isTrainee) {
        IsTrainee= isTrainee;
    }
    /**
     * 取得是否老师
     */
    public Boolean getIsTrainer() {
        return IsTrainer;
    }

    /**
     * 设置是否老师
     */
    public void setIsTrainer(Boolean isTrainer) {
        IsTrainer= isTrainer;
    }

    /**
     * 取得是否安排人
     */
    public Boolean getIsManager() {
        return IsManager;
    }

    /**
     * 设置是否安排人
     */
    public void setIsManager(Boolean isManager) {
        IsManager= isManager;
    }

    /**
     * 取得是否助理
     */
    public Boolean getIsAssistant() {
        return IsAssistant;
    }

    /**
     * 设置是否助理
     */
    public void setIsAssistant(Boolean isAssistant) {
        IsAssistant= isAssistant;
    }


    //教师课程资源分配集合
    private ArrayList<EduTeacherCourseResourcesVirtual> EduTeacherCourseResources = null;

    /**
     * 取得教师课程资源分配集合
     */
    public ArrayList<EduTeacherCourseResourcesVirtual> getEduTeacherCourseResources() {
        // Returns the stored list itself, or null if it was never set.
        return EduTeacherCourseResources;
    }

    /**
     * 设置教师课程资源分配集合
     */
    public void setEduTeacherCourseResources(ArrayList<EduTeacherCourseResourcesVirtual> eduTeacherCourseResources) {
        // Keeps the caller's list reference, so later edits to that list are seen here.
        EduTeacherCourseResources = eduTeacherCourseResources;
    }


}
