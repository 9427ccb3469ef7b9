/*
 * Keeps this device's push registration (the push SDK's PushAgent) in step with the signed-in user
 * and with the notification switch held in SystemSettingInfo in shared preferences. A single
 * lazily created instance wraps the agent, and the public setters chain asynchronous SDK callbacks
 * in a fixed order. That order is: delete every current tag, read the saved login record, set one
 * alias, store that alias locally, then add the prefix tags. Each alias the SDK accepts is
 * appended to SystemSettingInfo so that deleteAllAliasAndTag can later remove them. Enabling or
 * disabling push saves the exam-notice flag, but only after the SDK reports success.
 */
package fenlatro.oep.utils;

import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.ArrayList;
import java.util.List;

import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.entity.CamTraineeDetailsVirtual;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.PushDeviceTokenAliasInfo;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;

public class PushUtils {

    public static final String TAG = "PushUtils";
    /**
     * Built once from the application context in the constructor, then shared by every method for
     * alias, tag and enable/disable calls.
     */
    private PushAgent mPushAgent;

    private static PushUtils theInstance = null;
    private static Object objInstanceLocker = new Object();

    private PushUtils() {
        mPushAgent = PushAgent.getInstance(MyApplication.getContext());
    }

    /**
     * Double-checked locking: the null test outside the lock skips synchronisation once the
     * instance exists, and the test inside stops two racing threads from each building one.
     */
    public static PushUtils getInstance() {
        if (theInstance == null) {
            synchronized (objInstanceLocker) {
                if (theInstance == null) {
                    theInstance = new PushUtils();
                }
            }
        }
        return theInstance;
    }


    /**
     * Returns null when no SystemSettingInfo has been saved yet, and may also return null when
     * settings exist but no alias was ever stored.
     */
    public ArrayList<PushDeviceTokenAliasInfo> getAliasInfo() {
        SystemSettingInfo systemSettingInfo = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        if (systemSettingInfo != null) {
            return systemSettingInfo.getPushDeviceTokenAliases();
        }
        return null;
    }

    //关闭推送
    public void setPushDisable() {
        // disable works asynchronously, so the stored exam-notice flag changes only when onSuccess
        // runs; after a failure the saved flag is left as it was.
        mPushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                Logger.getInstance().i(TAG, "关闭推送Success");
                saveIsNotifyExamNoticeToFile(false);
            }

            @Override
            public void onFailure(String s, String s1) {
                Logger.getInstance().i(TAG, "关闭推送Fail" + s1);
            }
        });
    }

    //开启推送
    public void setPushEnable() {
        // Mirrors setPushDisable: true is written to preferences only after the SDK confirms, and
        // nothing is saved on failure.
        mPushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "开启推送onSuccess");
                saveIsNotifyExamNoticeToFile(true);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.i(TAG, "开启推送onFailure");
            }
        });
    }

    /**
     * Reads and rewrites the whole SystemSettingInfo object, so its other fields, such as the
     * alias list, survive; a fresh object is created only when nothing was saved before.
     */
    private Boolean saveIsNotifyExamNoticeToFile(Boolean mIsNotifyExamNotice) {
        SystemSettingInfo systemSettingInfo = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        if (systemSettingInfo == null)
            systemSettingInfo = new SystemSettingInfo();
        systemSettingInfo.setIsNotifyExamNotice(mIsNotifyExamNotice);
        return SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, systemSettingInfo);
    }

    /**
     * Null input is rejected with false before preferences are touched; otherwise the info is
     * appended to the saved alias list and the save result is returned.
     */
    private Boolean savePushAliasToFile(PushDeviceTokenAliasInfo mInfo) {
        if (mInfo == null) return false;

        SystemSettingInfo systemSettingInfo = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        if (systemSettingInfo == null)
            systemSettingInfo = new SystemSettingInfo();

        ArrayList<PushDeviceTokenAliasInfo> mLogInInfo = systemSettingInfo.getPushDeviceTokenAliases();
        if (mLogInInfo == null) {
            mLogInInfo = new ArrayList<>();
        }
        // There is no check for an existing equal entry, so setting the same alias twice stores it
        // twice, and deleteAllAlias then sends one delete per stored copy.
        mLogInInfo.add(mInfo);
        systemSettingInfo.setPushDeviceTokenAliases(mLogInInfo);
        return SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, systemSettingInfo);
    }


    private void addTag(String... tags) {
        addTag(null, tags);
    }

    private void addTag(TagManager.TCallBack callBack, String... tags) {
        for (String s : tags) {
            Log.i(TAG, "addTag:" + s);
        }

        // The wrapper callback always logs the outcome and then forwards both the flag and the
        // result to the caller's callback when one was given.
        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {
                if (b) {
                    Log.i(TAG, "addTag success");
                } else {
                    Log.i(TAG, "addTag fail");
                }

                if (callBack != null) {
                    callBack.onMessage(b, result);
                }
            }
        }, tags);
    }

    private void deleteTags(String... tags) {
        deleteTags(null, tags);
    }

    private void deleteTags(TagManager.TCallBack callBack, String... tags) {
        // Unlike addTag, the outcome is not logged here; it only reaches the caller's callback, if
        // there is one.
        mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {
                if (callBack != null) {
                    callBack.onMessage(b, result);
                }
            }
        }, tags);
    }

    private void deleteAllTags() {
        deleteAllTags(null);
    }

    /**
     * Clearing takes two asynchronous steps, getTags followed by deleteTags, so the caller's
     * callback fires only after the delete request returns; the role setters rely on this so that
     * new tags are added after old ones are gone.
     */
    private void deleteAllTags(TagManager.TCallBack callBack) {
        mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean b, List<String> list) {
                // Every tag the server listed is passed back as varargs for deletion; the success
                // flag from getTags is not checked first.
                deleteTags(callBack, list.toArray(new String[0]));
            }
        });

    }

    /**
     * 设置推送学生的Alias 和 Tag
     *
     * @param tagPrefix 标签前缀
     */
    public void setStudentAliasAndTag(String tagPrefix) {
        // The callback runs whether or not the tag deletion succeeded, because b is never checked,
        // so an alias is still attempted after a failed clear.
        deleteAllTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {
                Log.i(TAG, "setStudentAliasAndTag:" + tagPrefix);
                final UserSettingInfo<StudentDetailsVirtual> mLogInInfo = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
                }.getType());
                //Student的StudentNo设置为别名
                if (mLogInInfo != null && mLogInInfo.getUserInfo() != null && mLogInInfo.getUserInfo().getStdStudents() != null
                        && mLogInInfo.getUserInfo().getStdStudents().getSysID() != null) {
                    String studentNo = mLogInInfo.getUserInfo().getStdStudents().getStudentNo();
                    String classCode = null;
                    if (mLogInInfo.getUserInfo().getEduClasses() != null) {
                        // The loop does not break, so the last active class wins: for classes A
                        // (active), B (inactive) and C (active), classCode ends as C's code.
                        for (EduClassesVirtual item : mLogInInfo.getUserInfo().getEduClasses()) {
                            if (item.getStudentsInClassActive()) {
                                classCode = item.getClassCode();
                            }
                        }
                    }

                    final String ClassCode = classCode;
                    //1、StudentNo设置为别名
                    setAlias(studentNo, "StudentNo", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {
                            //2、TagPrefix、Prefix_Student、Prefix_ClassCode设置为标签
                            String schoolIDTag = tagPrefix;  //TagPrefix
                            String studentIDTag = tagPrefix + "_Student";  //Prefix_Student
                            if (!TextUtils.isEmpty(ClassCode)) {
                                // With tagPrefix "S1" and class code "C7", the tags become "S1",
                                // "S1_Student" and "S1_C7"; without an active class only the first
                                // two are added.
                                String classIDTag = new StringBuffer().append(tagPrefix).append("_").append(ClassCode).toString();  //Prefix_ClassCode
                                addTag(schoolIDTag, studentIDTag, classIDTag);
                            } else {
                                addTag(schoolIDTag, studentIDTag);
                            }
                        }
                    });
                } else {
                    // This branch is reached when the saved student record, or its SysID, is
                    // missing.
                    Log.i(TAG, "Student Alias fail ");
                }
            }
        });

    }


    /**
     * 设置推送教师的Alias 和 Tag
     *
     * @param tagPrefix 标签前缀
     */
    public void setTeacherAliasAndTag(String tagPrefix) {
        // Same chain as the student setter, with no class tag; the alias comes from StaffNo and
        // uses the type "TeacherNo".
        deleteAllTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean b, ITagManager.Result result) {
                Log.i(TAG, "setTeacherAliasAndTag:" + tagPrefix);
                final UserSettingInfo<TeacherDetailsVirtual> mLogInInfo = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
                }.getType());
                //Teacher的StaffNo设置为别名
                if (mLogInInfo != null && mLogInInfo.getUserInfo() != null && mLogInInfo.getUserInfo().getStdTeachers() != null
                        && mLogInInfo.getUserInfo().getStdTeachers().getSysID() != null) {
                    String staffNo = mLogInInfo.getUserInfo().getStdTeachers().getStaffNo();

                    //1、StaffNo设置为别名
                    setAlias(staffNo, "TeacherNo", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {
                            //2、TagPrefix、Prefix_Teacher设置为标签
                            String schoolIDTag = tagPrefix; //TagPrefix
                            String teacherIDTag = tagPrefix + "_Teacher";  //Prefix_Teacher
                            addTag(schoolIDTag, teacherIDTag);
                        }
                    });
                }
            }
        });
    }


    /**
     * 设置推送招生学员的Alias 和 Tag
     *
     * @param tagPrefix 标签前缀
     */
    public void setCamTraineesAliasAndTag(String tagPrefix) {
        // Same chain again, in lambda form: once tags are cleared, the trainee's TraineeNo becomes
        // the alias and the prefix tags are added.
        deleteAllTags((b, result) -> {
                Log.i(TAG, "setCamTraineesAliasAndTag:" + tagPrefix);
                final UserSettingInfo<CamTraineeDetailsVirtual> mLogInInfo = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<CamTraineeDetailsVirtual>>() {
                }.getType());
                //CamTrainee的TraineeNo设置为别名
                if (mLogInInfo != null && mLogInInfo.getUserInfo() != null && mLogInInfo.getUserInfo().getCamTrainees() != null
                        && mLogInInfo.getUserInfo().getCamTrainees().getSysID() != null) {
                    String traineeNo = mLogInInfo.getUserInfo().getCamTrainees().getTraineeNo();

                    //1、traineeNo设置为别名
                    setAlias(traineeNo, "CampaignTraineeNo", (b1, s) -> {
                        //2、TagPrefix、Prefix_CampaignTrainee设置为标签
                        String schoolIDTag = tagPrefix;  //TagPrefix
                        // For prefix "S1" the tags added are "S1" and "S1_CampaignTrainee".
                        String studentIDTag = tagPrefix + "_CampaignTrainee";  //Prefix_CampaignTrainee
                        addTag(schoolIDTag, studentIDTag);
                    });
                }
        });
    }


    //删除别名和标签
    public void deleteAllAliasAndTag() {
        // Both calls start asynchronous work and return at once, so the tag deletion and the alias
        // deletions may finish in either order.
        deleteAllTags();//删除全部标签
        deleteAllAlias();//删除全部别名
    }

    private void deleteAllAlias() {
        SystemSettingInfo systemSettingInfo = SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        // Ends up null whenever either the settings object or its alias list is absent, so the
        // loop below is skipped.
        ArrayList<PushDeviceTokenAliasInfo> mLogInInfo = systemSettingInfo != null && systemSettingInfo.getPushDeviceTokenAliases() != null
                ? systemSettingInfo.getPushDeviceTokenAliases() : null;

        if (mLogInInfo != null && mLogInInfo.size() > 0) {
            for (PushDeviceTokenAliasInfo mInfo : mLogInInfo) {
                if (mInfo != null) {
                    String pushAliasID = mInfo.getAlias();
                    String pushAliasType = mInfo.getAliasType();
                    // Each delete is sent with the alias and type recorded when it was set; the
                    // callback only logs, so a failed remote delete is not retried and still gets
                    // removed locally.
                    mPushAgent.deleteAlias(pushAliasID, pushAliasType, new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {
                            Logger.getInstance().i(TAG, "push remove Alias：" + pushAliasType + ":" + pushAliasID + "--" + b + "---");
                        }
                    });
                }
            }
            // The list is cleared in place, and the stored field is then set to null below, so a
            // later getAliasInfo returns null.
            mLogInInfo.clear();
        }

        //清空别名之后保存
        if (systemSettingInfo != null) {
            // The save happens only if a settings object exists; with no saved settings there is
            // nothing to write back.
            systemSettingInfo.setPushDeviceTokenAliases(null);
            SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, systemSettingInfo);
        }
    }

    /**
     * This works like setAlias but calls the SDK's addAlias. It records the alias locally and
     * calls back only on success, so a failure never reaches the caller.
     */
    private void addAlias(String Alias, String AliasType, UTrack.ICallBack callBack) {
        mPushAgent.addAlias(Alias, AliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Logger.getInstance().i(TAG, "push add Alias：" + AliasType + ":" + Alias + "--" + isSuccess + "---");
                if (isSuccess) {
                    PushDeviceTokenAliasInfo info = new PushDeviceTokenAliasInfo();
                    info.setAlias(Alias);
                    info.setAliasType(AliasType);
                    savePushAliasToFile(info);

                    if (callBack != null) {
                        callBack.onMessage(isSuccess, message);
                    }
                }
            }
        });

    }

    /**
     * The alias is saved through savePushAliasToFile before the caller's callback runs; on failure
     * the caller hears nothing and no entry is stored.
     */
    private void setAlias(String Alias, String AliasType, UTrack.ICallBack callBack) {
        mPushAgent.setAlias(Alias, AliasType, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Logger.getInstance().i(TAG, "push add Alias：" + AliasType + ":" + Alias + "--" + isSuccess + "---");
                if (isSuccess) {
                    PushDeviceTokenAliasInfo info = new PushDeviceTokenAliasInfo();
                    info.setAlias(Alias);
                    info.setAliasType(AliasType);
                    savePushAliasToFile(info);

                    if (callBack != null) {
                        callBack.onMessage(isSuccess, message);
                    }
                }
            }
        });

    }

}
