/*
 * Renders live-session chat messages in two layouts, view types 0 and 1, each with its own bubble
 * background. Sender name, user type and time come from the remote fields when they are set, and
 * otherwise fall back to the record's created-by name, user type and created time. Teacher senders
 * get a suffix, the text gets emoticon spans, and the round avatar is reported through the child
 * click listener.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;
import java.util.List;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduLiveIMVirtual;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.SpanStringUtils;

/**
 * @Descrip: 直播 im 适配器
 */
public class LiveIMAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "LiveIMAdapter";
    /**
     * Passed to emoticon rendering and avatar loading.
     */
    private Context mContext;
    public LiveIMAdapter(List<MultiItemEntity> datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
        addItemType(0, R.layout.item_live_im2);
        addItemType(1, R.layout.item_live_im1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type goes on the row's tag, so code holding only the view can tell which layout
        // it uses.
        helper.itemView.setTag(helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case 0:
                helper.setBackgroundRes(R.id.message, R.drawable.border_alive_message2);
                break;
            case 1:
                helper.setBackgroundRes(R.id.message, R.drawable.border_alive_message1);
                break;
        }

        EduLiveIMVirtual message = (EduLiveIMVirtual) item;
        String displayName = message.getRemoteOEPSenderName();
        Integer usertype = message.getRemoteOEPUserType();
        String msg = message.getMessage();
        Date date = message.getIMTime();
        if (displayName == null || displayName.isEmpty()) {
            displayName = message.getCreatedByName();
        }
        // A remote user type of zero or less counts as unset, the same as null.
        if (usertype == null || usertype <= 0) {
            usertype = message.getUserType();
        }
        if (date == null) {
            date = message.getCreatedTime();
        }

        // A type that is still null after the fallback skips the teacher suffix instead of failing
        // on unboxing.
        if (usertype != null && usertype == UserType.Teacher.value()) {
            displayName = displayName + "(老师)";
        }

        TextView tv = helper.getView(R.id.message);
        // Empty or null text clears the view so a recycled row does not keep an old message.
        if (msg != null && !TextUtils.isEmpty(msg)) {
                tv.setText(SpanStringUtils.getEmotionContent(1, mContext, tv, msg));
        } else {
            tv.setText("");
        }

        helper.setText(R.id.name, displayName)
                .setText(R.id.time, CommonConvertor.DateTimeToString(date, "yyyy-MM-dd HH:mm:ss"))
                .addOnClickListener(R.id.img);
        CommonHelper.loadUserCircleImage(mContext, message.getCreatedByImageFile(), R.drawable.ic_default_user_logo, (ImageView) helper.getView(R.id.img));
    }
}
