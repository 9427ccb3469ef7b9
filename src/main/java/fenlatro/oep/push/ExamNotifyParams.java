/*
 * Payload for an exam push, naming an exam and a class by ID; every instance starts with
 * NotifyType "2", the Exam code.
 */
package fenlatro.oep.push;

public class ExamNotifyParams extends NotifyParams {
    private Integer ExamID;
    private Integer ClassID;

    public ExamNotifyParams() {
        super(NotifyType.Exam, null);
    }

    public ExamNotifyParams(Integer notifyUserID) {
        super(NotifyType.Exam, notifyUserID);
    }

    public Integer getExamID() {
        return ExamID;
    }

    public void setExamID(Integer examID) {
        ExamID = examID;
    }

    public Integer getClassID() {
        return ClassID;
    }

    public void setClassID(Integer classID) {
        ClassID = classID;
    }
}
