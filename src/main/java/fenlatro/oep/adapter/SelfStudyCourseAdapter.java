/*
 * Binds the rows of a course-selection list with five row kinds, each registered in the
 * constructor as a view type with its layout. Each item is an ExpChild or ExpParent that wraps an
 * entity. Type 1 is a plain student course row. Types 2 and 3 form a course header with class rows
 * under it, and types 4 and 5 form a class header with course rows under it. convert picks a
 * branch from the holder's view type, casts the item to that branch's wrapper and reads the
 * wrapped entity. Header rows report clicks through the base adapter's child-click listener and
 * show an up or down arrow from isExpanded at bind time.
 */
package fenlatro.oep.adapter;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduSelfStudyCourseVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.ExpParent.ExpParent;
import fenlatro.oep.utils.CommonHelper;

/**
 * 选课
 */
public class SelfStudyCourseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The values 1 to 5 are the view types passed to addItemType and matched in convert. Two row
     * kinds may share a layout, but each kind needs its own value.
     */
    public final int typeStudentCourse = 1;//课程
    public final int typeTeacherCourseHead = 2;//课程
    public final int typeTeacherCourseItem = 3;//任课班级数
    public final int typeTeacherClassHead = 4;//班级
    public final int typeTeacherClassItem = 5;//课程
    // The teacher fragments name the parent (LEVEL0) and child (LEVEL1) rows by these.
    public final int TYPE_COURSE_LEVEL0 = typeTeacherCourseHead;
    /**
     * Each alias equals a constant above. Course-to-class nesting uses 2 as parent and 3 as child,
     * and class-to-course nesting uses 4 and 5.
     */
    public final int TYPE_CLASS_LEVEL1 = typeTeacherCourseItem;
    public final int TYPE_CLASS_LEVEL0 = typeTeacherClassHead;
    public final int TYPE_COURSE_LEVEL1 = typeTeacherClassItem;


    public SelfStudyCourseAdapter() {
        // No initial list is given to the base adapter. Types 1 and 5 both inflate the student
        // item layout, and types 3 and 4 both inflate the class item layout, so each branch sets
        // its own arrow visibility, spacing and background.
        super(null);
        addItemType(typeStudentCourse, R.layout.activity_self_study_course_student_item);
        addItemType(typeTeacherCourseHead, R.layout.activity_self_study_course_teacher_item);
        addItemType(typeTeacherCourseItem, R.layout.activity_self_study_course_class_item);
        addItemType(typeTeacherClassHead, R.layout.activity_self_study_course_class_item);
        addItemType(typeTeacherClassItem, R.layout.activity_self_study_course_student_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        // Each case casts to the wrapper it expects for that view type, so an item of another
        // class raises ClassCastException.
        switch (helper.getItemViewType()) {
            case typeStudentCourse:
                ExpChild expChildStudentCourse = (ExpChild) item;
                // If the wrapper or its entity is missing, the branch returns before setting any
                // text, and the recycled view keeps what it showed for its previous item.
                if (expChildStudentCourse == null || expChildStudentCourse.getEntity() == null)
                    return;
                CommonHelper.setViewMargin(helper.itemView, null, null, null, 8);
                EduSelfStudyCourseVirtual eduSelfStudyCourseVirtual = (EduSelfStudyCourseVirtual) expChildStudentCourse.getEntity();
                // The title is the course name, followed by the code in parentheses only when the
                // code is non-empty. For example, name "Algebra" with code "A1" gives
                // "Algebra(A1)", and an empty code gives "Algebra".
                helper.setText(R.id.tvCourseName, String.format("%s%s", CommonHelper.getVal(eduSelfStudyCourseVirtual.getCourseName(), ""), !TextUtils.isEmpty(eduSelfStudyCourseVirtual.getCourseCode()) ? String.format("(%s)", eduSelfStudyCourseVirtual.getCourseCode()) : ""));
                helper.setText(R.id.tvCourseNature, String.format("课程性质：%s", CommonHelper.getVal(eduSelfStudyCourseVirtual.getCourseNatureName(), "")));
                helper.setText(R.id.tvCourseCredit, String.format("学分：%s分", CommonHelper.getVal(eduSelfStudyCourseVirtual.getCredit(), 0)));
                helper.setText(R.id.tvCourseTeacherName, String.format("辅导教师：%s", CommonHelper.getVal(eduSelfStudyCourseVirtual.getTeacherName(), "")));
                helper.setText(R.id.tvCourseType, String.format("课程类型：%s", CommonHelper.getVal(eduSelfStudyCourseVirtual.getCourseTypeName(), "")));
                break;
            case typeTeacherCourseHead:
                ExpParent expParent = (ExpParent) item;
                if (expParent == null || expParent.getEntity() == null)
                    return;
                EduSelfStudyCourseVirtual eduSelfStudyCourse = (EduSelfStudyCourseVirtual) expParent.getEntity();
                helper.setText(R.id.tvCourseName, String.format("%s%s", CommonHelper.getVal(eduSelfStudyCourse.getCourseName(), ""), !TextUtils.isEmpty(eduSelfStudyCourse.getCourseCode()) ? String.format("(%s)", eduSelfStudyCourse.getCourseCode()) : ""));
                helper.setText(R.id.tvCourseNature, String.format("课程性质：%s", CommonHelper.getVal(eduSelfStudyCourse.getCourseNatureName(), "")));
                helper.setText(R.id.tvCourseType, String.format("课程类型：%s", CommonHelper.getVal(eduSelfStudyCourse.getCourseTypeName(), "")));
                helper.setText(R.id.tvCourseCredit, String.format("学分：%s分", CommonHelper.getVal(eduSelfStudyCourse.getCredit(), 0)));
                helper.setText(R.id.tvCourseTeacherName, String.format("辅导教师：%s", CommonHelper.getVal(eduSelfStudyCourse.getTeacherName(), "")));
                // The class count passes through CommonHelper.getVal with 0 as the fallback, like
                // the credit above.
                helper.setText(R.id.tvClassCount, String.format("参加学习的班级数量：%s", CommonHelper.getVal(eduSelfStudyCourse.getClassCount(), 0)));
                helper.addOnClickListener(R.id.llClassCount);
                helper.setImageResource(R.id.imgExpand, expParent.isExpanded() ? R.drawable.arrows_up : R.drawable.arrows_down);
                // Both branches set the margin because a recycled header keeps the margin from its
                // last position. The header at layout position 0 gets 0 as the second margin
                // argument, and every other header gets 8.
                if (helper.getLayoutPosition() != 0)
                    CommonHelper.setViewMargin(helper.itemView, null, 8, null, null);
                else
                    CommonHelper.setViewMargin(helper.itemView, null, 0, null, null);
                break;
            case typeTeacherCourseItem:
                // The arrow is hidden before the null check, so it stays gone in this shared class
                // layout even when the row returns early. Type 4 makes it visible again for its
                // own holders.
                helper.setGone(R.id.imgExpand, false);
                ExpChild expChildClassCount = (ExpChild) item;
                if (expChildClassCount == null || expChildClassCount.getEntity() == null)
                    return;

                CommonHelper.setViewShape(helper.getView(R.id.llClassCount), R.color.white, 0, 1, R.color.gray1);
                EduClassesVirtual eduClassesVirtual = (EduClassesVirtual) expChildClassCount.getEntity();
                helper.setText(R.id.tvClassName, eduClassesVirtual.getClassName());
                // The white background, the padding and the bottom-line drawable make these class
                // rows look different from the type 4 header built on the same layout.
                helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                TextView tex = helper.getView(R.id.tvClassName);

                // px is CommonHelper.dip2px of 10. It pads the class name on all four sides and
                // pads the row only at left and right.
                int px = CommonHelper.dip2px(mContext, 10);

                tex.setPadding(px, px, px, px);
                helper.itemView.setPadding(px, 0, px, 0);
                tex.setBackgroundResource(R.drawable.frame_bottom_line_gray);

                break;
            case typeTeacherClassHead:
                helper.setGone(R.id.imgExpand, true);
                ExpParent expChildTeacherClass1 = (ExpParent) item;
                if (expChildTeacherClass1 == null || expChildTeacherClass1.getEntity() == null)
                    return;
                // Uses the same position-0 margin rule as the course header, again set in both
                // branches because holders are recycled.
                if (helper.getLayoutPosition() != 0)
                    CommonHelper.setViewMargin(helper.itemView, null, 8, null, null);
                else
                    CommonHelper.setViewMargin(helper.itemView, null, 0, null, null);

                helper.itemView.setBackgroundResource(R.drawable.frame_bottom_line_gray);
                int dp = CommonHelper.dip2px(mContext, 20);
                // The 20-unit padding enlarges the arrow view, which is the view registered for
                // clicks below.
                helper.getView(R.id.imgExpand).setPadding(dp, dp, dp, dp);
                CommonHelper.setViewMargin(helper.getView(R.id.tvClassName), 10, null, null, null);


                EduClassesVirtual eduClassesVirtual1 = (EduClassesVirtual) expChildTeacherClass1.getEntity();
                helper.setText(R.id.tvClassName, CommonHelper.getVal(eduClassesVirtual1.getClassName(), ""));
                helper.setImageResource(R.id.imgExpand, expChildTeacherClass1.isExpanded() ? R.drawable.arrows_up : R.drawable.arrows_down);
                helper.addOnClickListener(R.id.imgExpand);

                break;
            case typeTeacherClassItem:
                ExpChild expChildTeacherClass = (ExpChild) item;
                ((RelativeLayout.LayoutParams) helper.getView(R.id.view).getLayoutParams()).addRule(RelativeLayout.ALIGN_TOP, R.id.tvCourseName);
                if (expChildTeacherClass == null || expChildTeacherClass.getEntity() == null)
                    return;
                EduSelfStudyCourseVirtual eduSelfStudyCourseVirtualTeacher = (EduSelfStudyCourseVirtual) expChildTeacherClass.getEntity();
                helper.setText(R.id.tvCourseName, String.format("%s%s", CommonHelper.getVal(eduSelfStudyCourseVirtualTeacher.getCourseName(), ""), !TextUtils.isEmpty(eduSelfStudyCourseVirtualTeacher.getCourseCode()) ? String.format("(%s)", eduSelfStudyCourseVirtualTeacher.getCourseCode()) : ""));
                helper.setText(R.id.tvCourseNature, String.format("课程性质：%s", CommonHelper.getVal(eduSelfStudyCourseVirtualTeacher.getCourseNatureName(), "")));
                helper.setText(R.id.tvCourseCredit, String.format("学分：%s分", CommonHelper.getVal(eduSelfStudyCourseVirtualTeacher.getCredit(), 0)));
                helper.setText(R.id.tvCourseTeacherName, String.format("辅导教师：%s", CommonHelper.getVal(eduSelfStudyCourseVirtualTeacher.getTeacherName(), "")));
                helper.setText(R.id.tvCourseType, String.format("课程类型：%s", CommonHelper.getVal(eduSelfStudyCourseVirtualTeacher.getCourseTypeName(), "")));
                break;
            default:
                break;
        }
    }


}
