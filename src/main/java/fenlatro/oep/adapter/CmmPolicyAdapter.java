/*
 * Shows a policy document's attachments as item_cmmpolicy_adapter rows, each with the attachment's
 * extension name and source name.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.CmmPolicyDocumentAttachments;

public class CmmPolicyAdapter extends BaseQuickAdapter<CmmPolicyDocumentAttachments, BaseViewHolder> {
    public CmmPolicyAdapter(List<CmmPolicyDocumentAttachments> data) {
        super(R.layout.item_cmmpolicy_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmmPolicyDocumentAttachments item) {
        helper.setText(R.id.tv_extensionName,item.getAttachmentExtensionName())
                .setText(R.id.tv_attSubject,item.getAttachementSourceName())
                ;
        // The host's item-child-click listener only receives taps on tv_attachments because it is
        // registered here; the text views set above are not clickable targets.
        helper.addOnClickListener(R.id.tv_attachments);
    }
}
