/*
 * Shows the student's exam enrolment figures, overall and for the current term, from the
 * StudentCourseCreditsInfo supplied by the hosting CourseCreditsInfoActivity. onCreateView
 * inflates the layout, injects the six TextViews, gives them a font from the app's assets and
 * fills them once.
 */
package fenlatro.oep.module.info;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.module.base.BaseFragment;

public class EnrollExamInfoFragment extends BaseFragment {
	@ViewInject(R.id.apply_exam_count)
	private TextView apply_exam_count;
	@ViewInject(R.id.cur_apply_exam_count)
	private TextView cur_apply_exam_count;
	@ViewInject(R.id.cur_apply_exam_count_pc)
	private TextView cur_apply_exam_count_pc;
	@ViewInject(R.id.apply_exam_credits)
	private TextView apply_exam_credits;
	@ViewInject(R.id.cur_apply_exam_credits)
	private TextView cur_apply_exam_credits;
	@ViewInject(R.id.cur_apply_exam_credits_pc)
	private TextView cur_apply_exam_credits_pc;	
	private StudentCourseCreditsInfo creditsInfo;
	private View view;
	private String TAG = EnrollExamInfoFragment.class.getSimpleName();
	
	private int StudentID = 0;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	Bundle savedInstanceSatate) {
		// The fragment manager attaches the returned view, so attachToRoot is false.
		view = inflater.inflate(R.layout.fragment_applyexam_info, container,
				false);
		x.view().inject(this, view);
		Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/TT0969M.TTF");
		apply_exam_credits.setTypeface(custom_font);
		apply_exam_count.setTypeface(custom_font);
		
		cur_apply_exam_credits.setTypeface(custom_font);
		cur_apply_exam_count.setTypeface(custom_font);
		cur_apply_exam_credits_pc.setTypeface(custom_font);
		cur_apply_exam_count_pc.setTypeface(custom_font);

		// This needs CourseCreditsInfoActivity as the host, because otherwise the cast throws
		// ClassCastException. Null data leaves the views unchanged.
		creditsInfo = ((CourseCreditsInfoActivity)getActivity()).GetDate();
		if (creditsInfo != null) {
			// The overall exam count and credits stand alone, with no view for a denominator.
			apply_exam_count.setText("" + creditsInfo.getEnrolledExamCourseCount());
			apply_exam_credits.setText("" + creditsInfo.getEnrolledExamCourseCredit());
			cur_apply_exam_credits.setText("" + creditsInfo.getTermEnrolledExamCourseCredit());
			// The term exam figures are set against the term's enrolled course figures rather than
			// offered ones. For example, 3 exam courses out of 6 enrolled this term show as "3"
			// and "/6".
			cur_apply_exam_credits_pc.setText("/" + creditsInfo.getTermEnrolledCourseCredit());
			cur_apply_exam_count.setText("" + creditsInfo.getTermEnrolledExamCourseCount());
			cur_apply_exam_count_pc.setText("/" + creditsInfo.getTermEnrolledCourseCount());
		}
		return view;	
	}
}
