/*
 * Multi-type list for sign-in status. Type 0 rows show a course and its class count. Type 1 rows
 * show a class with signed and total counts, its head teacher and an expand arrow. Type 5 rows
 * show a student name styled by whether the student signed in. Type 6 rows show a tip text. Each
 * row's view type is also stored on its view as a tag.
 */
package fenlatro.oep.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.ExpChild.ExpChildClass;
import fenlatro.oep.entity.ExpParent.ExpParentCourse;
import fenlatro.oep.utils.CommonHelper;

public class AliveSignAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "Te_EnrollExamAdapter";

    /**
     * Read each time a class row is bound, so a change affects only rows bound afterwards.
     */
    private boolean showHeadTeacherName = true;

    public AliveSignAdapter(List<MultiItemEntity> data) {
        super(data);
        // 0:课程, 1:班级, 5:学生签到, 6:提示
        addItemType(0, R.layout.item_alive_parent);
        addItemType(1, R.layout.item_alive_class);
        addItemType(5, R.layout.item_alive_child);
        addItemType(6, R.layout.item_alive_data_tips);
    }

    public void showHeadTeacherName(boolean showHeadTeacherName) {
        this.showHeadTeacherName = showHeadTeacherName;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        helper.itemView.setTag(item.getItemType());
        // Each case casts the item to the class its type number stands for. An item whose
        // getItemType disagrees with its class throws ClassCastException.
        switch (item.getItemType()) {

            case 0:
                final ExpParentCourse parentCourse = (ExpParentCourse) item;
                int nums = parentCourse.getClassTotal();
                helper.setText(R.id.tvCourseName, parentCourse.getCourseName())
                        .setText(R.id.tv_studentNum, nums + "个班级");
                break;
            case 1:
                ExpChildClass childClass = (ExpChildClass) item;

                helper.setText(R.id.tvClassName, childClass.getClassName());
                Integer signedCount = childClass.getSignedCount();//已签到
                Integer countAll = childClass.getCount();
                //            tvHeadTeacher:班主任姓名
                helper.setGone(R.id.tvHeadTeacher, showHeadTeacherName && !(TextUtils.isEmpty(childClass.getClassHeadTeacherName())));
                helper.setText(R.id.tvHeadTeacher, CommonHelper.getVal(childClass.getClassHeadTeacherName(), ""));
                // For example, 12 signed out of 30 shows "12/30". A null Integer prints as "null"
                // through string concatenation.
                helper.setText(R.id.tvCount, signedCount + "/" + countAll)//前面是已签到，后面是总数
                        .setTextColor(R.id.tvCount, mContext.getResources().getColor(R.color.green));//签到状态
                //            imgExpand:箭头图标  上下箭头
                helper.setImageResource(R.id.imgExpand, childClass.isExpanded() ? R.drawable.arrows_up : R.drawable.arrows_down);
                break;
            case 5:
                EduStudentLearnToSignInLogsVirtual childStudent = (EduStudentLearnToSignInLogsVirtual) item;
                int bg;
                int textColor;
                // A student counts as signed only when SignInBy is non-null and positive. A null
                // or 0 value selects the unsigned background and the gary13 text colour.
                if (childStudent.getSignInBy() != null && childStudent.getSignInBy() > 0) {
                    bg = R.drawable.bg_alive_student_name_signed;
                    textColor = R.color.white;
                } else {
                    bg = R.drawable.bg_alive_student_name_unsign;
                    textColor = R.color.gary13;
                }
                ((TextView) helper.getView(R.id.tv_studentName)).setTextColor(mContext.getResources().getColor(textColor));
                // Both branches set the background and the text colour, so a recycled row cannot
                // keep the other state's style.
                helper.itemView.setBackgroundResource(bg);
                ((TextView) helper.getView(R.id.tv_studentName)).setText(childStudent.getStudentName());
                break;
            case 6:
                EduStudentLearnToSignInLogsVirtual dataTag = (EduStudentLearnToSignInLogsVirtual) item;
                // Tip rows reuse the sign-in log class and show only its ItemDescription.
                helper.setText(R.id.tv_subject, dataTag.getItemDescription());
                break;

        }
    }
}
