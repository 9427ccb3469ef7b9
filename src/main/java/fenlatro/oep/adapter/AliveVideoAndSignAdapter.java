/*
 * Binds a single mixed list for a live session. The rows are section headers (type 1), student
 * sign-in tiles (type 2), video resources (type 5) and tip rows (types 3 and 4). The constructor
 * ties each type number to a layout, and convert fills that layout according to the item's
 * getItemType. Types 3 and 4 share both the layout and the binding, so they differ only in where
 * the data places them in the list.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.xutils.common.util.DensityUtil;

import fenlatro.oep.R;
import fenlatro.oep.entity.AliveStudentSignAndTeacherResources;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.utils.CommonHelper;

//多种布局
public class AliveVideoAndSignAdapter extends BaseMultiItemQuickAdapter<AliveStudentSignAndTeacherResources, BaseViewHolder> {

    private final static String TAG = "Te_EnrollExamAdapter";
    private Context mContext;

    public AliveVideoAndSignAdapter(List<AliveStudentSignAndTeacherResources> data, Context context) {
        super(data);

        mContext = context;
        // These numbers must match what AliveStudentSignAndTeacherResources.getItemType returns.
        // Otherwise the row has no layout registered here.
        addItemType(1, R.layout.item_alive_parent);
        addItemType(2, R.layout.item_alive_child);

        addItemType(5, R.layout.item_video_child);

        addItemType(3, R.layout.item_alive_data_tips);
        addItemType(4, R.layout.item_alive_data_tips);
    }


    @Override
    protected void convert(BaseViewHolder helper, AliveStudentSignAndTeacherResources item) {
        // Any type not listed falls to default, and its view is left exactly as inflated or
        // recycled.
        switch (item.getItemType()) {


            case 1:
                helper.setText(R.id.tv_subject, item.getItemDescription());
                helper.setText(R.id.tv_studentNum, item.getStudentNum() + "");
                // Only a negative count hides the number. For example, a count of 0 still shows
                // "0".
                helper.setVisible(R.id.tv_studentNum, (item.getStudentNum()< 0) ? false : true);
                break;

            case 2:
                String strUrl = item.getStudentSign().getStudentImageFile();
                // With no image URL, the avatar is a local drawable that shows sign-in state:
                // user_sign when getExistsLearnToSign is true, user_no_sign otherwise.
                if (strUrl == null || item.getStudentSign().getStudentImageFile().isEmpty())
                {
                    int defId =  (!item.getExistsLearnToSign())? R.drawable.user_no_sign: R.drawable.user_sign;
                    helper.setImageResource(R.id.img_user,  defId);
                }
                else {
                    ImageView img_figureurl = helper.getView(R.id.img_user);
                    int defId =  (!item.getExistsLearnToSign())? R.drawable.user_no_sign: R.drawable.user_sign;
                    // The same sign-state drawable is passed as the default image to the circle
                    // loader, so a remote avatar still has the matching fallback.
                    CommonHelper.loadUserCircleImage(mContext, item.getStudentSign().getStudentImageFile(), defId, img_figureurl);
                }
                helper.setText(R.id.tv_studentName, item.getStudentSign().getStudentName());
                break;

            case 5:

                EduTeacherCourseResourcesVirtual teacherResources = item.getTeacherResources();
                // Returning here has the same effect as break, because nothing follows the switch.
                // A resource row with no teacher resource keeps its recycled contents.
                if (teacherResources == null)
                    return;
                helper.setText(R.id.tv_coursename, teacherResources.getFileName());
                // getItem1() may be null or padded with spaces; it is trimmed before parsing. It must
                // also hold a whole number, or Long.valueOf throws.
                String duration = teacherResources.getItem1();
                if (duration != null && !TextUtils.isEmpty(duration.trim()))
                {
                    helper.setText(R.id.tv_duration, "时长:" + CommonHelper.formatTime(Long.valueOf(duration.trim()), ":") );
                }

                // The thumbnail load and the playing highlight are both updated only when item2 is
                // non-empty. The image is resized to 100 by 70 dp, with loadcourse shown while
                // loading and course shown on error.
                if (!TextUtils.isEmpty(teacherResources.getItem2()))
                {
                    Picasso.with(mContext).load(teacherResources.getItem2())
                            .placeholder(R.drawable.loadcourse)
                            .error(R.drawable.course)
                            .resize(DensityUtil.dip2px(100), DensityUtil.dip2px(70))
                            .into((ImageView) helper.getView(R.id.img_video));
                    // getPlaying is a Boolean. Null counts as not playing, so only an explicit
                    // true gets the white3 highlight.
                    if ((item.getPlaying() != null )&& item.getPlaying()) {
                        helper.setBackgroundColor(R.id.rlVideo,  mContext.getResources().getColor(R.color.white3));
                    }else{
                        helper.setBackgroundColor(R.id.rlVideo, mContext.getResources().getColor(R.color.white));
                    }
                }

                break;

            case 3:
            case 4:
                helper.setText(R.id.tv_subject, item.getItemDescription());
                break;


            default:
                break;
        }
    }


}
