/*
 * Describes one selectable filter entry with its checked state, display text and value, and may
 * nest further entries beneath it to form a tree.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

// 筛选项信息
public class FilterItemInfo {
	// 是否选择
	private boolean isChecked;

	public boolean isChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	// 显示文本
	private String Text = null;

	public String getText() {
		return this.Text;
	}

	public void setText(String value) {
		this.Text = value;
	}

	// 值
	private String Value = null;

	public String getValue() {
		return this.Value;
	}

	public void setValue(String value) {
		this.Value = value;
	}

	// 子筛选项
	private ArrayList<FilterItemInfo> Filters = null;

	/**
	 * Returns null until setFilters is called, so a leaf entry can be left that way.
	 */
	public ArrayList<FilterItemInfo> getFilters() {
		return this.Filters;
	}

	public void setFilters(ArrayList<FilterItemInfo> value) {
		this.Filters = value;
	}
}
