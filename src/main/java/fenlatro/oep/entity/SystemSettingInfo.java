/*
 * Holds app-level settings: flags, a stored user type, a time value, per-type push counts and push
 * device aliases. Most accessors pass fields through unchanged. The exception is getUserType,
 * which returns Undefined while IsUnLogin is true and the stored type otherwise.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import fenlatro.oep.entity.enums.UserType;

public class SystemSettingInfo {
    /**
     * All Boolean flags start as true. The setters accept null, and getUserType unboxes IsUnLogin,
     * so setting that flag to null makes getUserType throw NullPointerException.
     */
    private Boolean IsNotifyExamNotice = true;
    private Boolean IsFirstUsed = true;
    private Boolean IsFirstUsed_Module = true;
    private Boolean IsUnLogin = true;
    private Integer UserType_2 = UserType.Undefined.value();
    Date NotifyDownloadNewVersionTime=null;
    private HashMap<Integer, Integer> PushNotifyTypeCount;
    private ArrayList<PushDeviceTokenAliasInfo> PushDeviceTokenAliases;

    public Boolean getIsNotifyExamNotice() {
        return IsNotifyExamNotice;
    }

    public void setIsNotifyExamNotice(Boolean isNotifyExamNotice) {
        IsNotifyExamNotice = isNotifyExamNotice;
    }

    public Boolean getIsFirstUsed() {
        return IsFirstUsed;
    }
    public void setIsFirstUsed(Boolean isFirstUsed) {
        IsFirstUsed = isFirstUsed;
    }
    public Boolean getIsFirstUsed_Module() {
        return IsFirstUsed_Module;
    }
    public void setIsFirstUsed_Module(Boolean isFirstUsed_Module) {
        IsFirstUsed_Module = isFirstUsed_Module;
    }
    public Boolean getIsUnLogin() {
        return IsUnLogin;
    }
    public void setIsUnLogin(Boolean unLogin) {
        IsUnLogin = unLogin;
    }
    /**
     * Example: after setUserType(2) with IsUnLogin still true, this returns
     * UserType.Undefined.value(). After setIsUnLogin(false) it returns 2.
     */
    public Integer getUserType() {
        if(IsUnLogin)
            return UserType.Undefined.value();
        else
            return UserType_2;
    }
    public void setUserType(Integer userType) {
        UserType_2 = userType;
    }
    public java.util.Date getNotifyDownloadNewVersionTime() {
        return NotifyDownloadNewVersionTime;
    }
    public void setNotifyDownloadNewVersionTime(java.util.Date notifyDownloadNewVersionTime) {
        NotifyDownloadNewVersionTime = notifyDownloadNewVersionTime;
    }
    /**
     * The map and list fields have no initializer and stay null until set. The getters return the
     * held instances themselves, so changes made through them affect this object.
     */
    public HashMap<Integer, Integer> getPushNotifyTypeCount() {
        return PushNotifyTypeCount;
    }
    public void setPushNotifyTypeCount(HashMap<Integer, Integer> pushNotifyTypeCount) {
        PushNotifyTypeCount = pushNotifyTypeCount;
    }
    public ArrayList<PushDeviceTokenAliasInfo> getPushDeviceTokenAliases() {
        return PushDeviceTokenAliases;
    }
    public void setPushDeviceTokenAliases(ArrayList<PushDeviceTokenAliasInfo> pushDeviceTokenAliases) {
        PushDeviceTokenAliases = pushDeviceTokenAliases;
    }
}
