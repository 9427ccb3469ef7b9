/*
 * Class-reminder payload for a student, adding StudentID; both constructors set UserType to the
 * text of UserType.Student's code, the tag NotifyParamsFactory parses to choose this class.
 */
package fenlatro.oep.push;

import fenlatro.oep.entity.enums.UserType;

public class StudentClassReminderNotifyParams extends ClassReminderNotifyParams {
    private Integer StudentID;

    public StudentClassReminderNotifyParams() {
        setUserType(String.valueOf(UserType.Student.value()));
    }

    public StudentClassReminderNotifyParams(Integer notifyUserID) {
        super(notifyUserID);
        setUserType(String.valueOf(UserType.Student.value()));
    }

    public Integer getStudentID() {
        return StudentID;
    }

    public void setStudentID(Integer studentID) {
        StudentID = studentID;
    }
}
