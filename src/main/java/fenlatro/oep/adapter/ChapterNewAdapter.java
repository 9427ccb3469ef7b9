/*
 * Lists chapter news items with a subject and a bracketed content type. Attachment-type items also
 * get a download control and a status text. The status shows whether the attachment's file already
 * exists locally.
 */
package fenlatro.oep.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduChapterNewsVirtual;
import fenlatro.oep.manager.SourceEnumType;
import fenlatro.oep.utils.DownLoadAttachmentUtils;

public class ChapterNewAdapter extends BaseQuickAdapter<EduChapterNewsVirtual, BaseViewHolder> {

    private final static String TAG = "ChapterNewAdapter ";

    public ChapterNewAdapter(List data) {
        super(R.layout.item_source, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduChapterNewsVirtual item) {
        helper.setText(R.id.tv_subject, item.getSubject())
                .setText(R.id.tv_ContentType,"["+ item.getContentTypeName()+"]")
                .setVisible(R.id.download, SourceEnumType.valueOf(Integer.valueOf(item.getContentTypeKeyItem()))==SourceEnumType.Attachment)
                .addOnClickListener(R.id.download);

        TextView textView = helper.getView(R.id.tv_download);
        // The same type test also decides the status text, which is hidden for every other type.
        if(SourceEnumType.valueOf(Integer.valueOf(item.getContentTypeKeyItem()))==SourceEnumType.Attachment) {
            textView.setVisibility(View.VISIBLE);
            // A null or empty merged content gives an error label instead of a download state.
            if (item.getContentMerged() != null && !item.getContentMerged().equals("")) {
                // The merged content value is what is checked for a local copy. It switches the
                // label between downloaded and tap-to-download.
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
