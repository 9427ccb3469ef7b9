/*
 * Binds the class-and-student tree a teacher uses for exam enrollment. Class rows (type 0) show
 * the class name, head teacher, term label and an expand arrow; student rows (type 1) show the
 * student's name with mobile and two exam-course counts; type 3 rows are static headings. Each
 * bound row tags its itemView with its type number so click handlers can tell the kinds apart.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExpParent.ExpParentEnrollExam;
import fenlatro.oep.entity.StudentCourseCreditsInfo;

/*老师招生考试 班级学生 树状列表适配器*/
public class Teacher_EnrollExamAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private static final String TAG = "Te_EnrollExamAdapter";
    private int TeacherID;
    public Teacher_EnrollExamAdapter(List<MultiItemEntity> data, int teacher_id) {
        super(data);
        TeacherID = teacher_id;
        addItemType(0, R.layout.teacher_item_parent_enrollexam);
        addItemType(1,R.layout.teacher_item_child_enrollexam);
        addItemType(3,R.layout.teacher_item_child_head_enrollexam);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.itemView.setTag(0);
                ExpParentEnrollExam exam = (ExpParentEnrollExam) item;
                String CurrentTerm = "";
                // Term label follows the same rule as the other class lists: null or 0 and below
                // gives 未知, 1 to 6 shows the number, above 6 gives 已完成.
                if(exam.getClassTerm() == null || exam.getClassTerm().intValue() <= 0)
                    CurrentTerm = "未知";
                else if(exam.getClassTerm().intValue() <= 6)
                    CurrentTerm += exam.getClassTerm();
                else
                    CurrentTerm = "已完成";

                // Null names are swapped for empty strings before binding, so recycled rows never
                // keep an older class's text.
                helper.setText(R.id.tv_classname,(exam.getClassName() !=null) ? exam.getClassName() : "")
                        .setText(R.id.tv_headteacher,(exam.getHeadTeacherName() !=null) ? exam.getHeadTeacherName() : "")
                        .setText(R.id.tv_term,CurrentTerm)
                        .setImageResource(R.id.img_studentls,exam.isExpanded()? R.drawable.up:R.drawable.down);
                break;
            case 1:
                helper.itemView.setTag(1);
                StudentCourseCreditsInfo child = (StudentCourseCreditsInfo) item;
                // A non-empty mobile becomes a suffix in parentheses, so name "Ann" with mobile
                // "123" shows "Ann (123)"; a null name leaves only the suffix.
                String Temptxt = "";
                if(child.getMobile() == null || child.getMobile().isEmpty())
                    Temptxt = "";
                else
                    Temptxt = " (" + child.getMobile() +")";

                String txtstudentname = "";
                if(child.getStudentName() != null)
                    txtstudentname += child.getStudentName();

                txtstudentname += Temptxt;

                // Temptxt is reused for the positive exam course count and is emptied when that
                // count is null.
                if(child.getTermEnrolledPositiveExamCourseCount() != null)
                    Temptxt = "" + child.getTermEnrolledPositiveExamCourseCount();
                else
                    Temptxt = "";

                String TempUtxt = "";

                // Unselected is total enrolled exam courses minus positive ones, e.g. 6 and 4 give
                // "2"; it stays empty unless both counts are present.
                if(child.getTermEnrolledExamCourseCount() != null && child.getTermEnrolledPositiveExamCourseCount() != null)
                    TempUtxt = "" +(child.getTermEnrolledExamCourseCount().intValue() - child.getTermEnrolledPositiveExamCourseCount().intValue());

                helper.setText(R.id.tv_studentname,txtstudentname)
                        .setText(R.id.tv_std_enrollexam_select,Temptxt)
                        .setText(R.id.tv_std_enrollexam_unselect,TempUtxt);
                break;
            case 3:
                helper.itemView.setTag(3);
                break;
        }
    }
}
