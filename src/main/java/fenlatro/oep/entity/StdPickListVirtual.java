package fenlatro.oep.entity;

/**
 * Pick-list entry as returned by the pick-list queries; all its fields come from StdPickList.
 * isCheck marks the entry chosen in a pick-list popup or dialog.
 */
public class StdPickListVirtual extends StdPickList {

    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
