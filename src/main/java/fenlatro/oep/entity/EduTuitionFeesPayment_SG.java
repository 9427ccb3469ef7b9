/*
 * Carries one student's tuition record as plain state: a key, a student id, and for each of terms
 * 1 to 5 an amount payable, an amount paid and the date it was paid. Nothing here adds, compares
 * or checks the amounts. Every getter returns its field as set and every setter stores its
 * argument unchanged, so callers work out totals and balances. All fields start null, and null
 * means not set, not zero.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * Tuition payment record of one student: the amount payable and the amount paid for each of the
 * five terms. The term fields are also read by name (PayableTermN, PaidInTermN, PaidInTermNDate),
 * so they keep the server's names.
 */
public class EduTuitionFeesPayment_SG extends EntityBase {

    private Integer sysID = null; // 主键ID
    private Integer StudentID = null; // 学生ID
    /**
     * Amounts are boxed Double, so a caller that sums terms must handle null itself; unboxing a
     * null field throws NullPointerException.
     */
    private Double PayableTerm1 = null; // 第1学期应缴金额
    private Double PayableTerm2 = null; // 第2学期应缴金额
    private Double PayableTerm3 = null; // 第3学期应缴金额
    private Double PayableTerm4 = null; // 第4学期应缴金额
    private Double PayableTerm5 = null; // 第5学期应缴金额
    /**
     * A paid amount and its date are separate fields, and setting one never sets the other. A
     * record may therefore carry an amount with no date, or a date with no amount.
     */
    private Double PaidInTerm1 = null; // 第1学期已缴金额
    private Date PaidInTerm1Date = null; // 第1学期缴费日期
    private Double PaidInTerm2 = null; // 第2学期已缴金额
    private Date PaidInTerm2Date = null; // 第2学期缴费日期
    private Double PaidInTerm3 = null; // 第3学期已缴金额
    private Date PaidInTerm3Date = null; // 第3学期缴费日期
    private Double PaidInTerm4 = null; // 第4学期已缴金额
    private Date PaidInTerm4Date = null; // 第4学期缴费日期
    private Double PaidInTerm5 = null; // 第5学期已缴金额
    private Date PaidInTerm5Date = null; // 第5学期缴费日期

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        // The this prefix is needed because the parameter has the field's name. The other setters
        // assign directly, because their fields are capitalized and their parameters are not.
        this.sysID = sysID;
    }

    public Integer getStudentID() {
        return StudentID;
    }

    public void setStudentID(Integer studentID) {
        StudentID = studentID;
    }

    public Double getPayableTerm1() {
        return PayableTerm1;
    }

    public void setPayableTerm1(Double payableTerm1) {
        PayableTerm1 = payableTerm1;
    }

    public Double getPayableTerm2() {
        return PayableTerm2;
    }

    public void setPayableTerm2(Double payableTerm2) {
        PayableTerm2 = payableTerm2;
    }

    public Double getPayableTerm3() {
        return PayableTerm3;
    }

    public void setPayableTerm3(Double payableTerm3) {
        PayableTerm3 = payableTerm3;
    }

    public Double getPayableTerm4() {
        return PayableTerm4;
    }

    public void setPayableTerm4(Double payableTerm4) {
        PayableTerm4 = payableTerm4;
    }

    public Double getPayableTerm5() {
        return PayableTerm5;
    }

    public void setPayableTerm5(Double payableTerm5) {
        PayableTerm5 = payableTerm5;
    }

    /**
     * PaidInTermN is tied to PayableTermN only by the term number, for example PaidInTerm2 against
     * PayableTerm2. No field links them, so a caller comparing paid with payable must pair them by
     * number.
     */
    public Double getPaidInTerm1() {
        return PaidInTerm1;
    }

    public void setPaidInTerm1(Double paidInTerm1) {
        PaidInTerm1 = paidInTerm1;
    }

    public Date getPaidInTerm1Date() {
        return PaidInTerm1Date;
    }

    public void setPaidInTerm1Date(Date paidInTerm1Date) {
        PaidInTerm1Date = paidInTerm1Date;
    }

    public Double getPaidInTerm2() {
        return PaidInTerm2;
    }

    public void setPaidInTerm2(Double paidInTerm2) {
        PaidInTerm2 = paidInTerm2;
    }

    public Date getPaidInTerm2Date() {
        return PaidInTerm2Date;
    }

    public void setPaidInTerm2Date(Date paidInTerm2Date) {
        PaidInTerm2Date = paidInTerm2Date;
    }

    public Double getPaidInTerm3() {
        return PaidInTerm3;
    }

    public void setPaidInTerm3(Double paidInTerm3) {
        PaidInTerm3 = paidInTerm3;
    }

    public Date getPaidInTerm3Date() {
        return PaidInTerm3Date;
    }

    public void setPaidInTerm3Date(Date paidInTerm3Date) {
        PaidInTerm3Date = paidInTerm3Date;
    }

    public Double getPaidInTerm4() {
        return PaidInTerm4;
    }

    public void setPaidInTerm4(Double paidInTerm4) {
        PaidInTerm4 = paidInTerm4;
    }

    public Date getPaidInTerm4Date() {
        return PaidInTerm4Date;
    }

    public void setPaidInTerm4Date(Date paidInTerm4Date) {
        PaidInTerm4Date = paidInTerm4Date;
    }

    public Double getPaidInTerm5() {
        return PaidInTerm5;
    }

    public void setPaidInTerm5(Double paidInTerm5) {
        PaidInTerm5 = paidInTerm5;
    }

    public Date getPaidInTerm5Date() {
        return PaidInTerm5Date;
    }

    public void setPaidInTerm5Date(Date paidInTerm5Date) {
        PaidInTerm5Date = paidInTerm5Date;
    }
}
