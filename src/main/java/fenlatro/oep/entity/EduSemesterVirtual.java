/*
 * Adds a display name for the term to EduSemester, set independently of the inherited integer
 * SchoolMonth, so the two can disagree.
 */
package fenlatro.oep.entity;

public class EduSemesterVirtual extends EduSemester {
    private String SchoolMonthName = null;//学期名称

    public String getSchoolMonthName() {
        return SchoolMonthName;
    }
    public void setSchoolMonthName(String schoolMonthName) {
        SchoolMonthName = schoolMonthName;
    }
}
