/*
 * Carries the inputs of a bulk course registration: a user ID, the actual kickoff year and month,
 * and the class IDs to register. It only stores values; each field starts null and nothing here
 * checks that any was set before use.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class BulkRegisterForCourseRelatedToStudentsInfo {
    private Integer UserID = null;
    private Integer ActualKickoffYear = null;
    private Integer ActualKickoffMonth = null;

    /**
     * The setter keeps the caller's list reference and the getter returns that same list, so edits
     * on either side are shared.
     */
    private ArrayList<Integer> ClassIDs = null;


    public Integer getUserID() {
        return UserID;
    }

    public void setUserID(Integer userID) {
        this.UserID = userID;
    }

    public Integer getActualKickoffYear() {
        return ActualKickoffYear;
    }

    public void setActualKickoffYear(Integer actualKickoffYear) {
        this.ActualKickoffYear = actualKickoffYear;
    }

    public Integer getActualKickoffMonth() {
        return ActualKickoffMonth;
    }

    public void setActualKickoffMonth(Integer actualKickoffMonth) {
        this.ActualKickoffMonth = actualKickoffMonth;
    }


    public ArrayList<Integer> getClassIDs() {
        return ClassIDs;
    }

    public void setClassIDs(ArrayList<Integer> classIDs) {
        ClassIDs = classIDs;
    }


}
