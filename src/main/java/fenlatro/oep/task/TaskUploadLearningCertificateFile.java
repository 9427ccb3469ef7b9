/*
 * Uploads a learning-certificate image, then records its server path in the student's sign-in log.
 * doInBackground reads the server time and uploads the file bytes. Only on a successful upload
 * does it build the certificate record, adding a sign-in record if the student has not signed in
 * yet, and send both in one call. playType 3 marks in-class data; any other value is after-class.
 * The result is null when there is no file or the upload fails, otherwise whether the server
 * accepted the records.
 */
package fenlatro.oep.task;

import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo;
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.enums.SettingActionType;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PreferencesUtils;

public class TaskUploadLearningCertificateFile extends BaseTask<Boolean> {
    public final StdSystemBLL systemBLL = new StdSystemBLL();
    private final File mLocalFile;
    private final int mUserID;
    private final int mUserType;
    private final int mUserRefSysID;
    private final Integer mStudentID;
    private final int playType;
    private final Integer mCurriculumScheduleID;
    /**
     * Existing log for this schedule and may be null. Its IDs take precedence in the certificate
     * record, and its SignInBy decides whether a sign-in record is added.
     */
    private EduStudentLearnToSignInLogsVirtual mSignInLogs;
    /**
     * Set in doInBackground before any record is built; createSignInLogs uses it for every time
     * field.
     */
    private Date mServerTime;

    public TaskUploadLearningCertificateFile(EduStudentLearnToSignInLogsVirtual signInLogs, int userID, int userType, int userRefSysID, Integer studentID, Integer curriculumScheduleID, int playType, File localFile) {
        mLocalFile = localFile;
        this.playType = playType;
        mUserID = userID;
        mUserType = userType;
        mUserRefSysID = userRefSysID;
        mStudentID = studentID;
        mCurriculumScheduleID = curriculumScheduleID;
        mSignInLogs = signInLogs;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        //先上传凭证图片，再提交文件路径
        if (mLocalFile != null) {
            // Fetched before the upload so that mServerTime is ready when createSignInLogs runs.
            mServerTime = systemBLL.GetServerTime();
            byte[] btFileBytes = CommonHelper.File2byte(mLocalFile);
            // The file name sent is the fixed string ".PNG", whatever the local file is called.
            final HttpResponseMessage<Boolean, String> httpResponseMessage = systemBLL.UploadFile(
                    btFileBytes, ".PNG", FileCategory.LearningCertificate);
            // Upload success is read from getContent(), and the extra content is used as the
            // stored file path.
            if (httpResponseMessage != null && httpResponseMessage.getContent()) {
                return bindFilePathToSettingStudentLearnToSignInLogsInfo(httpResponseMessage
                        .getExtraContent());
            }
        }
        return null;
    }

    /**
     * 提交学习凭证文件路径，尚未签到时同时提交签到记录
     *
     * @param httpResponseMessageExtra 已上传文件的路径
     * @return 提交是否成功
     */
    private Boolean bindFilePathToSettingStudentLearnToSignInLogsInfo(String httpResponseMessageExtra) {
        ArrayList<SettingStudentLearnToSignInLogsInfo> settingStudentLearnToSignInLogsInfos = new ArrayList<>();
        settingStudentLearnToSignInLogsInfos.add(createClassLearningCertificateSignInLogs(httpResponseMessageExtra));
        // A missing log, or a SignInBy that is null, zero or negative, counts as not signed in, so
        // a sign-in record is sent along with the certificate.
        if (mSignInLogs == null || mSignInLogs.getSignInBy() == null || (mSignInLogs.getSignInBy() <= 0)) {
            settingStudentLearnToSignInLogsInfos.add(createSignInLogs());
        }
        Pair<Boolean, ?> pair = new EduStudentLearnToSignInLogsBLL().SettingStudentLearnToSignInLogs(settingStudentLearnToSignInLogsInfos);
        // A null pair or a null flag reads as false.
        return !(pair == null || pair.first == null) && pair.first;
    }

    /**
     * 生成学习凭证文件路径的提交信息
     *
     * @param httpResponseMessageExtra 已上传文件的路径
     */
    private SettingStudentLearnToSignInLogsInfo createClassLearningCertificateSignInLogs(String httpResponseMessageExtra) {
        SettingStudentLearnToSignInLogsInfo signInLocation = new SettingStudentLearnToSignInLogsInfo();
        signInLocation.setStudentID(mStudentID);
        signInLocation.setCurriculumScheduleID(mCurriculumScheduleID);
        signInLocation.setUserID(mUserID);
        signInLocation.setUserType(mUserType);
        signInLocation.setUserRefSysID(mUserRefSysID);
        if (mSignInLogs != null) {
            signInLocation.setSysID(mSignInLogs.getSysID());
            signInLocation.setTeacherCurriculumScheduleID(mSignInLogs.getTeacherCurriculumScheduleID());
            // The log's student and schedule IDs replace the constructor's values only when
            // positive; otherwise the constructor values stay.
            if (mSignInLogs.getStudentID() != null && mSignInLogs.getStudentID() > 0)
                signInLocation.setStudentID(mSignInLogs.getStudentID());
            if (mSignInLogs.getCurriculumScheduleID() != null && mSignInLogs.getCurriculumScheduleID() > 0)
                signInLocation.setCurriculumScheduleID(mSignInLogs.getCurriculumScheduleID());
        }
        // The path and action type go to either the in-class or the after-class fields, never
        // both.
        if (playType == 3) {
            //课堂数据
            signInLocation.setSettingActionType(fenlatro.oep.entity.enums.SettingActionType.AddInClassLearningCertificate.value());
            signInLocation.setInClassLearningCertificateFilePath(httpResponseMessageExtra);
        } else {
            //课后数据
            signInLocation.setAfterClassLearningCertificateFilePath(httpResponseMessageExtra);
            signInLocation.setSettingActionType(fenlatro.oep.entity.enums.SettingActionType.AddAfterClassLearningCertificate.value());
        }
        return signInLocation;
    }

    private SettingStudentLearnToSignInLogsInfo createSignInLogs() {
        SettingStudentLearnToSignInLogsInfo signInLocation = new SettingStudentLearnToSignInLogsInfo();
        signInLocation.setSettingActionType(fenlatro.oep.entity.enums.SettingActionType.SignIn.value());
        signInLocation.setStudentID(mStudentID);
        signInLocation.setSignInBy(mUserID);

        signInLocation.setCurriculumScheduleID(mCurriculumScheduleID);
        signInLocation.setCreatedBy(mUserID);
        signInLocation.setUserID(mUserID);
        signInLocation.setUserType(mUserType);
        signInLocation.setUserRefSysID(mUserRefSysID);
        // This replaces the mUserID set a few lines up, so the stored preference user ID is what
        // is sent as SignInBy.
        signInLocation.setSignInBy(PreferencesUtils.getUserID());
        // Created, sign-in and updated times all use the same server time read in doInBackground.
        signInLocation.setCreatedTime(mServerTime);

        signInLocation.setSignInTime(mServerTime);
        signInLocation.setUpdatedBy(mUserID);
        signInLocation.setUpdatedTime(mServerTime);
        return signInLocation;
    }
}
