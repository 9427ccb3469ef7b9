/*
 * Binds a two-level list of classes and their students for the teacher's course-selection screen.
 * Type 0 rows are class headers from ExpParentEnrollExam, type 1 rows show one student's selected
 * and unselected course counts from StudentCourseCreditsInfo, and type 3 rows are static title
 * rows. The teacher ID given to the constructor is matched against each class's head teacher ID,
 * and together with the global CommonHelper.TeacherEnableEnroll flag decides whether a class row
 * shows its enroll button. That button's clicks are routed through addOnClickListener to whatever
 * item-child click listener the hosting screen sets on the adapter.
 */
package fenlatro.oep.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExpParent.ExpParentEnrollExam;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.utils.CommonHelper;

// 老师班级学生选课的adapter
public class Teacher_ClassStudentSelectCourseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "Teacher_ClassStudentSelectCourseAdapter";
    /**
     * ID of the viewing teacher; read only to decide whether the enroll button appears on a class
     * row.
     */
    private int TeacherID;
    public Teacher_ClassStudentSelectCourseAdapter(List<MultiItemEntity> data, int teacher_id) {
        super(data);
        TeacherID = teacher_id;
        addItemType(0, R.layout.teacher_classstudent_selectcourse_item_resources_parent);
        addItemType(1, R.layout.teacher_classstudent_selectcourse_item_resources_child);
        addItemType(3, R.layout.teacher_classstudent_selectcourse_item_resources_child_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.itemView.setTag(0);
                ExpParentEnrollExam exam = (ExpParentEnrollExam) item;
                String CurrentTerm = "";
                // Same term rule as the class course list: null or 0 and below is 未知, 1 to 6 the
                // number, above 6 已完成.
                if(exam.getClassTerm() == null || exam.getClassTerm().intValue() <= 0)
                    CurrentTerm = "未知";
                else if(exam.getClassTerm().intValue() <= 6)
                    CurrentTerm += exam.getClassTerm();
                else
                    CurrentTerm = "已完成";

                // Every branch sets the button's visibility explicitly because holders are
                // recycled, and a row bound earlier for a class this teacher heads would otherwise
                // keep the button visible.
                if (CommonHelper.TeacherEnableEnroll) {
                    // A class without a head teacher ID never shows the button.
                    if (exam.getHeadTeacherID() != null && TeacherID == exam.getHeadTeacherID().intValue()) {
                        helper.getView(R.id.whole_enrollbut).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.whole_enrollbut).setVisibility(View.GONE);
                    }
                }else {
                    helper.getView(R.id.whole_enrollbut).setVisibility(View.GONE);
                }

                // A null kickoff count shows as 0; the int is turned into text with "" so setText
                // does not treat it as a resource ID.
                int actualCourseCount = 0;
                if(exam.getTermActualKickoffCourseCount() != null){
                    actualCourseCount = exam.getTermActualKickoffCourseCount().intValue();
                }

                // addOnClickListener registers the enroll button, so a tap on it is reported with
                // this row's position to the adapter's child click listener instead of the row
                // click.
                helper.setText(R.id.teacher_class_name, exam.getClassName())
                        .setText(R.id.teacher_classteacher_name, exam.getHeadTeacherName())
                        .setText(R.id.teacher_current_date, CurrentTerm)
                        .setText(R.id.teacher_course_num, actualCourseCount + "")
                        .setImageResource(R.id.result_expand, exam.isExpanded() ? R.drawable.up : R.drawable.down)
                        .addOnClickListener(R.id.whole_enrollbut);
                break;
            case 1:
                helper.itemView.setTag(1);
                StudentCourseCreditsInfo child = (StudentCourseCreditsInfo) item;
                // 单个学生的已选/未选课程数
                // A null count is shown as 0, as on the class row.
                int enrolledCount = child.getTermEnrolledCourseCount() == null ? 0 : child.getTermEnrolledCourseCount().intValue();
                int kickoffCount = child.getTermActualKickoffCourseCount() == null ? 0 : child.getTermActualKickoffCourseCount().intValue();
                // Unselected is kickoff minus enrolled, e.g. 8 courses started and 5 enrolled show
                // 5 and 3; if enrolled exceeds kickoff the difference is negative and is shown as
                // it is.
                helper.setText(R.id.student_name, child.getStudentName())
                        .setText(R.id.ActualKickoffCourseCount_select, enrolledCount + "")
                        .setText(R.id.ActualKickoffCourseCount_unselect, (kickoffCount - enrolledCount) + "");
                break;
            case 3:
                helper.itemView.setTag(3);
                break;
        }
    }
}
