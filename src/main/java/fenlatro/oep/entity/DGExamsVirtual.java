/*
 * Adds a month display name to the exam record, set independently of the numeric ExamMonth.
 */
package fenlatro.oep.entity;

public class DGExamsVirtual extends DGExams {
    private String ExamMonthName = null;

    public String getExamMonthName() {
        return ExamMonthName;
    }

    public void setExamMonthName(String examMonthName) {
        ExamMonthName = examMonthName;
    }
}
