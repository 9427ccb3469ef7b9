/*
 * Turns a click on a pushed notification into navigation to the screen the push refers to. The
 * Umeng SDK calls dealWithCustomAction with the message, whose extras carry a numeric NotifyType
 * and a NotifyParams string. The type lowers the desktop badge count, and together with the string
 * it is turned by NotifyParamsFactory into a typed params object. If the app process is alive, the
 * matching activity is started directly; otherwise the app's launch intent is started with the
 * target's name and arguments attached as bundles. The stored user type picks between student and
 * teacher exam screens, and the intent field is rebuilt on each click.
 */
package fenlatro.oep.utils.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.enums.OACaseType;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.message.MessageDetailActivity;
import fenlatro.oep.module.oa.oaCase.oaCaseMM.mmFileCirculation.MMFileCirculationActivity;
import fenlatro.oep.module.oep.exam.examNotice.Student_ExamNoticeInfoActivity;
import fenlatro.oep.module.oep.exam.examNotice.Teacher_ExamNoticeInfoActivity;
import fenlatro.oep.module.oep.schedule.ScheduleInfoActivity;
import fenlatro.oep.push.ClassReminderNotifyParams;
import fenlatro.oep.push.ExamNotifyParams;
import fenlatro.oep.push.FormativeExamNotifyParams;
import fenlatro.oep.push.MessageNotifyParams;
import fenlatro.oep.push.NotifyParams;
import fenlatro.oep.push.NotifyParamsFactory;
import fenlatro.oep.push.NotifyType;
import fenlatro.oep.push.OACaseFollowupNotifyParams;
import fenlatro.oep.push.OACaseProcessChangeNotifyParams;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.DesktopBadgerHelper;
import fenlatro.oep.utils.SharedPreferencesHelper;

/**
 * 自定义消息点击处理类
 */
public class NotificationClickHandler extends UmengNotificationClickHandler {
    /**
     * Context given at construction. Most branches use it both as the class owner for setClass/new
     * Intent and to call startActivity, while the alive Message branch starts from the callback's
     * context instead.
     */
    private Context mContext;
    /**
     * Shared across the whole click handling. It is reset at the start of each
     * dealWithCustomAction, replaced by a new Intent in the alive OA branches, and replaced by the
     * launch intent when the app is not alive.
     */
    private Intent intent;

    /**
     * Log tag used for every Logger call in this class, covering the alive/not-alive decision and
     * the case where the params factory returns null.
     */
    public static String TAG = "NotificationClick";

    /**
     * Only stores the context; the SDK-side setup is left to the superclass constructor.
     */
    public NotificationClickHandler(Context context) {
        super();
        mContext = context;
    }

    /**
     * No custom behaviour: opening an activity named in the message is handled entirely by the SDK
     * superclass.
     */
    @Override
    public void openActivity(Context context, UMessage uMessage) {
        super.openActivity(context, uMessage);
    }

    /**
     * 自定义消息的点击处理（这里构造点击行为的代码）
     */
    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {
        // The superclass handler runs first, and all the routing below happens after it returns.
        super.dealWithCustomAction(context, uMessage);

        // Loads the persisted settings to learn whether the signed-in user is a student or a
        // teacher; the exam branches need this to choose a screen.
        SystemSettingInfo systemSettingInfo = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        // A missing settings object or a null user type falls back to Undefined. That value
        // matches neither the Student nor the Teacher comparison, so Exam and FormativeExam clicks
        // then start nothing.
        Integer userType = systemSettingInfo != null && systemSettingInfo.getUserType() != null ? systemSettingInfo.getUserType() : UserType.Undefined.value();

        // Starts each click from an empty intent, so class, flags and extras from a previous click
        // do not carry over into this one.
        intent = new Intent();
        String notifyParamsStr = null;
        NotifyType notifyType = null;

        // Only the keys NotifyType and NotifyParams are used; any other extras are ignored. If a
        // key is absent, its variable stays null and navigation is skipped below.
        for (Map.Entry<String, String> entry : uMessage.extra.entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key.equals("NotifyType")) {
                // The value must be a decimal integer string, because Integer.parseInt throws
                // otherwise. The number is then mapped to the enum by NotifyType.valueOf.
                notifyType = NotifyType.valueOf(Integer.parseInt(value));
            } else if (key.equals("NotifyParams")) {
                notifyParamsStr = value;
            }
        }
        if (notifyType != null) {
            // Lowers the badge for this type by one on every click that has a type, even when the
            // params are missing or no screen is opened. It mirrors the +1 applied when the
            // notification is built.
            DesktopBadgerHelper.getInstance().StepToStepBadgerCount(context, notifyType, -1);
        }
        // Navigation needs both the type, to choose a branch, and the raw params string, to build
        // the typed params.
        if (notifyType != null && notifyParamsStr != null) {
            // Returns a NotifyParams subclass matching notifyType, or null, which skips navigation
            // and is logged at the end of the method.
            NotifyParams notifyParams = NotifyParamsFactory.CreatNotifyParams(notifyType, notifyParamsStr);
            if (notifyParams != null) {
                // A running app can start the target activity directly. Otherwise, control goes
                // through the launch intent so that the app starts normally before reaching the
                // target.
                if (CommonHelper.isAppAlive(context)) {
                    Logger.getInstance().i(TAG, "isAppAlive:" + notifyType);
                    switch (notifyType) {
                        case Message:
                            // The cast relies on the factory returning the params class that
                            // matches the Message type.
                            MessageNotifyParams messageNotifyParams = (MessageNotifyParams) notifyParams;
                            // A null or zero message ID counts as having no target, so the click
                            // opens nothing.
                            if (messageNotifyParams != null && messageNotifyParams.getMessageID() != null && messageNotifyParams.getMessageID() != 0) {
                                Logger.getInstance().i(TAG, "打开msg界面");
                                intent.setClass(mContext, MessageDetailActivity.class);
                                // NEW_TASK is needed because the start comes from a context that
                                // is not necessarily an activity. CLEAR_TOP reuses an existing
                                // MessageDetailActivity by clearing the activities above it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("MsgSysID", messageNotifyParams.getMessageID());
                                context.startActivity(intent);
                            }
                            break;
                        case Exam:
                            ExamNotifyParams examNotifyParams = (ExamNotifyParams) notifyParams;
                            if (examNotifyParams != null && examNotifyParams.getExamID() != null && examNotifyParams.getExamID() != 0) {
                                // A student gets only ExamID. A teacher also gets ClassID. Any
                                // other user type falls through both tests and no screen opens.
                                if (userType == UserType.Student.value()) {
                                    intent.setClass(mContext, Student_ExamNoticeInfoActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle extras = new Bundle();
                                    extras.putInt("ExamID", examNotifyParams.getExamID());
                                    intent.putExtras(extras);
                                    mContext.startActivity(intent);
                                } else if (userType == UserType.Teacher.value()) {
                                    intent.setClass(mContext, Teacher_ExamNoticeInfoActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle extras = new Bundle();
                                    extras.putInt("ClassID", examNotifyParams.getClassID());
                                    extras.putInt("ExamID", examNotifyParams.getExamID());
                                    intent.putExtras(extras);
                                    mContext.startActivity(intent);
                                }
                            }
                            break;
                        case FormativeExam:
                            // Same routing as Exam, but both screens also receive FormativeExamID
                            // so they can show the formative exam.
                            FormativeExamNotifyParams formativeExamNotifyParams = (FormativeExamNotifyParams) notifyParams;
                            if (formativeExamNotifyParams != null && formativeExamNotifyParams.getExamID() != null && formativeExamNotifyParams.getExamID() != 0) {
                                if (userType == UserType.Student.value()) {
                                    intent.setClass(mContext, Student_ExamNoticeInfoActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle extras = new Bundle();
                                    extras.putInt("ExamID", formativeExamNotifyParams.getExamID());
                                    extras.putInt("FormativeExamID", formativeExamNotifyParams.getFormativeExamID());
                                    intent.putExtras(extras);
                                    mContext.startActivity(intent);
                                } else if (userType == UserType.Teacher.value()) {
                                    intent.setClass(mContext, Teacher_ExamNoticeInfoActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle extras = new Bundle();
                                    extras.putInt("ClassID", formativeExamNotifyParams.getClassID());
                                    extras.putInt("ExamID", formativeExamNotifyParams.getExamID());
                                    extras.putInt("FormativeExamID", formativeExamNotifyParams.getFormativeExamID());
                                    intent.putExtras(extras);
                                    mContext.startActivity(intent);
                                }
                            }
                            break;
                        case ClassReminder:
                            // Class reminders skip any ID check: the whole params object is passed
                            // as a Serializable under notifyParams, and ScheduleInfoActivity reads
                            // what it needs from it.
                            intent.setClass(mContext, ScheduleInfoActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle extras = new Bundle();
                            extras.putSerializable("notifyParams", notifyParams);
                            intent.putExtras(extras);
                            mContext.startActivity(intent);
                            break;
                        case OACaseFollowup:
                            OACaseFollowupNotifyParams  oaCaseFollowupNotifyParams = (OACaseFollowupNotifyParams) notifyParams;
                            // The case type arrives as a numeric string. It is parsed and mapped
                            // to OACaseType, and only file circulation is routed.
                            if (oaCaseFollowupNotifyParams != null && oaCaseFollowupNotifyParams.getOACaseType() != null && !oaCaseFollowupNotifyParams.getOACaseType().isEmpty()) {
                                OACaseType oaCaseType = OACaseType.valueOf(Integer.parseInt(oaCaseFollowupNotifyParams.getOACaseType()));
                                switch (oaCaseType)
                                {
                                    case OACase_MM_FileCirculation:
                                        // This branch replaces the intent field with a new one
                                        // instead of calling setClass on the existing one.
                                        intent = new Intent(mContext, MMFileCirculationActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("OACaseID", oaCaseFollowupNotifyParams.getOACaseID());
                                        bundle.putInt("OAWorkflowID", oaCaseFollowupNotifyParams.getOAWorkflowID());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                        // Ends only the inner switch over the case type. The break
                                        // that follows ends the outer case.
                                        break;
                                }
                                // This break sits inside the if, so a follow-up with a null or
                                // empty case type has no break and continues into the
                                // OACaseProcessChange case below.
                                break;
                            }
                            // 没有案件类型时按流程变更处理
                        case OACaseProcessChange:
                            // Reached for process-change pushes and for follow-ups without a case
                            // type. It applies the same file-circulation routing, using OACaseID
                            // and OAWorkflowID.
                            OACaseProcessChangeNotifyParams  oaCaseProcessChangeNotifyParams = (OACaseProcessChangeNotifyParams) notifyParams;
                            if (oaCaseProcessChangeNotifyParams != null && oaCaseProcessChangeNotifyParams.getOACaseType() != null && !oaCaseProcessChangeNotifyParams.getOACaseType().isEmpty()) {
                                OACaseType oaCaseType = OACaseType.valueOf(Integer.parseInt(oaCaseProcessChangeNotifyParams.getOACaseType()));
                                switch (oaCaseType)
                                {
                                    case OACase_MM_FileCirculation:
                                        intent = new Intent(mContext, MMFileCirculationActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("OACaseID", oaCaseProcessChangeNotifyParams.getOACaseID());
                                        bundle.putInt("OAWorkflowID", oaCaseProcessChangeNotifyParams.getOAWorkflowID());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                        break;
                                }
                            }
                            break;
                    }
                } else {
                    // 应用未运行时，通过启动界面转到目标界面
                    Logger.getInstance().i(TAG, "isAppNoAlive:" + notifyType);
                    // The launch intent for package "fenlatro.oep" is null if that package has no
                    // launcher activity, and the setFlags calls below would then throw.
                    intent = context.getPackageManager().getLaunchIntentForPackage("fenlatro.oep");
                    // From here on the launch intent is reused. An "Activity" bundle names the
                    // target screen, and for most types a "launchBundle" carries the target's
                    // arguments.
                    switch (notifyType) {
                        case Message:
                            MessageNotifyParams messageNotifyParams = (MessageNotifyParams) notifyParams;
                            if (messageNotifyParams != null && messageNotifyParams.getMessageID() != null && messageNotifyParams.getMessageID() != 0) {
                                // Unlike the other types, the message ID is put directly on the
                                // intent as MsgSysID rather than inside launchBundle. The Activity
                                // bundle still names MessageDetailActivity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Bundle bundle = new Bundle();
                                bundle.putString("Activity", "MessageDetailActivity");
                                intent.putExtra("MsgSysID", messageNotifyParams.getMessageID());
                                intent.putExtra("Activity", bundle);
                                mContext.startActivity(intent);
                            }
                            break;
                        case Exam:
                            ExamNotifyParams examNotifyParams = (ExamNotifyParams) notifyParams;
                            if (examNotifyParams != null && examNotifyParams.getExamID() != null && examNotifyParams.getExamID() != 0) {
                                if (userType == UserType.Student.value()) {
                                    // RESET_TASK_IF_NEEDED is added in this path for every type
                                    // except Message, which keeps NEW_TASK | CLEAR_TOP.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                    Bundle extras = new Bundle();
                                    extras.putInt("ExamID", examNotifyParams.getExamID());
                                    Bundle bundle = new Bundle();
                                    // The target is named as a plain string, so it must match the
                                    // name the launch screen checks. Renaming the activity class
                                    // does not update it.
                                    bundle.putString("Activity", "Student_ExamNoticeInfoActivity");
                                    intent.putExtra("launchBundle", extras);
                                    intent.putExtra("Activity", bundle);
                                    mContext.startActivity(intent);
                                } else if (userType == UserType.Teacher.value()) {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                    Bundle extras = new Bundle();
                                    extras.putInt("ClassID", examNotifyParams.getClassID());
                                    extras.putInt("ExamID", examNotifyParams.getExamID());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Activity", "Teacher_ExamNoticeInfoActivity");
                                    intent.putExtra("launchBundle", extras);
                                    intent.putExtra("Activity", bundle);
                                    mContext.startActivity(intent);
                                }
                            }
                            break;
                        case FormativeExam:
                            FormativeExamNotifyParams formativeExamNotifyParams = (FormativeExamNotifyParams) notifyParams;
                            // Same student/teacher split as the alive path, with FormativeExamID
                            // added to launchBundle.
                            if (formativeExamNotifyParams != null && formativeExamNotifyParams.getExamID() != null && formativeExamNotifyParams.getExamID() != 0) {
                                if (userType == UserType.Student.value()) {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                    Bundle extras = new Bundle();
                                    extras.putInt("ExamID", formativeExamNotifyParams.getExamID());
                                    extras.putInt("FormativeExamID", formativeExamNotifyParams.getFormativeExamID());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Activity", "Student_ExamNoticeInfoActivity");
                                    intent.putExtra("launchBundle", extras);
                                    intent.putExtra("Activity", bundle);
                                    mContext.startActivity(intent);
                                } else if (userType == UserType.Teacher.value()) {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                    Bundle extras = new Bundle();
                                    extras.putInt("ClassID", formativeExamNotifyParams.getClassID());
                                    extras.putInt("ExamID", formativeExamNotifyParams.getExamID());
                                    extras.putInt("FormativeExamID", formativeExamNotifyParams.getFormativeExamID());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Activity", "Teacher_ExamNoticeInfoActivity");
                                    intent.putExtra("launchBundle", extras);
                                    intent.putExtra("Activity", bundle);
                                    mContext.startActivity(intent);
                                }
                            }
                            break;
                        case ClassReminder:
                            ClassReminderNotifyParams classReminderNotifyParams = (ClassReminderNotifyParams) notifyParams;
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            Bundle extras = new Bundle();
                            // The typed reminder params are serialized into launchBundle, the same
                            // key and content the alive path puts directly into the activity
                            // extras.
                            extras.putSerializable("notifyParams", classReminderNotifyParams);
                            Bundle bundle = new Bundle();
                            bundle.putString("Activity", "ScheduleInfoActivity");
                            intent.putExtra("launchBundle", extras);
                            intent.putExtra("Activity", bundle);
                            mContext.startActivity(intent);
                            break;
                        case OACaseFollowup:
                            OACaseFollowupNotifyParams oaCaseFollowupNotifyParams = (OACaseFollowupNotifyParams) notifyParams;
                            // The case-type string is parsed the same way as in the alive path,
                            // but here a missing case type simply reaches the break below and
                            // nothing starts.
                            if (oaCaseFollowupNotifyParams != null && oaCaseFollowupNotifyParams.getOACaseType() != null && !oaCaseFollowupNotifyParams.getOACaseType().isEmpty()) {
                                OACaseType oaCaseType = OACaseType.valueOf(Integer.parseInt(oaCaseFollowupNotifyParams.getOACaseType()));
                                switch (oaCaseType)
                                {
                                    case OACase_MM_FileCirculation:
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                        Bundle bundle_case = new Bundle();
                                        bundle_case.putInt("OACaseID", oaCaseFollowupNotifyParams.getOACaseID());
                                        bundle_case.putInt("OAWorkflowID", oaCaseFollowupNotifyParams.getOAWorkflowID());
                                        Bundle bundle_case_activity = new Bundle();
                                        // The target name given here is
                                        // AuditingFileCirculationActivity, while the alive path
                                        // opens MMFileCirculationActivity directly.
                                        bundle_case_activity.putString("Activity", "AuditingFileCirculationActivity");
                                        intent.putExtra("launchBundle", bundle_case);
                                        intent.putExtra("Activity", bundle_case_activity);
                                        mContext.startActivity(intent);
                                        break;
                                }

                            }
                            // Unconditional break, so in this path a follow-up never falls into
                            // OACaseProcessChange.
                            break;
                        case OACaseProcessChange:
                            OACaseProcessChangeNotifyParams oaCaseProcessChangeNotifyParams = (OACaseProcessChangeNotifyParams) notifyParams;
                            if (oaCaseProcessChangeNotifyParams != null && oaCaseProcessChangeNotifyParams.getOACaseType() != null && !oaCaseProcessChangeNotifyParams.getOACaseType().isEmpty()) {
                                OACaseType oaCaseType = OACaseType.valueOf(Integer.parseInt(oaCaseProcessChangeNotifyParams.getOACaseType()));
                                switch (oaCaseType)
                                {
                                    case OACase_MM_FileCirculation:
                                        // Same file-circulation routing as the follow-up case,
                                        // taking OACaseID and OAWorkflowID from the process-change
                                        // params.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                                        Bundle bundle_case = new Bundle();
                                        bundle_case.putInt("OACaseID", oaCaseProcessChangeNotifyParams.getOACaseID());
                                        bundle_case.putInt("OAWorkflowID", oaCaseProcessChangeNotifyParams.getOAWorkflowID());
                                        Bundle bundle_case_activity = new Bundle();
                                        bundle_case_activity.putString("Activity", "AuditingFileCirculationActivity");
                                        intent.putExtra("launchBundle", bundle_case);
                                        intent.putExtra("Activity", bundle_case_activity);
                                        mContext.startActivity(intent);
                                        break;
                                }

                            }
                            break;
                    }
                }
            } else {
                // Reached when the factory could not build params from the string. The badge was
                // already lowered before this point.
                Logger.getInstance().i(TAG, "notifyParams is null");
            }
        }
    }

    @Override
    public void launchApp(Context context, UMessage msg) {
        // No custom behaviour: launching the app for a plain launch action is left to the SDK
        // superclass.
        super.launchApp(context, msg);
    }
}
