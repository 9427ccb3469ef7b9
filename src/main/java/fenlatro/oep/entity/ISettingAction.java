/*
 * Exposes one boxed Integer setting action type, which may be null.
 */
package fenlatro.oep.entity;

// 设置操作
public interface ISettingAction {
    // 设置操作类型
    public Integer getSettingActionType();
    public void setSettingActionType(Integer value);
}
