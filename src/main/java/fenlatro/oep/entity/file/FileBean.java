/*
 * Holds a file path and reports a constant row type to a multi-item list adapter.
 */
package fenlatro.oep.entity.file;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A local file found on the device, shown by its path (row type 2 of the file list).
 */
public class FileBean implements MultiItemEntity {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
