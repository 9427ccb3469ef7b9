/*
 * Holds a video's name, path and thumbnail path for a list row; the three fields are independent
 * and are only stored and returned.
 */
package fenlatro.oep.entity.file;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A video file on the device with its thumbnail, if any (row type 0 of the file list).
 */
public class Video implements MultiItemEntity {

    private String name;
    private String path;
    /**
     * Null when the device has no thumbnail for the video.
     */
    private String thumbPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
