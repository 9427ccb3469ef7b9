/*
 * Holds a folder's name and path for a list row; the two are set separately, and nothing checks
 * that name matches dir.
 */
package fenlatro.oep.entity.file;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A folder that holds images on the device (row type 1 of the file list).
 */
public class ImgFolderBean implements MultiItemEntity {

    /**
     * Folder name shown in the list.
     */
    private String name;
    /**
     * Full path of the folder.
     */
    private String dir;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
