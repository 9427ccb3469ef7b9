/*
 * Sorts student exam entries by course code in ascending string order, comparing with "" when
 * CommonHelper.getVal supplies it for a missing code.
 */
package fenlatro.oep.utils;

import java.util.Comparator;

import fenlatro.oep.entity.EduStudentExamsVirtual;

public class ComparatorStudentEnrollExam implements Comparator<EduStudentExamsVirtual> {

    /**
     * 按照考试课程编号从小到大排序
     */
    @Override
    public int compare(EduStudentExamsVirtual o1, EduStudentExamsVirtual o2) {
        // String comparison is lexical, so the code "10" sorts before "9".
        return CommonHelper.getVal(o1.getCourseCode(),"").compareTo(CommonHelper.getVal(o2.getCourseCode(),""));

    }
}
