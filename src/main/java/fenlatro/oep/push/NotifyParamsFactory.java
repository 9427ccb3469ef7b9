/*
 * Turns a push payload's JSON text into the NotifyParams subclass for its NotifyType, or returns
 * null when no class applies. Class reminders are parsed twice: once to read UserType, then as the
 * student or teacher variant.
 */
package fenlatro.oep.push;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.entity.enums.UserType;

public class NotifyParamsFactory {
    private NotifyParamsFactory() {
    }

    /**
     * Undefined, OADailySchedule, OAEmailSend and OASmsSend all return null; a null notifyType
     * throws NullPointerException at the switch.
     */
    public static NotifyParams CreatNotifyParams(NotifyType notifyType, String notifyData) {
        NotifyParams notifyParams = null;
        switch (notifyType) {
            case Undefined:
                break;
            case Message:
                notifyParams = JSONConvertor.ToObject(new JSONTypeToken<MessageNotifyParams>() {
                }.getType(), notifyData);
                break;
            case Exam:
                notifyParams = JSONConvertor.ToObject(new JSONTypeToken<ExamNotifyParams>() {
                }.getType(), notifyData);
                break;
            case FormativeExam:
                notifyParams = JSONConvertor.ToObject(new JSONTypeToken<FormativeExamNotifyParams>() {
                }.getType(), notifyData);
                break;
            case ClassReminder:
                // This parse serves only to read UserType; notifyData is parsed again below as the
                // chosen variant.
                ClassReminderNotifyParams cr = JSONConvertor.ToObject(new JSONTypeToken<ClassReminderNotifyParams>() {
                }.getType(), notifyData);
                String userType = null;
                if (cr != null)
                    userType = cr.getUserType();
                Integer type_id = null;
                if (userType != null && !userType.isEmpty()) {
                    // A non-numeric UserType makes parseInt throw NumberFormatException, which
                    // escapes this method; an empty or absent one leaves type_id null.
                    type_id = Integer.parseInt(userType);
                }
                if (type_id != null) {
                    UserType ut = UserType.valueOf(type_id);
                    // Any other user type leaves notifyParams null and so reaches the ID check
                    // below.
                    switch (ut) {
                        case Student:
                            notifyParams = JSONConvertor.ToObject(new JSONTypeToken<StudentClassReminderNotifyParams>() {
                            }.getType(), notifyData);
                            break;
                        case Teacher:
                            notifyParams = JSONConvertor.ToObject(new JSONTypeToken<TeacherClassReminderNotifyParams>() {
                            }.getType(), notifyData);
                            break;
                    }
                }
                if (notifyParams == null) {
                    // Unknown user type: pick whichever variant carries a valid ID, teacher first
                    StudentClassReminderNotifyParams student = JSONConvertor.ToObject(new JSONTypeToken<StudentClassReminderNotifyParams>() {
                    }.getType(), notifyData);
                    TeacherClassReminderNotifyParams teacher = JSONConvertor.ToObject(new JSONTypeToken<TeacherClassReminderNotifyParams>() {
                    }.getType(), notifyData);
                    // Teacher is tested last and wins when both IDs are positive: StudentID 5 with
                    // InstructionTeacherID 3 yields the teacher variant, and both absent or 0
                    // leave null.
                    if (student != null && student.getStudentID() != null && student.getStudentID() > 0)
                        notifyParams = student;
                    if (teacher != null && teacher.getInstructionTeacherID() != null && teacher.getInstructionTeacherID() > 0)
                        notifyParams = teacher;
                }
                break;
            case OACaseFollowup:
                notifyParams = JSONConvertor.ToObject(new JSONTypeToken<OACaseFollowupNotifyParams>() {
                }.getType(), notifyData);
                break;
            case OACaseProcessChange:
                notifyParams = JSONConvertor.ToObject(new JSONTypeToken<OACaseProcessChangeNotifyParams>() {
                }.getType(), notifyData);
                break;
        }
        // A context present in the payload is kept; otherwise the whole JSON string becomes the
        // context.
        if (notifyParams != null && notifyParams.getNotifyContext() == null) {
            notifyParams.setNotifyContext(notifyData);
        }
        return notifyParams;

    }
}
