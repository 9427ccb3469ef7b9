/*
 * Extends a stored choice with view state: a checked flag, the readable name and pick-list key of
 * its content type, a user count and an item type, so one object can back a selectable list row.
 */
package fenlatro.oep.entity;

public class ExQuestionChoicesVirtual extends ExQuestionChoices implements IMultiItemCheckedEntity {
    /**
     * Primitive, so it starts false and can never be null, unlike the wrapper fields around it.
     */
    boolean Checked;
    public void setChecked(boolean checked) {
        Checked=checked;
    }
    public boolean getChecked() {
        return Checked;
    }

    private String QuestionChoiceContentTypeName = null;
    public String getQuestionChoiceContentTypeName() {
        return QuestionChoiceContentTypeName;
    }
    public void setQuestionChoiceContentTypeName(String value) {
        QuestionChoiceContentTypeName = value;
    }

    private String QuestionChoiceContentTypePickListKeyItem = null;
    public String getQuestionChoiceContentTypePickListKeyItem() {
        return QuestionChoiceContentTypePickListKeyItem;
    }
    public void setQuestionChoiceContentTypePickListKeyItem(String value) {
        QuestionChoiceContentTypePickListKeyItem = value;
    }

    /**
     * Wrapper, so null (never filled) is distinct from a count of zero.
     */
    private Integer ChoiceUserCount = null;
    public Integer getChoiceUserCount() {
        return ChoiceUserCount;
    }
    public void setChoiceUserCount(Integer value) {
        ChoiceUserCount = value;
    }

    /**
     * Primitive as well; it is 0 until setItemType is called.
     */
    private int ItemType;
    public void setItemType(int itemType) {
        ItemType=itemType;
    }
    public int getItemType()
    {
        return ItemType;
    }
}
