/*
 * Binds a list of exam-result records to rows of the student_item_queryresult_info layout for a
 * RecyclerView. Each row shows exactly one of three panels, chosen from the record's IDs: a
 * unified-exam panel, a degree-exam panel, or a panel of up to fifteen component scores laid out
 * two per row across eight rows. The viewer's user type is read once from preferences in the
 * constructor and decides whether the student-name line is shown. onBindViewHolder fills the views
 * cached by ItemViewHolder, and setResultAndUIVisibility formats each score pair and hides any
 * pair or row whose scores are not above zero.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduExamResultsVirtual;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.utils.PreferencesUtils;

public class Student_QueryResultInforAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int LOADING_MORE = 1;//上拉加载
    private String TAG = Student_QueryResultInforAdapter.class.getSimpleName();

    private Context mContext;
    private OnRecyclerItemClickListener itemClickListener;
    /**
     * The caller's list is kept by reference, not copied, so getItemCount and binding always read
     * its current contents; the caller must notify the adapter after changing it.
     */
    private ArrayList<EduExamResultsVirtual> stdmessage;
    private View.OnClickListener onItemClick;

    /**
     * Fixed at construction, so a later change of user type in preferences is not seen until a new
     * adapter is built.
     */
    private final int mUserType;

    public Student_QueryResultInforAdapter(Context context, ArrayList<EduExamResultsVirtual> stdmessage) {
        this.stdmessage = stdmessage;
        this.mContext = context;
        this.mUserType = PreferencesUtils.getUserType();
    }

    /**
     * The list passed to the constructor must not be null, since size is called on it directly.
     */
    public int getItemCount() {
        return stdmessage.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets the parent's layout params, and attachToRoot is
        // false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_item_queryresult_info, parent, false);
        return new ItemViewHolder(view);
    }


    /**
     * Compares the enum's numeric value with the int read from preferences, so both must use the
     * same numbering.
     */
    private boolean isTeacherUserType(){
        return UserType.Teacher.value() == mUserType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ItemViewHolder rows are bound; onCreateViewHolder creates no other kind, so this
        // check passes for every row it makes.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            try {
                // Position comes from RecyclerView and is below getItemCount, so it indexes the
                // same list that size was taken from.
                EduExamResultsVirtual message = stdmessage.get(position);
                if (message.getExamName() != null) {
                    itemViewHolder.result_courseName.setText(message.getExamName().toString().trim());
                }

                // Teachers see a student-name line on each row; for any other user type the whole
                // line is removed from layout with GONE.
                if (this.isTeacherUserType()){
                    itemViewHolder.llStudentName.setVisibility(View.VISIBLE);
                    if (message.getStudentName()!=null){
                        itemViewHolder.studentname.setText(message.getStudentName());
                    }else{
                        // Holders are recycled, so a missing name is written as empty text;
                        // without this a name from an earlier row would stay visible.
                        itemViewHolder.studentname.setText("");
                    }
                }
                else {
                    itemViewHolder.llStudentName.setVisibility(View.GONE);

                }

                // The unified-exam panel needs both UnifiedExamResultID and CourseID present and
                // above zero; for example, ID 3 with CourseID 0 fails here and falls to the
                // degree-exam test.
                if (message.getUnifiedExamResultID() != null && message.getCourseID() != null && message.getUnifiedExamResultID() > 0 && message.getCourseID() > 0) {
                    //计划内的
                    itemViewHolder.exam_type.setVisibility(View.GONE);
                    // Each branch sets all three panels, showing one and hiding two, so a recycled
                    // row never shows a panel left over from another record.
                    itemViewHolder.unifiedExamName_type.setVisibility(View.VISIBLE);
                    itemViewHolder.degreeExam_type.setVisibility(View.GONE);
                    if (message == null) {
                        itemViewHolder.test_result.setText("");
                        itemViewHolder.course_name.setText("");
                        itemViewHolder.examination_month.setText("");
                        itemViewHolder.grade.setText("");
                    } else {
                        // Every text field in the panel is either filled or cleared, so recycled
                        // rows carry no stale values.
                        if (message.getUnifiedExamResultName() != null) {
                            itemViewHolder.test_result.setText(message.getUnifiedExamResultName().toString());
                        } else {
                            itemViewHolder.test_result.setText("");
                        }
                        if (message.getUnifiedExamName() != null) {
                            itemViewHolder.course_name.setText(message.getUnifiedExamName().toString());
                        } else {
                            itemViewHolder.course_name.setText("");
                        }
                        if (message.getUnifiedExamEnrolMonth() != null) {
                            // Builds the month text as the year, the character 年, then the month
                            // name, all from the record's unified-exam fields.
                            itemViewHolder.examination_month.setText(message.getUnifiedExamYear() + "年" + message.getUnifiedExamMonthName());
                        } else {
                            itemViewHolder.examination_month.setText("");
                        }

                    }

                }

                //学位外语的
                else if (message.getDegreeExamID() > 0) {
                    // Reached only when the unified-exam test fails; a record with
                    // UnifiedExamResultID null and DegreeExamID 5 shows this panel.
                    itemViewHolder.exam_type.setVisibility(View.GONE);
                    itemViewHolder.unifiedExamName_type.setVisibility(View.GONE);
                    itemViewHolder.degreeExam_type.setVisibility(View.VISIBLE);
                    if (message == null) {
                        itemViewHolder.degreeexam_year_text.setText("");
                        itemViewHolder.end_result_text.setText("");
                    } else {
                        if (message.getDegreeExamYear() != null) {
                            // Shows the degree-exam year, the character 年, then the month name.
                            itemViewHolder.degreeexam_year_text.setText(message.getDegreeExamYear() + "年" + message.getDegreeExamMonthName());
                        } else {
                            itemViewHolder.degreeexam_year_text.setText("");
                        }
                        if (message.getExamResult() != null) {
                            // The exam result is shown as its string form, with no number
                            // formatting.
                            itemViewHolder.end_result_text.setText(message.getExamResult().toString());
                        } else {
                            itemViewHolder.end_result_text.setText("");
                        }


                    }
                }
                //自主命题的
                else {
                    // Every record matching neither test above lands here, including one whose IDs
                    // are all zero.
                    itemViewHolder.exam_type.setVisibility(View.VISIBLE);
                    itemViewHolder.unifiedExamName_type.setVisibility(View.GONE);
                    itemViewHolder.degreeExam_type.setVisibility(View.GONE);
                    if (message == null) {
                        setResultAndUIVisibility(itemViewHolder.grade1, null, itemViewHolder.text_grade1, itemViewHolder.result_grade1, null, itemViewHolder.text_grade2, itemViewHolder.result_grade2);
                        setResultAndUIVisibility(itemViewHolder.grade2, null, itemViewHolder.text_grade3, itemViewHolder.result_grade3, null, itemViewHolder.text_grade4, itemViewHolder.result_grade4);
                        setResultAndUIVisibility(itemViewHolder.grade3, null, itemViewHolder.text_grade5, itemViewHolder.result_grade5, null, itemViewHolder.text_grade6, itemViewHolder.result_grade6);
                        setResultAndUIVisibility(itemViewHolder.grade4, null, itemViewHolder.text_grade7, itemViewHolder.result_grade7, null, itemViewHolder.text_grade8, itemViewHolder.result_grade8);
                        setResultAndUIVisibility(itemViewHolder.grade5, null, itemViewHolder.text_grade9, itemViewHolder.result_grade9, null, itemViewHolder.text_grade10, itemViewHolder.result_grade10);
                        setResultAndUIVisibility(itemViewHolder.grade6, null, itemViewHolder.text_grade11, itemViewHolder.result_grade11, null, itemViewHolder.text_grade12, itemViewHolder.result_grade12);
                        setResultAndUIVisibility(itemViewHolder.grade7, null, itemViewHolder.text_grade13, itemViewHolder.result_grade13, null, itemViewHolder.text_grade14, itemViewHolder.result_grade14);
                        setResultAndUIVisibility(itemViewHolder.grade8, null, itemViewHolder.text_grade15, itemViewHolder.result_grade15, null, null, null);
                        itemViewHolder.result.setText("");
                        itemViewHolder.grade.setText("");
                        itemViewHolder.test_type.setText("");
                    } else {
                        if (message.getExamDate() != null) {
                            // The exam date is shown in the yyyy-MM-dd pattern.
                            itemViewHolder.result.setText(CommonConvertor.DateTimeToString(message.getExamDate(), "yyyy-MM-dd"));
                        } else {
                            itemViewHolder.result.setText("");
                        }
                        // Scores are fed in pairs, odd and even, into rows one to seven; for
                        // example, result1 null and result2 78 hide the first pair, show the
                        // second as "78.0", and keep row one visible.
                        setResultAndUIVisibility(itemViewHolder.grade1, message.getResult1(), itemViewHolder.text_grade1, itemViewHolder.result_grade1, message.getResult2(), itemViewHolder.text_grade2, itemViewHolder.result_grade2);
                        setResultAndUIVisibility(itemViewHolder.grade2, message.getResult3(), itemViewHolder.text_grade3, itemViewHolder.result_grade3, message.getResult4(), itemViewHolder.text_grade4, itemViewHolder.result_grade4);
                        setResultAndUIVisibility(itemViewHolder.grade3, message.getResult5(), itemViewHolder.text_grade5, itemViewHolder.result_grade5, message.getResult6(), itemViewHolder.text_grade6, itemViewHolder.result_grade6);
                        setResultAndUIVisibility(itemViewHolder.grade4, message.getResult7(), itemViewHolder.text_grade7, itemViewHolder.result_grade7, message.getResult8(), itemViewHolder.text_grade8, itemViewHolder.result_grade8);
                        setResultAndUIVisibility(itemViewHolder.grade5, message.getResult9(), itemViewHolder.text_grade9, itemViewHolder.result_grade9, message.getResult10(), itemViewHolder.text_grade10, itemViewHolder.result_grade10);
                        setResultAndUIVisibility(itemViewHolder.grade6, message.getResult11(), itemViewHolder.text_grade11, itemViewHolder.result_grade11, message.getResult12(), itemViewHolder.text_grade12, itemViewHolder.result_grade12);
                        setResultAndUIVisibility(itemViewHolder.grade7, message.getResult13(), itemViewHolder.text_grade13, itemViewHolder.result_grade13, message.getResult14(), itemViewHolder.text_grade14, itemViewHolder.result_grade14);
                        // Row eight has only one pair, so nulls are passed for the second pair's
                        // value and views, and the row's visibility then depends on result15
                        // alone.
                        setResultAndUIVisibility(itemViewHolder.grade8, message.getResult15(), itemViewHolder.text_grade15, itemViewHolder.result_grade15, null, null, null);

                        if (message.getOverallGrade() != null) {
                            // The overall grade is shown with String.valueOf, so it has no fixed
                            // decimal places, unlike the component scores.
                            itemViewHolder.grade.setText(String.valueOf(message.getOverallGrade()));
                        } else {
                            itemViewHolder.grade.setText("");
                        }
                        if (message.getExamModeName() != null) {
                            // The exam mode name is trimmed before display.
                            itemViewHolder.test_type.setText(message.getExamModeName().toString().trim());
                        } else {
                            itemViewHolder.test_type.setText("");
                        }
                    }
                }

            } catch (Exception ex) {
                // Any exception while binding one row is logged and not rethrown, so binding of
                // the remaining rows goes on.
                Logger.getInstance().e(ex);
            }
        }
    }


    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up every view once when the row is created, so binding never calls findViewById.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Score views one to fifteen, each paired with the label of the same number; label and
         * score are shown or hidden together.
         */
        private TextView result_grade1, result_grade2, result_grade3, result_grade4, result_grade5, result_grade6, result_grade7, result_grade8,
                result_grade9, result_grade10, result_grade11, result_grade12, result_grade13, result_grade14, result_grade15;
        private TextView text_grade1, text_grade2, text_grade3, text_grade4, text_grade5, text_grade6, text_grade7, text_grade8,
                text_grade9, text_grade10, text_grade11, text_grade12, text_grade13, text_grade14, text_grade15;


        /**
         * grade1 to grade8 are the score rows, each holding two label and score pairs except
         * grade8, which holds one; the last three layouts are the three panels of which one is
         * shown.
         */
        private LinearLayout grade1, grade2, grade3, grade4, grade5, grade6, grade7, grade8, exam_type, unifiedExamName_type, degreeExam_type;
        private TextView result, grade, test_type, result_courseName, test_result, course_name, examination_month, degreeexam_year_text, end_result_text;
        private LinearLayout llStudentName;
        private TextView studentname;

        /**
         * Each field is cast to the type the layout is expected to use for that ID; a mismatch in
         * the layout file fails here with a ClassCastException.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            //各考核项成绩及其name
            result_grade1 = (TextView) itemView.findViewById(R.id.result_grade1);
            result_grade2 = (TextView) itemView.findViewById(R.id.result_grade2);
            result_grade3 = (TextView) itemView.findViewById(R.id.result_grade3);
            result_grade4 = (TextView) itemView.findViewById(R.id.result_grade4);
            result_grade5 = (TextView) itemView.findViewById(R.id.result_grade5);
            result_grade6 = (TextView) itemView.findViewById(R.id.result_grade6);
            result_grade7 = (TextView) itemView.findViewById(R.id.result_grade7);
            result_grade8 = (TextView) itemView.findViewById(R.id.result_grade8);
            result_grade9 = (TextView) itemView.findViewById(R.id.result_grade9);
            result_grade10 = (TextView) itemView.findViewById(R.id.result_grade10);
            result_grade11 = (TextView) itemView.findViewById(R.id.result_grade11);
            result_grade12 = (TextView) itemView.findViewById(R.id.result_grade12);
            result_grade13 = (TextView) itemView.findViewById(R.id.result_grade13);
            result_grade14 = (TextView) itemView.findViewById(R.id.result_grade14);
            result_grade15 = (TextView) itemView.findViewById(R.id.result_grade15);
            text_grade1 = (TextView) itemView.findViewById(R.id.text_grade1);
            text_grade2 = (TextView) itemView.findViewById(R.id.text_grade2);
            text_grade3 = (TextView) itemView.findViewById(R.id.text_grade3);
            text_grade4 = (TextView) itemView.findViewById(R.id.text_grade4);
            text_grade5 = (TextView) itemView.findViewById(R.id.text_grade5);
            text_grade6 = (TextView) itemView.findViewById(R.id.text_grade6);
            text_grade7 = (TextView) itemView.findViewById(R.id.text_grade7);
            text_grade8 = (TextView) itemView.findViewById(R.id.text_grade8);
            text_grade9 = (TextView) itemView.findViewById(R.id.text_grade9);
            text_grade10 = (TextView) itemView.findViewById(R.id.text_grade10);
            text_grade11 = (TextView) itemView.findViewById(R.id.text_grade11);
            text_grade12 = (TextView) itemView.findViewById(R.id.text_grade12);
            text_grade13 = (TextView) itemView.findViewById(R.id.text_grade13);
            text_grade14 = (TextView) itemView.findViewById(R.id.text_grade14);
            text_grade15 = (TextView) itemView.findViewById(R.id.text_grade15);
            //各个表格的
            grade1 = (LinearLayout) itemView.findViewById(R.id.grade1);
            grade2 = (LinearLayout) itemView.findViewById(R.id.grade2);
            grade3 = (LinearLayout) itemView.findViewById(R.id.grade3);
            grade4 = (LinearLayout) itemView.findViewById(R.id.grade4);
            grade5 = (LinearLayout) itemView.findViewById(R.id.grade5);
            grade6 = (LinearLayout) itemView.findViewById(R.id.grade6);
            grade7 = (LinearLayout) itemView.findViewById(R.id.grade7);
            grade8 = (LinearLayout) itemView.findViewById(R.id.grade8);
            //时间。分数。考试类型
            result = (TextView) itemView.findViewById(R.id.result);
            grade = (TextView) itemView.findViewById(R.id.grade);
            test_type = (TextView) itemView.findViewById(R.id.test_type);
            result_courseName = (TextView) itemView.findViewById(R.id.result_courseName);
            test_result = (TextView) itemView.findViewById(R.id.test_result);
            // course_name is looked up under the ID course, not course_name.
            course_name = (TextView) itemView.findViewById(R.id.course);
            examination_month = (TextView) itemView.findViewById(R.id.examination_month);
            degreeexam_year_text = (TextView) itemView.findViewById(R.id.degreeexam_year_text);
            end_result_text = (TextView) itemView.findViewById(R.id.end_result_text);
            exam_type = (LinearLayout) itemView.findViewById(R.id.exam_type);
            unifiedExamName_type = (LinearLayout) itemView.findViewById(R.id.unifiedExamName_type);
            degreeExam_type = (LinearLayout) itemView.findViewById(R.id.degreeExam_type);
            studentname = (TextView) itemView.findViewById(R.id.studentname);
            // llStudentName is looked up under the ID student_name, which wraps the studentname
            // text.
            llStudentName = (LinearLayout) itemView.findViewById(R.id.student_name);

        }
    }

    /**
     * Formats and shows one row of up to two scores; a null label or score view skips that pair,
     * and a null row layout skips the row step.
     */
    private void setResultAndUIVisibility(LinearLayout gradelayout, Number result1, TextView text_grade1, TextView result_grade1, Number result2, TextView text_grade2, TextView result_grade2) {
        // A null score counts as 0, so it is treated the same as a zero score and hidden.
        float value1 = 0;
        float value2 = 0;
        if (result1 != null) {
            value1 = result1.floatValue();
        }
        if (result2 != null) {
            value2 = result2.floatValue();
        }
        // Both views of a pair must be present; row eight passes nulls for its second pair, so
        // that block is skipped.
        if (text_grade1 != null && result_grade1 != null) {
            // The pattern ".0" always gives exactly one decimal place and no forced leading zero,
            // so 72 gives "72.0" and 0.5 gives ".5".
            DecimalFormat fnum1 = new DecimalFormat(".0");
            String str1 = fnum1.format(value1);
            result_grade1.setText(str1);
            // Only scores strictly above zero are shown; zero, negative and null scores hide both
            // the label and the score.
            if (value1 > 0) {
                text_grade1.setVisibility(View.VISIBLE);
                result_grade1.setVisibility(View.VISIBLE);
            } else {
                text_grade1.setVisibility(View.GONE);
                result_grade1.setVisibility(View.GONE);
            }
        }
        if (text_grade2 != null && result_grade2 != null) {
            DecimalFormat fnum2 = new DecimalFormat(".0");
            String str2 = fnum2.format(value2);
            result_grade2.setText(str2);
            if (value2 > 0) {
                text_grade2.setVisibility(View.VISIBLE);
                result_grade2.setVisibility(View.VISIBLE);
            } else {
                text_grade2.setVisibility(View.GONE);
                result_grade2.setVisibility(View.GONE);
            }
        }
        if (gradelayout != null) {
            // The row is kept when either pair has a score above zero, and removed from layout
            // only when both are zero or missing.
            if (value1 > 0 || value2 > 0) {
                gradelayout.setVisibility(View.VISIBLE);
            } else {
                gradelayout.setVisibility(View.GONE);
            }
        }
    }

}
