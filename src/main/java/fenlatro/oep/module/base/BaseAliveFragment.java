/*
 * Gives fragments access to values held by the object in mActivity. State such as playState is
 * read and written by field name through CommonHelper, and flags, IDs and schedules come from
 * methods called by name. Each getter falls back when the result is missing or of the wrong type:
 * to 0, false or null, or, for IDs and user type, to the value stored in PreferencesUtils.
 * Campaign group checks and isLivePlaying instead cast getAty() to AliveTabActivity_ijk and return
 * false for any other type. Nothing is cached, so every call queries again.
 */
package fenlatro.oep.module.base;

import android.text.TextUtils;

import java.util.ArrayList;

import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.enums.AliveUserRole;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.utils.PreferencesUtils;

public class BaseAliveFragment extends BaseViewPagerFragment {

    /**
     * All three checks compare the one value returned by getPlayState, so a missing value is read
     * as 0 by each of them.
     */
    public boolean isLivingStarted() {
        return getPlayState() == ConstantUtil.PLAYING;
    }

    public boolean isLivingNotStart() {
        return getPlayState() == ConstantUtil.NOT_STARTED;
    }

    public boolean isLivingFinish() {
        return getPlayState() == ConstantUtil.END_OF_PLAY;
    }

    protected void setPlayState(Integer playState) {
        // The state lives in mActivity under the name playState, so every fragment reading it
        // through getPlayState sees the same value.
        CommonHelper.setFieldValue(mActivity, "playState", playState);
    }

    protected Integer getPlayState() {
        // The value is looked up twice, and null gives 0. A value that is not an Integer would
        // throw ClassCastException at the cast.
        if (null != CommonHelper.getFieldValue(mActivity, "playState"))
            return (Integer) CommonHelper.getFieldValue(mActivity, "playState");
        return 0;
    }

    protected void setPlayType(Integer playType) {
        CommonHelper.setFieldValue(mActivity, "mPlayType", playType);
    }

    protected Integer getPlayType() {
        // Same pattern as getPlayState, for the name mPlayType.
        if (null != CommonHelper.getFieldValue(mActivity, "mPlayType"))
            return (Integer) CommonHelper.getFieldValue(mActivity, "mPlayType");
        return 0;
    }

    protected void setPlayingTeacherResources(Boolean isPlayingTeacherResources) {
        CommonHelper.setFieldValue(mActivity, "isPlayingTeacherResources", isPlayingTeacherResources);
    }

    protected Boolean isPlayingTeacherResources() {
        // Same pattern, falling back to false when the value is null.
        if (null != CommonHelper.getFieldValue(mActivity, "isPlayingTeacherResources"))
            return (Boolean) CommonHelper.getFieldValue(mActivity, "isPlayingTeacherResources");
        return false;
    }

    protected void setSign(boolean isSign) {
        CommonHelper.setFieldValue(mActivity, "isSign", isSign);
    }

    protected boolean isSign() {
        // The instanceof check turns null or a non-Boolean value into false without any cast
        // failure.
        return CommonHelper.getFieldValue(mActivity, "isSign") instanceof Boolean && (Boolean) CommonHelper.getFieldValue(mActivity, "isSign");
    }

    protected boolean isOpenMall() {
        // Calls the method named isOpenMall with no arguments. Null or any non-Boolean result
        // counts as false, and the same pattern repeats in the Boolean getters below.
        Object object = CommonHelper.invokeMethod(mActivity, "isOpenMall");
        if (object instanceof Boolean)
            return (Boolean) object;
        return false;
    }

    protected boolean isGiveAClass() {
        Object object = CommonHelper.invokeMethod(mActivity, "isGiveAClass");
        if (object instanceof Boolean)
            return (Boolean) object;
        return false;
    }

    protected boolean isOpenMallAndNoGiveClass() {
        Object object = CommonHelper.invokeMethod(mActivity, "isOpenMallAndNoGiveClass");
        if (object instanceof Boolean)
            return (Boolean) object;
        return false;
    }

    protected boolean isOpenMallAndIsGiveClass() {
        Object object = CommonHelper.invokeMethod(mActivity, "isOpenMallAndIsGiveClass");
        if (object instanceof Boolean)
            return (Boolean) object;
        return false;
    }

    protected EduCurriculumScheduleVirtual getOpenMallSchedule() {
        // Returns null unless the call yields an EduCurriculumScheduleVirtual.
        Object object = CommonHelper.invokeMethod(mActivity, "getOpenMallSchedule");
        if (object instanceof EduCurriculumScheduleVirtual)
            return (EduCurriculumScheduleVirtual) object;
        return null;
    }

    protected EduCurriculumScheduleVirtual getSchedule() {
        Object object = CommonHelper.invokeMethod(mActivity, "getSchedule");
        if (object instanceof EduCurriculumScheduleVirtual)
            return (EduCurriculumScheduleVirtual) object;
        return null;
    }

    protected String getTeacherName() {
        EduCurriculumScheduleVirtual schedule = null;
        // The open-mall schedule is used only when isOpenMallAndNoGiveClass is true. A missing
        // schedule or an empty teacher name yields "" rather than null.
        if (isOpenMallAndNoGiveClass()) {
            schedule = getOpenMallSchedule();
        } else {
            schedule = getSchedule();
        }
        return schedule != null && !TextUtils.isEmpty(schedule.getTeacherName()) ? schedule.getTeacherName() : "";
    }

    protected int getUserID() {
        // Any non-Integer result, null included, falls back to the user ID stored in
        // PreferencesUtils.
        Object object = CommonHelper.invokeMethod(mActivity, "getUserID");
        if (object instanceof Integer)
            return (Integer) object;
        return PreferencesUtils.getUserID();
    }

    protected int getStudentID() {
        Object object = CommonHelper.invokeMethod(mActivity, "getStudentID");
        // Unboxed to int after the instanceof check; otherwise the stored student ID is used.
        if (object instanceof Integer)
            return ((int) object);
        return PreferencesUtils.getStudentID();
    }

    protected int getUserRefSysID() {
        Object object = CommonHelper.invokeMethod(mActivity, "getUserRefSysID");
        if (object instanceof Integer)
            return ((int) object);
        return PreferencesUtils.getUserRefSysID();
    }

    protected int getUserType() {
        Object object = CommonHelper.invokeMethod(mActivity, "getUserType");
        if (object instanceof Integer)
            return ((int) object);
        return PreferencesUtils.getUserType();
    }

    protected boolean isStudentUserType() {
        Object object = CommonHelper.invokeMethod(mActivity, "isStudentUserType");
        if (object instanceof Boolean)
            return ((Boolean) object);
        return false;
    }

    protected boolean isTeacherUserType() {
        Object object = CommonHelper.invokeMethod(mActivity, "isTeacherUserType");
        if (object instanceof Boolean)
            return ((Boolean) object);
        return false;
    }

    protected int getTeacherID() {
        Object object = CommonHelper.invokeMethod(mActivity, "getTeacherID");
        if (object instanceof Integer)
            return ((int) object);
        return PreferencesUtils.getTeacherID();
    }

    protected boolean isCurrentSemester() {
        Object object = CommonHelper.invokeMethod(mActivity, "isCurrentSemester");
        if (object instanceof Boolean)
            return ((Boolean) object);
        return false;
    }

    protected ArrayList<EduCurriculumScheduleVirtual> getTeachingTeamCourses() {
        Object object = CommonHelper.invokeMethod(mActivity, "getTeachingTeamCourses");
        // Only the list type is checked, not its elements, so any ArrayList passes the cast.
        if (object instanceof ArrayList)
            return (ArrayList<EduCurriculumScheduleVirtual>) object;
        return null;
    }

    protected AliveUserRole getUserRole() {
        Object object = CommonHelper.invokeMethod(mActivity, "getUserRole");
        // Returns null when the call yields no AliveUserRole.
        if (object instanceof AliveUserRole) {
            return (AliveUserRole) object;
        }
        return null;
    }

    protected boolean isManagerRole() {
        Object object = CommonHelper.invokeMethod(mActivity, "isManagerRole");
        if (object instanceof Boolean) {
            return (Boolean) object;
        }
        return false;
    }

    protected boolean isGiveClassTeacher() {
        Object object = CommonHelper.invokeMethod(mActivity, "isGiveClassTeacher");
        if (object instanceof Boolean) {
            return (Boolean) object;
        }
        return false;
    }

    protected void removeTabBadge(int position) {
        // The position is passed with the parameter type int.class, so the lookup targets a method
        // taking a primitive int.
        CommonHelper.invokeMethod(mActivity, "removeTabBadge", new Object[]{position}, new Class[]{int.class});
    }

    protected void setTabBadge(int position, int badgeNumber) {
        // Both position and badgeNumber are declared as primitive ints for the lookup.
        CommonHelper.invokeMethod(mActivity, "setTabBadge", new Object[]{position, badgeNumber}, new Class[]{int.class, int.class});
    }

    protected boolean hasTabBadge(int position) {
        // False unless the call returns a Boolean.
        Object object = CommonHelper.invokeMethod(mActivity, "hasTabBadge", new Object[]{position}, new Class[]{int.class});
        if (object instanceof Boolean) {
            return (Boolean) object;
        }
        return false;
    }

    protected Boolean isShowCampaignGroupList() {
        // Calls the method on getAty() directly after the type check. Any other activity type
        // yields false, boxed into Boolean.
        if (getAty() instanceof AliveTabActivity_ijk)
            return ((AliveTabActivity_ijk) getAty()).isShowCampaignGroupList();
        return false;
    }

    protected Boolean isCamTrainee() {
        if (getAty() instanceof AliveTabActivity_ijk)
            return ((AliveTabActivity_ijk) getAty()).isCamTrainee();
        return false;
    }

    protected Boolean isCampaignGroupManager() {
        if (getAty() instanceof AliveTabActivity_ijk)
            return ((AliveTabActivity_ijk) getAty()).isCampaignGroupManager();
        return false;
    }

    protected Boolean isOnlyCamGroupManager() {
        if (getAty() instanceof AliveTabActivity_ijk)
            return ((AliveTabActivity_ijk) getAty()).isOnlyCamGroupManager();
        return false;
    }

    protected Boolean isOnlyCamTrainee() {
        if (getAty() instanceof AliveTabActivity_ijk)
            return ((AliveTabActivity_ijk) getAty()).isOnlyCamTrainee();
        return false;
    }

    protected boolean isLivePlaying() {
        // Same type check as the campaign group methods; any other activity type means not
        // playing.
        if (getAty() instanceof AliveTabActivity_ijk)
            return ((AliveTabActivity_ijk) getAty()).isLivePlaying();
        return false;
    }
}
