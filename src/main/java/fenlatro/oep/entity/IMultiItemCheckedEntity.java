/*
 * Adds a checked flag to the adapter library's MultiItemEntity so list items can track their
 * selection.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

// 带选择数据实体
public interface IMultiItemCheckedEntity extends MultiItemEntity{
	// 是否选择
	public boolean getChecked();
	public void setChecked(boolean checked);
}
