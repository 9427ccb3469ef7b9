/*
 * Runs repeating learning-verification dialogs during playback. setting() reads the verification
 * type and interval for live (3) or on-demand (1) play from the schedule. It builds a picture or
 * number dialog with a 60-second timeout and hands it to a DialogTimerHelper, which shows the
 * dialog on that interval. resetTimer, isPolling and stopWatchLiveTimerDialog pass through to the
 * helper, and stopping drops the helper.
 */
package fenlatro.oep.utils;

import android.content.Context;
import android.text.TextUtils;

import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.view.dialog.BaseTimerDialog;
import fenlatro.oep.view.dialog.NumVerifyTimerDialog;
import fenlatro.oep.view.dialog.PictureVerifyTimerDialog;

public class ClassLearningVerificationUtils {
    private final Context mContext;
    private BaseTimerDialog.OnDialogCloseTypeListener onDialogCloseTypeListener;
    private final int mPlayType;// 点播 1 直播 3
    private final EduCurriculumScheduleVirtual mEduCourseLiveSetting;
    private DialogTimerHelper watchLiveTimerDialogHelper;

    public ClassLearningVerificationUtils(Context context, int playType, BaseTimerDialog.OnDialogCloseTypeListener listener, EduCurriculumScheduleVirtual courseLiveSetting) {
        this.mContext = context;
        this.onDialogCloseTypeListener = listener;
        this.mPlayType = playType;
        this.mEduCourseLiveSetting = courseLiveSetting;
    }

    /**
     * 根据播放类型启动学习验证
     */
    public void setting() {
        // The schedule passed to the constructor must not be null here. An empty or "0" type
        // starts nothing, and any other play type also starts nothing.
        if (mPlayType == 3) {
            String keyItems = mEduCourseLiveSetting.getCourseLiveInClassLearningVerificationTypePickListKeyItem();
            if (!TextUtils.isEmpty(keyItems) && Integer.valueOf(keyItems) > 0) {
                start(mEduCourseLiveSetting.getCourseLiveInClassLearningVerificationInterval(), keyItems);
            }
        } else if (mPlayType == 1) {
            String keyItems = mEduCourseLiveSetting.getCourseLiveAfterClassLearningVerificationTypePickListKeyItem();
            if (!TextUtils.isEmpty(keyItems) && Integer.valueOf(keyItems) > 0) {
                start(mEduCourseLiveSetting.getCourseLiveAfterClassLearningVerificationInterval(), keyItems);
            }
        }
    }

    public void resetTimer() {
        if (null != watchLiveTimerDialogHelper) {
            watchLiveTimerDialogHelper.resetTimer();
        }
    }

    private void start(Integer interval, String verifyType) {
        long timeOutSecond = 60L; //超时时间，秒
        BaseTimerDialog productTimerDialog;
        // "1" 数字码  "2" 拼图
        switch (verifyType) {
            case "2": {
                productTimerDialog = new PictureVerifyTimerDialog(mContext, timeOutSecond);
                break;
            }
            default: {
                productTimerDialog = new NumVerifyTimerDialog(mContext, timeOutSecond);
                break;
            }
        }
        if (onDialogCloseTypeListener != null) {
            productTimerDialog.setOnDialogCloseTypeListener(onDialogCloseTypeListener);
        }
        // 1200 is given to CommonHelper.getVal as the fallback for the interval.
        startWatchLiveTimerDialog(productTimerDialog, CommonHelper.getVal(interval, 1200));
    }

    /**
     * 开始轮询dialog
     */
    private void startWatchLiveTimerDialog(BaseTimerDialog productTimerDialog, Integer second) {
        // The helper is created only once, so a later call to setting() restarts the existing
        // helper with its first dialog and interval. Call stopWatchLiveTimerDialog first to apply
        // new settings.
        if (watchLiveTimerDialogHelper == null) {
            watchLiveTimerDialogHelper = new DialogTimerHelper(mContext, second, productTimerDialog);
        }
        watchLiveTimerDialogHelper.start();
    }

    /**
     * 是否轮询中
     */
    public boolean isPolling() {
        return watchLiveTimerDialogHelper != null && watchLiveTimerDialogHelper.isPolling();
    }


    /**
     * 停止轮询
     */
    public void stopWatchLiveTimerDialog() {
        //关闭轮询
        if (watchLiveTimerDialogHelper != null) {
            watchLiveTimerDialogHelper.stop();
            // Clearing the field lets the next start build a new helper.
            watchLiveTimerDialogHelper = null;
        }
    }
}
