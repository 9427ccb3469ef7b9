/*
 * Shared payload for class-reminder pushes: user type, semester, school date and class start and
 * end, all but the semester kept as text. Every instance starts with NotifyType "4", the
 * ClassReminder code; the student and teacher subclasses add their own ID and fix UserType.
 */
package fenlatro.oep.push;

public class ClassReminderNotifyParams extends NotifyParams {
    /**
     * Holds a user type's numeric code as text, such as the string form of
     * UserType.Student.value(); NotifyParamsFactory reads it back with Integer.parseInt.
     */
    private String UserType;
    private Integer SemesterID;
    private String SchoolDate;
    private String ClassStart;
    private String ClassEnd;

    public ClassReminderNotifyParams() {
        super(NotifyType.ClassReminder, null);
    }

    public ClassReminderNotifyParams(Integer notifyUserID) {
        super(NotifyType.ClassReminder, notifyUserID);
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public Integer getSemesterID() {
        return SemesterID;
    }

    public void setSemesterID(Integer semesterID) {
        SemesterID = semesterID;
    }

    public String getSchoolDate() {
        return SchoolDate;
    }

    public void setSchoolDate(String schoolDate) {
        SchoolDate = schoolDate;
    }

    public String getClassStart() {
        return ClassStart;
    }

    public void setClassStart(String classStart) {
        ClassStart = classStart;
    }

    public String getClassEnd() {
        return ClassEnd;
    }

    public void setClassEnd(String classEnd) {
        ClassEnd = classEnd;
    }
}
