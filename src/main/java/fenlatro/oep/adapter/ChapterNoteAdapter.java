/*
 * Lists chapter notes, each row showing a subject and the last-updated time.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduChapterNotesVirtual;

public class ChapterNoteAdapter extends BaseQuickAdapter<EduChapterNotesVirtual, BaseViewHolder> {

    private final static String TAG = "ChapterNoteAdapter";

    public ChapterNoteAdapter(List data) {
        super(R.layout.item_note, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduChapterNotesVirtual item) {
        helper.setText(R.id.tv_subject,item.getSubject());
        // The update time is turned into display text by CommonConvertor.DateTimeToString.
        helper.setText(R.id.tv_time, CommonConvertor.DateTimeToString(item.getUpdatedTime()));
    }
}
