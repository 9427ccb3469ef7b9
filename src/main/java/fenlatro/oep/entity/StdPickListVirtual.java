/*
 * Adds a local check flag to an inherited pick-list entry; the flag starts false and only setCheck
 * changes it.
 */
package fenlatro.oep.entity;

/**
 * Pick-list entry as returned by the pick-list queries; its fields come from StdPickList, plus
 * whether the entry is selected in a picker.
 */
public class StdPickListVirtual extends StdPickList {

    /**
     * Selection state in a pick dialog or filter list; it is not a server field.
     */
    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
