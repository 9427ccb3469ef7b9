/*
 * Lists chapter sources with a subject, a bracketed content type and, for attachments, a download
 * control. The binding matches the chapter news adapter, but it works on EduChapterSourceVirtual.
 */
package fenlatro.oep.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduChapterSourceVirtual;
import fenlatro.oep.manager.SourceEnumType;
import fenlatro.oep.utils.DownLoadAttachmentUtils;

public class ChapterSourceAdapter extends BaseQuickAdapter<EduChapterSourceVirtual, BaseViewHolder> {

    private final static String TAG = "ChapterSourceAdapter";

    public ChapterSourceAdapter(List data) {
        super(R.layout.item_source, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduChapterSourceVirtual item) {
        helper.setText(R.id.tv_subject, item.getSubject())
                .setText(R.id.tv_ContentType,"["+ item.getContentTypeName()+"]")
                .setVisible(R.id.download, SourceEnumType.valueOf(Integer.valueOf(item.getContentTypeKeyItem()))==SourceEnumType.Attachment)
                .addOnClickListener(R.id.download);

        TextView textView = helper.getView(R.id.tv_download);
        // The same type test decides whether the status text is shown at all. For other types the
        // status text is hidden.
        if(SourceEnumType.valueOf(Integer.valueOf(item.getContentTypeKeyItem()))==SourceEnumType.Attachment) {
            textView.setVisibility(View.VISIBLE);
            // Missing merged content shows an error label. Otherwise the label reports whether a
            // local copy of that content exists.
            if (item.getContentMerged() != null && !item.getContentMerged().equals("")) {
                boolean isDownload = DownLoadAttachmentUtils.getFileExists(mContext, item.getContentMerged());
                if (isDownload) {
                    textView.setText("已下载");

                } else {
                    textView.setText("点击下载");
                }
            } else {
                textView.setText("资源出错");
            }
        }else{textView.setVisibility(View.GONE);}
    }
}
