/*
 * Class-reminder payload for a teacher, adding InstructionTeacherID; both constructors set
 * UserType to the text of UserType.Teacher's code. NotifyParamsFactory also falls back to this
 * class when that ID is positive.
 */
package fenlatro.oep.push;

import fenlatro.oep.entity.enums.UserType;

public class TeacherClassReminderNotifyParams extends ClassReminderNotifyParams {
    private Integer InstructionTeacherID;

    public TeacherClassReminderNotifyParams() {
        setUserType(String.valueOf(UserType.Teacher.value()));
    }

    public TeacherClassReminderNotifyParams(Integer notifyUserID) {
        super(notifyUserID);
        setUserType(String.valueOf(UserType.Teacher.value()));
    }

    public Integer getInstructionTeacherID() {
        return InstructionTeacherID;
    }

    public void setInstructionTeacherID(Integer instructionTeacherID) {
        InstructionTeacherID = instructionTeacherID;
    }
}
