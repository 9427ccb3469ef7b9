/*
 * Holds a category label and the list of entities filed under it, one entry of the list shown by
 * RowAdapter; both fields stay null when the no-argument constructor is used.
 */
package fenlatro.oep.module.setting.download.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class Row {
    private String RowName;
    private List<MultiItemEntity> list;

    public Row() {
    }

    public Row(String rowName, List<MultiItemEntity> list) {
        RowName = rowName;
        this.list = list;
    }

    public String getRowName() {
        return RowName;
    }

    public void setRowName(String rowName) {
        RowName = rowName;
    }

    public List<MultiItemEntity> getList() {
        return list;
    }

    public void setList(List<MultiItemEntity> list) {
        this.list = list;
    }
}
