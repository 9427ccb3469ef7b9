/*
 * Decides whether a student must upload a learning-certificate photo before a schedule's video can
 * play, and reports the outcome through OnActionListener. The constructor copies the schedule's
 * certificate settings and the student's sign-in log. setting() applies the in-class rules for
 * play type 3 or the after-class rules for play type 1, and then either reports at once or shows a
 * bottom popup. The caller then passes the photo path to startUploadFile, which compresses the
 * image, uploads it with TaskUploadLearningCertificateFile and reports the result. A listener must
 * be set through setting() or setOnActionListener before the upload finishes, or the result is
 * dropped.
 */
package fenlatro.oep.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

import top.zibin.luban.OnCompressListener;

import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskUploadLearningCertificateFile;
import fenlatro.oep.view.popup.BottomMenuPopup;

public class ClassLearningCertificateUtils {
    private final Context mContext;
    private final EduCurriculumScheduleVirtual schedule;
    private final int mUserType;
    private final int mUserRefSysID;
    private final int mStudentID;
    private final int mPlayType;
    private final int mUserID;
    private final int mPlayState;
    private final boolean mCurrentSemester;

    private final EduStudentLearnToSignInLogsVirtual mSignInLogs;

    /**
     * These fields keep their defaults (0 or null) when the schedule is null, so every need* check
     * then returns false.
     */
    private int mScheduleID;
    private String mInClassLearningCertificateType;
    private String mAfterClassLearningCertificateType;
    private String mCertificateTypeName;
    private OnActionListener mOnActionListener;
    private BottomMenuPopup mBottomMenuPopup;
    private final BaseActivity mActivity;
    private TaskCallBack<Boolean> mUploadFileCallBack;
    /**
     * This is boxed because the schedule may not supply the flag;
     * needUploadOneOfInOrAfterClassLearningCertificate reads null as false.
     */
    private Boolean mIsOneOfInOrAfterClassLearningCertificate;

    public ClassLearningCertificateUtils(Context context, EduStudentLearnToSignInLogsVirtual signInLogs,
                                         int userID, int userType, int userRefSysID, int studentID,
                                         EduCurriculumScheduleVirtual schedule, int playType, int playState,
                                         boolean currentSemester) {
        this.mContext = context;
        this.mStudentID = studentID;
        this.mUserType = userType;
        this.mUserRefSysID = userRefSysID;
        this.schedule = schedule;
        this.mPlayType = playType;
        this.mUserID = userID;
        this.mPlayState = playState;
        this.mCurrentSemester = currentSemester;
        this.mSignInLogs = signInLogs;

        // When the context is not a BaseActivity, mActivity is null and the loading-dialog helpers
        // do nothing.
        if (mContext instanceof BaseActivity) {
            mActivity = (BaseActivity) mContext;
        } else {
            mActivity = null;
        }
        if (schedule != null) {
            this.mScheduleID = schedule.getSysID();
            this.mInClassLearningCertificateType = schedule.getCourseLiveInClassLearningCertificateTypePickListKeyItem();
            this.mAfterClassLearningCertificateType = schedule.getCourseLiveAfterClassLearningCertificateTypePickListKeyItem();
            this.mIsOneOfInOrAfterClassLearningCertificate = schedule.getCourseLiveIsOneOfInOrAfterClassLearningCertificate();
        }
    }

    /**
     * 获取课程自设置信息
     */
    public void setting(OnActionListener listener) {
        mOnActionListener = listener;
        // Reports (false, false), meaning no certificate step is needed, when there is no
        // schedule, or when the schedule is outside the current semester and is not of the
        // Campaign type. Campaign schedules are checked even outside the current semester.
        if (schedule == null || (!mCurrentSemester &&
                !CurriculumScheduleTypeKeyItem.Campaign.value().equals(schedule.getCurriculumScheduleTypeKeyItem()))) {
            callOnActionListener(false, false);
            return;
        }
        // 直播 3，点播 1
        if (mPlayType == 3) {
            // The label passed to the listener is the in-class type name, or a fixed default text
            // when that name is empty.
            mCertificateTypeName = !TextUtils.isEmpty(schedule.getCourseLiveInClassLearningCertificateTypeName())
                    ? schedule.getCourseLiveInClassLearningCertificateTypeName() : "\u4e0a\u4f20\u51ed\u8bc1";
            /*1.学习中学习凭证、学习后学习凭证都存在
            2. 学习中学习凭证和学习后学习凭证,学生至少完成一个；学生未完成学习中学习凭证和学习后学习凭证任意一个
            3. 学生已完成学习中学习凭证或已完成学习后学习凭证*/
            if (needInClassLearnCertificate() && needAfterClassLearnCertificate()) {
                if (needUploadOneOfInOrAfterClassLearningCertificate()) {
                    if (alreadyUploadInClassLearnCertificate() || alreadyUploadAfterClassLearnCertificate()) {
                        //3. 已完成任意一个开始播放
                        callOnActionListener(false, false);
                    } else {
                        //2. 没完成任意学习中、学习后的，必须完成学习中上传才能播放
                        startUploadClassLearnCertificate(mInClassLearningCertificateType);
                    }
                } else {
                    //2. 学习中进入既需要上传考勤又需要上传学习凭证
                    if (needUploadInClassLearnCertificate()) {
                        //弹窗上传学习中登录照片
                        startUploadClassLearnCertificate(mInClassLearningCertificateType);
                    } else {
                        //已上传可以播放
                        callOnActionListener(false, false);
                    }
                }
            } else {
                //1. 不需要同时上传学习中和学习后凭证的逻辑
                if (needUploadInClassLearnCertificate()) {
                    //弹窗上传学习中登录照片
                    startUploadClassLearnCertificate(mInClassLearningCertificateType);
                } else {
                    //已上传可以播放
                    callOnActionListener(false, false);
                }
            }
        } else if (mPlayType == 1) {
            mCertificateTypeName = !TextUtils.isEmpty(schedule.getCourseLiveAfterClassLearningCertificateTypeName())
                    ? schedule.getCourseLiveAfterClassLearningCertificateTypeName() : "\u4e0a\u4f20\u51ed\u8bc1";
            //上传学习后学习凭证
            if (needInClassLearnCertificate() && needAfterClassLearnCertificate()) {
                if (needUploadOneOfInOrAfterClassLearningCertificate()) {
                    if (alreadyUploadInClassLearnCertificate() || alreadyUploadAfterClassLearnCertificate()) {
                        //3. 已完成任意一个开始播放
                        callOnActionListener(false, false);
                    } else {
                        //2. 没完成任意学习中、学习后的，必须完成学习后上传才能播放
                        startUploadClassLearnCertificate(mAfterClassLearningCertificateType);
                    }
                } else {
                    //2. 学习后进入既需要上传考勤又需要上传学习凭证
                    if (needUploadAfterClassLearnCertificate()) {
                        //弹窗上传学习后登录照片
                        startUploadClassLearnCertificate(mAfterClassLearningCertificateType);
                    } else {
                        //已上传可以播放
                        callOnActionListener(false, false);
                    }
                }
            } else {
                //1. 不需要同时上传学习中和学习后凭证的逻辑
                if (needUploadAfterClassLearnCertificate()) {
                    //弹窗上传学习后登录照片
                    startUploadClassLearnCertificate(mAfterClassLearningCertificateType);
                } else {
                    //已上传可以播放
                    callOnActionListener(false, false);
                }
            }
        }
    }

    /**
     * 上传凭证完成后才能播放
     */
    private void startUploadClassLearnCertificate(String keyItems) {
        // For key items "2", "3" and "4" nothing is shown. Any other value, such as "1", opens the
        // photo popup. The listener is not called from here in either case, so a result arrives
        // only after an upload.
        switch (keyItems) {
            case "2":
            case "3":
            case "4":
                // 这些凭证类型不弹出拍照窗口
                break;
            default:
                showBottomMenuPopup();
                break;
        }
    }

    /**
     * 弹窗是否显示
     */
    public boolean isShowingPopup() {
        // This is false until showBottomMenuPopup has created the popup at least once.
        return mBottomMenuPopup != null && mBottomMenuPopup.isShowing();
    }

    /**
     * 显示弹窗
     */
    public void showBottomMenuPopup() {
        // Only an Activity context has a window, so nothing happens for other contexts. Posting to
        // the decor view runs the popup code on the UI thread after the pending view work. The
        // popup is built once and reused on later calls.
        if (mContext instanceof Activity) {
            View view = ((Activity) mContext).getWindow().getDecorView();
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (mBottomMenuPopup == null) {
                        mBottomMenuPopup = new BottomMenuPopup("\u5f00\u59cb\u62cd\u7167\u9a8c\u8bc1")
                                .setContext(mContext)
                                .apply();
                    }
                    mBottomMenuPopup.showPopup(view);
                }
            });
        }
    }

    /**
     * 关闭弹窗
     */
    public void dismissBottomMenuPopup() {
        if (mBottomMenuPopup != null) {
            mBottomMenuPopup.dismiss();
        }
    }


    /**
     * Call this with the captured photo's path. The compressed file reaches onCompressListener,
     * which starts the upload.
     */
    public void startUploadFile(String photoFile) {
        PhotoUtils.compressImg(mContext, photoFile, onCompressListener);
    }

    /**
     * 回调操作结果
     */
    private void callOnActionListener(boolean setting, boolean updated) {
        if (null != mOnActionListener) {
            mOnActionListener.onAction(setting, updated, mCertificateTypeName);
        }
    }

    private void uploadFile(File file) {
        // Each upload gets a new task, but the callback is created once and shared by later
        // uploads.
        TaskUploadLearningCertificateFile mTaskUploadLearningCertificateFile = new TaskUploadLearningCertificateFile(mSignInLogs, mUserID, mUserType,
                mUserRefSysID, mStudentID, mScheduleID, mPlayType, file);
        if (mUploadFileCallBack == null) {
            mUploadFileCallBack = new TaskCallBack<Boolean>() {
                @Override
                public void onResponse(Boolean result) {
                    dismissLoadingDialog();
                    // A null result counts as a failure. The cached images are cleared only after
                    // a successful upload.
                    if (result != null && result) {
                        PhotoUtils.clearImageCache(mContext);
                        // 开始播放
                        callOnActionListener(true, true);
                    } else {
                        // 更新学习记录失败，暂不允许播放视频
                        callOnActionListener(true, false);
                    }
                }

                @Override
                public void onFail() {
                    dismissLoadingDialog();
                    callOnActionListener(true, false);
                }
            };
        }
        mTaskUploadLearningCertificateFile.setCallBack(mUploadFileCallBack);
        mTaskUploadLearningCertificateFile.execute();
    }

    /**
     * 图片压缩回调
     */
    private OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            // The loading dialog opens before the null check, so the null-file path has to dismiss
            // it again before reporting failure.
            showLoadingDialog("\u4e0a\u4f20\u51ed\u8bc1\u4e2d\u2026\u2026");
            if (file != null) {
                uploadFile(file);
            } else {
                dismissLoadingDialog();
                callOnActionListener(true, false);
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissLoadingDialog();
            callOnActionListener(true, false);
        }
    };

    private void showLoadingDialog(String message) {
        if (null != mActivity) {
            mActivity.showLoadingDialog(message);
        }
    }

    private void dismissLoadingDialog() {
        if (null != mActivity) {
            mActivity.dismissLoadingDialog();
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        mOnActionListener = listener;
    }

    /**
     * 凭证处理结果回调
     */
    public interface OnActionListener {
        void onAction(boolean setting, boolean updated, String message);
    }

    /**
     * 是否需要学习中学习凭证
     */
    public boolean needInClassLearnCertificate() {
        // An empty key item or "0" means the in-class certificate is not required. "1" or any
        // higher number means it is.
        return !TextUtils.isEmpty(mInClassLearningCertificateType) && Integer.valueOf(mInClassLearningCertificateType) > 0;
    }

    /**
     * 是否需要上传学习中学习凭证
     */
    public boolean needUploadInClassLearnCertificate() {
        return needInClassLearnCertificate() && !alreadyUploadInClassLearnCertificate();
    }

    /**
     * 是否需要上传学习后学习凭证
     */
    public boolean needUploadAfterClassLearnCertificate() {
        return needAfterClassLearnCertificate() && !alreadyUploadAfterClassLearnCertificate();
    }

    /**
     * 是否需要学习后学习凭证
     */
    public boolean needAfterClassLearnCertificate() {
        return !TextUtils.isEmpty(mAfterClassLearningCertificateType) && Integer.valueOf(mAfterClassLearningCertificateType) > 0;
    }

    /**
     * 是否只需完成学习中、学习后凭证之一
     */
    public boolean needUploadOneOfInOrAfterClassLearningCertificate() {
        // A null flag gives false.
        return mIsOneOfInOrAfterClassLearningCertificate != null && mIsOneOfInOrAfterClassLearningCertificate;
    }

    /**
     * 是否已上传【学习中学习凭证】
     */
    public boolean alreadyUploadInClassLearnCertificate() {
        // This reads the sign-in log captured at construction. A successful upload made through
        // this object does not change the log here.
        return null != mSignInLogs && !TextUtils.isEmpty(mSignInLogs.getInClassLearningCertificateFilePath());
    }

    /**
     * 是否已上传【学习后学习凭证】
     */
    public boolean alreadyUploadAfterClassLearnCertificate() {
        return null != mSignInLogs && !TextUtils.isEmpty(mSignInLogs.getAfterClassLearningCertificateFilePath());
    }

}
