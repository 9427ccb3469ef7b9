/*
 * Payload for a formative-exam push, carrying an exam ID, a formative exam ID and a class ID.
 * Every instance starts with NotifyType "3", the FormativeExam code, and the no-argument
 * constructor leaves NotifyUserID null until it is set.
 */
package fenlatro.oep.push;

public class FormativeExamNotifyParams extends NotifyParams {
    private Integer ExamID;
    private Integer FormativeExamID;
    private Integer ClassID;

    public FormativeExamNotifyParams() {
        super(NotifyType.FormativeExam, null);
    }

    public FormativeExamNotifyParams(Integer notifyUserID) {
        super(NotifyType.FormativeExam, notifyUserID);
    }

    public Integer getExamID() {
        return ExamID;
    }

    public void setExamID(Integer examID) {
        ExamID = examID;
    }

    public Integer getFormativeExamID() {
        return FormativeExamID;
    }

    public void setFormativeExamID(Integer formativeExamID) {
        FormativeExamID = formativeExamID;
    }

    public Integer getClassID() {
        return ClassID;
    }

    public void setClassID(Integer classID) {
        ClassID = classID;
    }
}
