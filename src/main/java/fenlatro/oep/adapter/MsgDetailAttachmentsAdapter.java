/*
 * Shows a message's attachments as an expandable list made of a header row of type 2 and child
 * rows of type 1. The header counts the parent's sub items and shows an up or down arrow according
 * to its expanded state. Each child shows an icon picked from the file extension, along with the
 * attachment name.
 */
package fenlatro.oep.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.ExpParent.ExpParent;
import fenlatro.oep.entity.StdMessageAttachments;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileUtils;

public class MsgDetailAttachmentsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MsgDetailAttachmentsAdapter(List<MultiItemEntity> data) {
        super(data);
        // These type numbers must match the types the entities report, since convert switches on
        // the same numbers.
        addItemType(2, R.layout.msg_detail_attachment_head);
        addItemType(1, R.layout.msg_detail_attachment_child);
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 2:
                if (item instanceof ExpParent) {

                    ExpParent entity = (ExpParent) item;

                    // A parent with three sub items shows "3个附件".
                    helper.setText(R.id.tvAttachmentCount, entity.getSubItems().size() + "个附件");
                    helper.setImageResource(fenlatro.oep.guangdong.yangjiang.production.R.id.imgExpand, entity.isExpanded() ? R.drawable.arrows_up : R.drawable.arrows_down);
                }

                break;
            case 1:
                if (item instanceof ExpChild) {
                    ExpChild node = (ExpChild) item;
                    final StdMessageAttachments item_tmp = (StdMessageAttachments) node.getEntity();
                    // A child with no attachment or no file path is left showing whatever it was
                    // bound to before.
                    if (item_tmp != null && !TextUtils.isEmpty(item_tmp.getFilePath())) {
                        int resID = FileUtils.getImgResIDByExtName(FileUtils.getFileExtName(item_tmp.getFilePath()));
                        CommonHelper.loadImage(mContext, (ImageView) helper.getView(R.id.imgAttachmentType), resID);

                        // The stored file name is passed first, and the name cut from the path is
                        // passed as the second choice.
                        helper.setText(R.id.tvAttachmentName, CommonHelper.getVal(item_tmp.getFileName(), FileUtils.getFileName(item_tmp.getFilePath())));
                    }

                }
                break;
        }

    }


}
