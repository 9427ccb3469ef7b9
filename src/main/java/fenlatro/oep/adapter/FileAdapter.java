/*
 * Lists three kinds of file entry in one adapter, choosing the row by each item's getItemType.
 * Kind 0 is a video shown by its name and thumbnail, kind 1 an image folder shown by its name, and
 * kind 2 a file shown by its path. Kinds 1 and 2 share the image-folder layout, so both fill only
 * its tv text.
 */
package fenlatro.oep.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.file.FileBean;
import fenlatro.oep.entity.file.ImgFolderBean;
import fenlatro.oep.entity.file.Video;

public class FileAdapter extends BaseMultiItemQuickAdapter <MultiItemEntity, BaseViewHolder> {
    public FileAdapter(List<MultiItemEntity> data) {
        // An item whose getItemType returns 0, 1 or 2 must be an instance of the class that
        // convert casts it to for that value.
        super(data);
        addItemType(0, R.layout.item_file_video);
        addItemType(1, R.layout.item_file_image_folder);
        addItemType(2, R.layout.item_file_image_folder);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0: {
                Video video = (Video) item;
                helper.setText(R.id.tv, video.getName());
                ImageView view = helper.getView(R.id.img);
                // With no thumbnail path, the image view is left unchanged.
                if (video.getThumbPath() != null) {
                    view.setImageURI(Uri.parse(video.getThumbPath()));
                }
                break;
            }
            case 1: {
                ImgFolderBean folderBean = (ImgFolderBean) item;
                helper.setText(R.id.tv, folderBean.getName());
                break;
            }
            case 2: {
                FileBean fileBean = (FileBean) item;
                helper.setText(R.id.tv, fileBean.getPath());
                break;
            }
        }

    }
}
