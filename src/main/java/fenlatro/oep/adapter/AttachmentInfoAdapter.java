/*
 * Shows one row per message attachment, with a type icon, a name and a size. All three come from a
 * single resolved path plus the entity's own fields.
 */
package fenlatro.oep.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdMessageAttachments;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileUtils;

public class AttachmentInfoAdapter extends BaseQuickAdapter<StdMessageAttachments, BaseViewHolder> {

    public AttachmentInfoAdapter(List<StdMessageAttachments> data) {
        super(R.layout.activity_attachment_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StdMessageAttachments arg) {
        // One path is taken from the local and remote paths, and its extension chooses the icon
        // resource.
        String fileUrl = FileUtils.getValidPath(arg.getLocalPath(),arg.getFilePath());
        String ext = FileUtils.getFileExtName(fileUrl);
        int resId = FileUtils.getImgResIDByExtName(ext);
        ImageView iv = helper.getView(R.id.imgAttachmentType);
        CommonHelper.loadImage(mContext, iv, resId);
        // The name falls back in steps: the stored file name, then the name parsed from the path,
        // then an empty string.
        helper.setText(R.id.tvAttachmentName, CommonHelper.getVal(arg.getFileName(), CommonHelper.getVal(FileUtils.getFileName(fileUrl), "")) );

        // A null size is shown as 0, not left blank.
        long fileSize = arg.getFileSize()!=null? arg.getFileSize():0;
        helper.setText(R.id.tvAttachmentSize, FileUtils.formatSize(mContext, fileSize) );

    }
}
