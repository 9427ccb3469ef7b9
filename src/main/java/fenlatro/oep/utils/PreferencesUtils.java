/*
 * Keeps the signed-in user's state on the device in three layers: raw int entries in the default
 * shared preferences, one SystemSettingInfo record holding the first-use flag, the logged-out flag
 * and the user type, and separate UserSettingInfo records for the general user, student, teacher,
 * campaign trainee and community user. The records are read and written through
 * SharedPreferencesHelper, each under its own parameterised type. Setters do a read-modify-write:
 * they load the current record, create any missing level, change one part and save the whole
 * record back, so other stored fields survive. Getters that span roles first read the stored user
 * type, then consult only the matching role record. They return 0, null or an empty string when
 * any link in that chain is missing.
 */
package fenlatro.oep.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.lang.reflect.Type;

import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.entity.CamTraineeDetailsVirtual;
import fenlatro.oep.entity.CamTraineesVirtual;
import fenlatro.oep.entity.CommunityUserDetailsVirtual;
import fenlatro.oep.entity.EduCommunityUsersVirtual;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.UserDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.enums.UserType;

public class PreferencesUtils {
    /**
     * Public entry for storing a raw int under a caller-chosen key; these entries sit beside the
     * records handled below, and clearUserDate leaves them in place.
     */
    public static void put(String key, int value) {
        putInt(key, value);
    }

    private static void putInt(String key, int value) {
        // Each call looks up the default shared preferences through the application context, so
        // MyApplication.getContext() must already be set when this runs.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getInt straight after sees the new value, but no write failure is reported to the
        // caller.
        editor.apply();
    }

    public static int getInt(String key, int defaultValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
        // Gives defaultValue when the key was never written; a key holding a non-int value makes
        // SharedPreferences throw ClassCastException instead.
        return sp.getInt(key, defaultValue);
    }

    public static boolean getIsFirstUsed() {
        SystemSettingInfo info = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        // A missing settings record counts as first use, so a fresh install reports true until
        // setIsFirstUsed(false) has been saved.
        return info == null || info.getIsFirstUsed();
    }

    public static void setIsFirstUsed(Boolean isFirstUsed) {
        // Loads the stored record first so that saving this flag keeps the stored user type and
        // login flag; a new SystemSettingInfo is started only when nothing is stored yet.
        SystemSettingInfo info = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        if (info == null) {
            info = new SystemSettingInfo();
        }
        info.setIsFirstUsed(isFirstUsed);
        SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, info);
    }

    public static boolean getIsUnLogin() {
        SystemSettingInfo info = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        // A missing settings record reads as logged out, so a fresh install is treated as not
        // signed in.
        return info == null || info.getIsUnLogin();
    }

    public static void setIsUnLogin(boolean isUnLogin) {
        SystemSettingInfo info = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        if (info == null) {
            info = new SystemSettingInfo();
        }
        // clearUserDate leaves this flag as it is, so it has to be set through this method
        // separately.
        info.setIsUnLogin(isUnLogin);
        SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, info);
    }

    public static int getUserType() {
        SystemSettingInfo info = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        // A missing record and a record without a user type both map to UserType.Undefined, which
        // matches no role check below: getUserName then reads the general user record, and
        // getStaffNo returns an empty string.
        if (info == null || info.getUserType() == null) {
            return UserType.Undefined.value();
        }
        return info.getUserType();
    }

    public static void setUserType(int userType) {
        SystemSettingInfo info = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        if (info == null) {
            info = new SystemSettingInfo();
        }
        // Only the type is stored; the matching role record is neither created nor checked, so
        // getUserRefSysID can still return 0 after this.
        info.setUserType(userType);
        SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, info);
    }

    public static StdStudentsVirtual getStudent() {
        // The empty braces make an anonymous JSONTypeToken subclass, so getType() reports the full
        // parameterised type UserSettingInfo<StudentDetailsVirtual>; every record in this class is
        // addressed the same way.
        UserSettingInfo<StudentDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
        }.getType());
        // A student whose SysID is null counts as absent. A record built only by
        // saveStudentMobile, or by saveStudent with an ID-less student, therefore yields null
        // here.
        if (info == null || info.getUserInfo() == null || info.getUserInfo().getStdStudents() == null || info.getUserInfo().getStdStudents().getSysID() == null) {
            return null;
        }
        return info.getUserInfo().getStdStudents();
    }

    public static StdTeachersVirtual getTeacher() {
        UserSettingInfo<TeacherDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
        }.getType());
        if (info == null || info.getUserInfo() == null || info.getUserInfo().getStdTeachers() == null || info.getUserInfo().getStdTeachers().getSysID() == null) {
            return null;
        }
        return info.getUserInfo().getStdTeachers();
    }

    public static CamTraineesVirtual getCamTrainees() {
        UserSettingInfo<CamTraineeDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<CamTraineeDetailsVirtual>>() {
        }.getType());
        // Same rule as getStudent: the trainee entity must be stored and carry a SysID to be
        // returned.
        if (info == null || info.getUserInfo() == null || info.getUserInfo().getCamTrainees() == null || info.getUserInfo().getCamTrainees().getSysID() == null) {
            return null;
        }
        return info.getUserInfo().getCamTrainees();
    }

    public static EduCommunityUsersVirtual getCommunityUser() {
        UserSettingInfo<CommunityUserDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<CommunityUserDetailsVirtual>>() {
        }.getType());
        if (info == null || info.getUserInfo() == null || info.getUserInfo().getEduCommunityUsers() == null || info.getUserInfo().getEduCommunityUsers().getSysID() == null) {
            return null;
        }
        return info.getUserInfo().getEduCommunityUsers();
    }

    /**
     * 保存当前用户信息
     *
     * @param user 用户信息
     */
    public static void saveCommunityUserInfo(EduCommunityUsersVirtual user) {
        // Keeps the rest of the stored community details and replaces only the community user
        // entity. Passing null leaves a record that getCommunityUser and getCommunitySysID both
        // report as absent.
        UserSettingInfo<CommunityUserDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<CommunityUserDetailsVirtual>>() {
        }.getType());
        if (info == null) {
            info = new UserSettingInfo<>();
        }
        if (info.getUserInfo() == null) {
            info.setUserInfo(new CommunityUserDetailsVirtual());
        }
        info.getUserInfo().setEduCommunityUsers(user);
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<CommunityUserDetailsVirtual>>() {
        }.getType(), info);
    }

    public static int getCommunitySysID() {
        UserSettingInfo<CommunityUserDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<CommunityUserDetailsVirtual>>() {
        }.getType());
        if (info == null || info.getUserInfo() == null || info.getUserInfo().getEduCommunityUsers() == null || info.getUserInfo().getEduCommunityUsers().getSysID() == null) {
            return 0;
        }
        // SysID is a nullable object that is checked above and unboxed here; every missing link
        // gives 0 instead, so 0 also means no community user is stored.
        return info.getUserInfo().getEduCommunityUsers().getSysID();
    }

    public static int getCamTraineesID() {
        UserSettingInfo<CamTraineeDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<CamTraineeDetailsVirtual>>() {
        }.getType());
        if (info == null || info.getUserInfo() == null || info.getUserInfo().getCamTrainees() == null || info.getUserInfo().getCamTrainees().getSysID() == null) {
            return 0;
        }
        return info.getUserInfo().getCamTrainees().getSysID();
    }

    public static int getStudentID() {
        UserSettingInfo<StudentDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
        }.getType());
        if (info == null || info.getUserInfo() == null || info.getUserInfo().getStdStudents() == null || info.getUserInfo().getStdStudents().getSysID() == null) {
            return 0;
        }
        return info.getUserInfo().getStdStudents().getSysID();
    }

    public static int getTeacherID() {
        UserSettingInfo<TeacherDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
        }.getType());
        if (info == null || info.getUserInfo() == null || info.getUserInfo().getStdTeachers() == null || info.getUserInfo().getStdTeachers().getSysID() == null) {
            return 0;
        }
        return info.getUserInfo().getStdTeachers().getSysID();
    }

    public static int getUserRefSysID() {
        // Dispatches on the stored user type to the matching role ID getter. Undefined, Admin and
        // any other value return 0, as does a role whose record is missing; for example, a stored
        // type of Teacher with no teacher record also gives 0.
        int curUserType = getUserType();
        if (curUserType == UserType.Teacher.value()) {
            return getTeacherID();
        } else if (curUserType == UserType.Student.value()) {
            return getStudentID();
        } else if (curUserType == UserType.CampaignTrainee.value()) {
            return getCamTraineesID();
        } else if (curUserType == UserType.Community.value()) {
            return getCommunitySysID();
        }
        return 0;
    }

    /**
     * Passes null for all five user records (general, student, teacher, campaign trainee,
     * community). SystemSettingInfo and the raw int entries are untouched, so the user type and
     * login flags stay as stored.
     */
    public static void clearUserDate() {
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<UserDetailsVirtual>>() {
        }.getType(), null);
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
        }.getType(), null);
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
        }.getType(), null);
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<CamTraineeDetailsVirtual>>() {
        }.getType(), null);
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<CommunityUserDetailsVirtual>>() {
        }.getType(), null);
    }

    public static UserSettingInfo<StudentDetailsVirtual> getStudentUseSettingInfo() {
        // Returns the whole stored student record, possibly null, without the SysID check that
        // getStudent applies.
        return SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
        }.getType());
    }

    public static UserSettingInfo<TeacherDetailsVirtual> getTeacherUseSettingInfo() {
        return SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
        }.getType());
    }

    public static <T extends UserDetailsVirtual> void setUserInfo(UserSettingInfo<T> info) {
        // T is erased at runtime, so the class of the details object decides which parameterised
        // type the record is saved under; the role classes are checked before the general one.
        Object details = info == null ? null : info.getUserInfo();
        Type type;
        if (details instanceof StudentDetailsVirtual) {
            type = new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
            }.getType();
        } else if (details instanceof TeacherDetailsVirtual) {
            type = new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
            }.getType();
        } else if (details instanceof CamTraineeDetailsVirtual) {
            type = new JSONTypeToken<UserSettingInfo<CamTraineeDetailsVirtual>>() {
            }.getType();
        } else if (details instanceof CommunityUserDetailsVirtual) {
            type = new JSONTypeToken<UserSettingInfo<CommunityUserDetailsVirtual>>() {
            }.getType();
        } else {
            // A null info, a null details object or a plain UserDetailsVirtual lands in the
            // general user slot, so setUserInfo(null) clears the general record only and leaves
            // role records in place.
            type = new JSONTypeToken<UserSettingInfo<UserDetailsVirtual>>() {
            }.getType();
        }
        SharedPreferencesHelper.SaveSharedPreferences(type, info);
    }

    public static void saveStudentDetails(StudentDetailsVirtual student) {
        UserSettingInfo<StudentDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
        }.getType());
        if (info == null) {
            info = new UserSettingInfo<>();
        }
        // Replaces the entire details object, including its student entity, and keeps the
        // wrapper's other fields; saveStudent, by contrast, swaps only the entity.
        info.setUserInfo(student);
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
        }.getType(), info);
    }

    public static void saveTeacherDetails(TeacherDetailsVirtual teacher) {
        UserSettingInfo<TeacherDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
        }.getType());
        if (info == null) {
            info = new UserSettingInfo<>();
        }
        // Same replacement as saveStudentDetails, applied to the teacher record.
        info.setUserInfo(teacher);
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
        }.getType(), info);
    }

    public static void saveCamTraineeDetails(CamTraineeDetailsVirtual trainee) {
        UserSettingInfo<CamTraineeDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<CamTraineeDetailsVirtual>>() {
        }.getType());
        if (info == null) {
            info = new UserSettingInfo<>();
        }
        info.setUserInfo(trainee);
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<CamTraineeDetailsVirtual>>() {
        }.getType(), info);
    }

    public static void saveStudent(StdStudentsVirtual student) {
        UserSettingInfo<StudentDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
        }.getType());
        if (info == null) {
            info = new UserSettingInfo<>();
        }
        if (info.getUserInfo() == null) {
            info.setUserInfo(new StudentDetailsVirtual());
        }
        // Only the student entity changes: other parts of the stored StudentDetailsVirtual are
        // kept, and a missing wrapper or details object is created first.
        info.getUserInfo().setStdStudents(student);
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
        }.getType(), info);
    }

    public static int getUserID() {
        UserSettingInfo<UserDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<UserDetailsVirtual>>() {
        }.getType());
        // Unlike getUserInfo, this requires a SysID; a general user stored without one gives 0.
        if (info == null || info.getUserInfo() == null || info.getUserInfo().getStdUsers() == null || info.getUserInfo().getStdUsers().getSysID() == null) {
            return 0;
        }
        return info.getUserInfo().getStdUsers().getSysID();
    }

    public static StdUsersVirtual getUserInfo() {
        UserSettingInfo<UserDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<UserDetailsVirtual>>() {
        }.getType());
        // Returns the StdUsers entity even when its SysID is null, so a record created only by
        // saveImageFile is returned here while getUserID still gives 0.
        if (info == null || info.getUserInfo() == null) {
            return null;
        }
        return info.getUserInfo().getStdUsers();
    }

    public static String getUserName() {
        int userType = getUserType();
        // Starts empty so a missing role record gives an empty string, but a stored entity with a
        // null name makes the result null.
        String userName = "";
        if (userType == UserType.Student.value()) {
            StdStudentsVirtual userInfo = getStudent();
            if (userInfo != null) {
                userName = userInfo.getStudentName();
            }
        } else if (userType == UserType.Teacher.value()) {
            StdTeachersVirtual userInfo = PreferencesUtils.getTeacher();
            if (userInfo != null) {
                userName = userInfo.getTeacherName();
            }
        } else if (userType == UserType.CampaignTrainee.value()) {
            CamTraineesVirtual userInfo = PreferencesUtils.getCamTrainees();
            if (userInfo != null)
                userName = userInfo.getTraineeName();
        } else if (userType == UserType.Community.value()) {
            EduCommunityUsersVirtual userInfo = PreferencesUtils.getCommunityUser();
            if (userInfo != null)
                userName = userInfo.getUserName();
        } else {
            // Reached for Admin, Undefined and any other type, all of which read the real name
            // from the general user record rather than a role record.
            StdUsersVirtual userInfo = getUserInfo();
            if (userInfo != null) {
                userName = userInfo.getRealName();
            }
        }

        return userName;
    }

    public static String getStaffNo() {
        int userType = getUserType();
        // There is no catch-all branch here, unlike getUserName: for Undefined or any type outside
        // the five listed, the result stays empty.
        String staffNo = "";
        if (userType == UserType.Student.value()) {
            StdStudentsVirtual userInfo = getStudent();
            if (userInfo != null)
                staffNo = userInfo.getStudentNo();
        } else if (userType == UserType.Teacher.value()) {
            StdTeachersVirtual userInfo = PreferencesUtils.getTeacher();

            if (userInfo != null)
                staffNo = userInfo.getStaffNo();
        } else if (userType == UserType.CampaignTrainee.value()) {
            CamTraineesVirtual userInfo = PreferencesUtils.getCamTrainees();
            if (userInfo != null)
                staffNo = userInfo.getTraineeNo();
        } else if (userType == UserType.Community.value()) {
            EduCommunityUsersVirtual userInfo = PreferencesUtils.getCommunityUser();
            if (userInfo != null)
                staffNo = userInfo.getUserAccount();
        } else if (userType == UserType.Admin.value()) {
            StdUsersVirtual userInfo = getUserInfo();
            if (userInfo != null)
                staffNo = userInfo.getAccount();
        }
        return staffNo;
    }

    public static String getStudentMobile() {
        // Returns null rather than an empty string when no student with a SysID is stored, unlike
        // the name and number getters.
        StdStudentsVirtual userInfo = getStudent();
        if (userInfo != null) {
            return userInfo.getMobile();
        }
        return null;
    }

    public static void saveStudentMobile(String mobile) {
        UserSettingInfo<StudentDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
        }.getType());
        if (info == null) {
            info = new UserSettingInfo<>();
        }
        if (info.getUserInfo() == null) {
            info.setUserInfo(new StudentDetailsVirtual());
        }
        // Creates each missing level down to the student entity so the mobile can always be
        // written. An entity created here has no SysID, so getStudentMobile still returns null
        // until a student with an ID is saved.
        if (info.getUserInfo().getStdStudents() == null) {
            info.getUserInfo().setStdStudents(new StdStudentsVirtual());
        }
        info.getUserInfo().getStdStudents().setMobile(mobile);
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
        }.getType(), info);
    }

    public static String getImageFile() {
        int userType = getUserType();
        String imageFile = "";
        if (userType == UserType.Student.value()) {
            StdStudentsVirtual userInfo = getStudent();

            if (userInfo != null)
                imageFile = userInfo.getImageFile();
        } else if (userType == UserType.Teacher.value()) {
            StdTeachersVirtual userInfo = PreferencesUtils.getTeacher();
            if (userInfo != null)
                imageFile = userInfo.getImageFile();
        } else if (userType == UserType.CampaignTrainee.value()) {
            CamTraineesVirtual userInfo = PreferencesUtils.getCamTrainees();
            if (userInfo != null)
                imageFile = userInfo.getImageFile();
        } else if (userType == UserType.Community.value()) {
            EduCommunityUsersVirtual userInfo = PreferencesUtils.getCommunityUser();
            if (userInfo != null)
                imageFile = userInfo.getImageFile();
        } else if (userType == UserType.Admin.value()) {
            StdUsersVirtual userInfo = getUserInfo();
            if (userInfo != null)
                imageFile = userInfo.getImageFile();
        }
        // Falls back to the general user record whenever the role lookup gave null or an empty
        // string, including Undefined and unmatched types where no branch ran. For example, a
        // teacher with no own image but a general record holding one gets that one; a teacher with
        // an own image never sees the general image.
        if (TextUtils.isEmpty(imageFile)) {
            StdUsersVirtual userInfo = getUserInfo();
            if (userInfo != null)
                imageFile = userInfo.getImageFile();
        }
        return imageFile;
    }

    public static void saveImageFile(String imageFile) {
        UserSettingInfo<UserDetailsVirtual> info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<UserDetailsVirtual>>() {
        }.getType());
        if (info == null) {
            info = new UserSettingInfo<>();
        }
        if (info.getUserInfo() == null) {
            info.setUserInfo(new UserDetailsVirtual());
        }
        if (info.getUserInfo().getStdUsers() == null) {
            info.getUserInfo().setStdUsers(new StdUsersVirtual());
        }
        // Writes only the general user's image, creating missing levels. Because getImageFile
        // prefers the role image, the value saved here is returned only when the role entity's
        // image is empty.
        info.getUserInfo().getStdUsers().setImageFile(imageFile);
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<UserDetailsVirtual>>() {
        }.getType(), info);
    }

    /**
     * Sets the image on the current role's entity taken from the role getter, then writes that
     * entity back into its role record. Only Student, Teacher and Community types are handled; any
     * other type writes nothing.
     */
    public static void saveImageFileBak(String imageFile) {
        // Declared with the raw type so one variable can hold the student, teacher or community
        // record; the casts in each branch recover the concrete details class.
        UserSettingInfo info;
        int userType = getUserType();
        if (userType == UserType.Student.value()) {
            StdStudentsVirtual userInfo = getStudent();
            userInfo.setImageFile(imageFile);
            info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
            }.getType());
            if (info == null) {
                info = new UserSettingInfo<StudentDetailsVirtual>();
            }
            ((StudentDetailsVirtual) info.getUserInfo()).setStdStudents(userInfo);
            SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
            }.getType(), info);
        } else if (userType == UserType.Teacher.value()) {
            StdTeachersVirtual userInfo = PreferencesUtils.getTeacher();
            userInfo.setImageFile(imageFile);
            info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
            }.getType());
            if (info == null) {
                info = new UserSettingInfo<TeacherDetailsVirtual>();
            }
            ((TeacherDetailsVirtual) info.getUserInfo()).setStdTeachers(userInfo);
            SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
            }.getType(), info);
        } else if (UserType.Community.value() == userType) {
            EduCommunityUsersVirtual userInfo = PreferencesUtils.getCommunityUser();
            userInfo.setImageFile(imageFile);
            info = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<CommunityUserDetailsVirtual>>() {
            }.getType());
            if (info == null) {
                info = new UserSettingInfo<CommunityUserDetailsVirtual>();
            }
            ((CommunityUserDetailsVirtual) info.getUserInfo()).setEduCommunityUsers(userInfo);
            SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<CommunityUserDetailsVirtual>>() {
            }.getType(), info);
        }
    }
}
