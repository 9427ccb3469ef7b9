/*
 * Binds a grouped sign-in list with four row kinds: course parents (type 0), class children (type
 * 1), student sign-in rows (type 5) and a text row shown when there is no data (type 6). convert
 * switches on the item's own type and casts to the entity that type carries. A type outside these
 * four matches no case and binds nothing. Student rows register their status label for child-click
 * callbacks, and class rows show an up or down arrow from their expanded state.
 */
package fenlatro.oep.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.ExpChild.ExpChildClass;
import fenlatro.oep.entity.ExpParent.ExpParentCourse;

public class SignAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "Te_EnrollExamAdapter";
    public SignAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_alive_parent);
        addItemType(1, R.layout.item_alive_class);
        addItemType(5, R.layout.item_student_sign);
        addItemType(6, R.layout.item_alive_data_tips);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The item type is stored as the view's tag, so code that holds only the view can tell
        // which kind of row it is.
        holder.itemView.setTag(item.getItemType());
        switch (item.getItemType()) {
            case 0://父布局
                ExpParentCourse expParent = (ExpParentCourse) item;
                // The class total is shown with a fixed suffix, e.g. 3 gives "3个班级".
                int courseNum = expParent.getClassTotal();
                holder.setText(R.id.tvCourseName, expParent.getCourseName())
                        .setText(R.id.tv_studentNum, courseNum + "个班级");

                break;
            case 1://子布局
                ExpChildClass classItem = (ExpChildClass) item;
                holder.setText(R.id.tvClassName, classItem.getClassName());
                Integer signedCount = classItem.getSignedCount();
                Integer count = classItem.getCount();
                // Shows signed over total, e.g. 12 of 30 gives "12/30". A null Integer is
                // concatenated as "null".
                holder.setText(R.id.tvCount, signedCount + "/" + count);
                holder.setTextColor(R.id.tvCount, mContext.getResources().getColor(R.color.green));
                if (classItem.isExpanded()) {
                    holder.setImageResource(R.id.imgExpand, R.drawable.arrows_up);
                } else {
                    holder.setImageResource(R.id.imgExpand, R.drawable.arrows_down);
                }

                break;
            case 5://数据布局

                EduStudentLearnToSignInLogsVirtual signInLogsVirtual = (EduStudentLearnToSignInLogsVirtual) item;
                holder.setText(R.id.tvStudentName, signInLogsVirtual.getStudentName())
                        .setText(R.id.tvStudentNo, String.format("(学号:%s)", signInLogsVirtual.getStudentNo()));
                TextView view = holder.getView(R.id.tvStudentSign);
                // A student counts as signed only when signInBy is non-null and greater than 0.
                // Null or 0 selects the red unsigned style.
                if (signInLogsVirtual.getSignInBy() != null && signInLogsVirtual.getSignInBy() > 0) {
                    view.setText("已签到");
                    view.setBackgroundResource(R.drawable.bg_gray_border_gray2_radius2);
                }else {
                    view.setText("未签到");
                    view.setBackgroundResource(R.drawable.bg_red_border_red_radius2);
                }
                holder.addOnClickListener(R.id.tvStudentSign);
                break;

            case 6://数据为空
                // The empty-data row uses the sign-in entity only for its description text.
                EduStudentLearnToSignInLogsVirtual virtual = (EduStudentLearnToSignInLogsVirtual) item;
                holder.setText(R.id.tv_subject, virtual.getItemDescription());
                break;

        }

    }
}
