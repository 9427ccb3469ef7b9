/*
 * Lists chapter attachments in item__description rows, each with its extension name and source
 * name.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduChapterBasicInfoAttachmentsVirtual;

public class DescriptionDetailsAdapter extends BaseQuickAdapter<EduChapterBasicInfoAttachmentsVirtual, BaseViewHolder> {

    public DescriptionDetailsAdapter(ArrayList<EduChapterBasicInfoAttachmentsVirtual> data) {
        super(R.layout.item__description, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduChapterBasicInfoAttachmentsVirtual item) {
        helper.setText(R.id.tv_extensionName, item.getAttachmentExtensionName())
                .setText(R.id.tv_attSubject,item.getAttachementSourceName())
        ;
        // The subject text and the download view are registered separately, so the host's
        // child-click listener can tell the two taps apart by view id.
        helper.addOnClickListener(R.id.tv_attSubject);
        helper.addOnClickListener(R.id.download);
    }
}
