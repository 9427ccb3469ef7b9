/*
 * Shows a course Q&A thread as a two-level list. Every entity, whether a question (view type 0) or
 * an answer (view type 1), is an EduQAVirtual. Both types get the content text and the creation
 * time. Questions also get the asker, like count, target-teacher line, like state, avatar and a
 * reply button; answers add only the answerer's name. The canReplay flag is fixed at construction
 * and decides whether the reply button shows.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduQAVirtual;
import fenlatro.oep.utils.CommonHelper;

public class CourseQAAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "Te_EnrollExamAdapter";
    private Context mContext;
    /**
     * A null canReplay passed to the constructor makes the unboxing at the reply-button line throw
     * NullPointerException.
     */
    private Boolean mCanReplay = false;

    public CourseQAAdapter(List<MultiItemEntity> data, Boolean canReplay, Context context) {
        super(data);
        this.mCanReplay = canReplay;
        this.mContext = context;
        addItemType(0, R.layout.item_discuss_parent);
        addItemType(1, R.layout.item_discuss_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type is stored on the row view so code that holds only the View can tell
        // questions from answers.
        helper.itemView.setTag(helper.getItemViewType());
        // One cast serves both view types because every item, parent or child, must be an
        // EduQAVirtual.
        EduQAVirtual eduQA = (EduQAVirtual) item;
        helper.setText(R.id.tvContent, eduQA.getContentText())
                .setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvTime, CommonConvertor.DateTimeToString(eduQA.getCreatedTime()));
        switch (helper.getItemViewType()) {
            case 0:

                // The divider is hidden only at adapter position 0, so the list starts without a
                // top line. A null like count or like flag throws NullPointerException here.
                helper.setVisible(R.id.view_line, helper.getAdapterPosition() != 0)
                        .setText(R.id.tvQuestioner, eduQA.getCreatedByName())
                        .setText(R.id.tvLikedCount, eduQA.getLikedCount().toString())
                        .setVisible(R.id.tvCondition, eduQA.getTargetTeacherName() != null && !eduQA.getTargetTeacherName().toString().isEmpty())
                        .setText(R.id.tvCondition, "向" + eduQA.getTargetTeacherName() + "老师提问")
                        .setImageResource(R.id.imgLikes, eduQA.getLikedOfSpecialUser() ? R.drawable.likes : R.drawable.unlikes)
                        .addOnClickListener(R.id.imgLikes)
                        .addOnClickListener(R.id.imgReply)
                ;

                // Both the visibility and the reply click target are set on every bind, but the
                // click can fire only while the button is visible.
                helper.getView(R.id.imgReply).setVisibility(mCanReplay ? View.VISIBLE : View.GONE);
                CommonHelper.loadUserCircleImage(mContext, eduQA.getCreatedByImageFile(), R.drawable.ic_default_user_logo, ((ImageView) helper.getView(R.id.img_user)));
                break;
            case 1:
                helper.setText(R.id.tvAnswerer, eduQA.getCreatedByName());
                break;
        }
    }

}
