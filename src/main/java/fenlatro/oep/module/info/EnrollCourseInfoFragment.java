/*
 * Shows the student's course enrolment figures as pairs of enrolled and actually offered values,
 * both overall and for the current term. onCreateView inflates the layout, injects the eight
 * TextViews and applies a font loaded from the app's assets to all of them. It then reads a
 * StudentCourseCreditsInfo once from the hosting CourseCreditsInfoActivity, and the figures are
 * not refreshed afterwards.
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

public class EnrollCourseInfoFragment extends BaseFragment {
	@ViewInject(R.id.apply_course_count)
	private TextView apply_course_count;
	@ViewInject(R.id.cur_apply_course_count)
	private TextView cur_apply_course_count;
	@ViewInject(R.id.apply_course_count_pc)
	private TextView apply_course_count_pc;
	@ViewInject(R.id.cur_apply_course_count_pc)
	private TextView cur_apply_course_count_pc;
	@ViewInject(R.id.apply_course_credits_pc)
	private TextView apply_course_credits_pc;
	@ViewInject(R.id.cur_apply_course_credits_pc)
	private TextView cur_apply_course_credits_pc;
	@ViewInject(R.id.apply_course_credits)
	private TextView apply_course_credits;
	@ViewInject(R.id.cur_apply_course_credits)
	private TextView cur_apply_course_credits;
	private StudentCourseCreditsInfo creditsInfo;
	private View view;
	private String TAG = EnrollCourseInfoFragment.class.getSimpleName();
	
	private int StudentID = 0;



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceSatate) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.fragment_applycourse_info, container,
				false);
		// Injection binds the fields to views inside this inflated view, so it must come before
		// the setTypeface calls below.
		x.view().inject(this, view);
		Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/TT0969M.TTF");
		apply_course_credits.setTypeface(custom_font);
		apply_course_credits_pc.setTypeface(custom_font);
		apply_course_count.setTypeface(custom_font);
		apply_course_count_pc.setTypeface(custom_font);
		
		cur_apply_course_credits.setTypeface(custom_font);
		cur_apply_course_count.setTypeface(custom_font);
		cur_apply_course_credits_pc.setTypeface(custom_font);
		cur_apply_course_count_pc.setTypeface(custom_font);

		// The cast ties this fragment to CourseCreditsInfoActivity, and any other host throws
		// ClassCastException. A null result leaves all views with their layout text.
		creditsInfo = ((CourseCreditsInfoActivity)getActivity()).GetDate();
		if (creditsInfo != null) {
			// Each overall figure is written only when it is present, so a missing value keeps the
			// layout's text. For example, 5 enrolled courses of 8 offered gives "5" and "/8",
			// which together read as 5/8.
			if(creditsInfo.getEnrolledCourseCount() != null)
				apply_course_count.setText("" + creditsInfo.getEnrolledCourseCount());
			if(creditsInfo.getActualKickoffCourseCount() != null)
				apply_course_count_pc.setText("/" + creditsInfo.getActualKickoffCourseCount());
			if(creditsInfo.getEnrolledCourseCredit() != null)
				apply_course_credits.setText("" + creditsInfo.getEnrolledCourseCredit());
			if(creditsInfo.getActualKickoffCourseCredit() != null)
				apply_course_credits_pc.setText("/" + creditsInfo.getActualKickoffCourseCredit());
			// The term figures are written without a presence check, each as the enrolled value
			// followed by "/" and the offered value.
			cur_apply_course_count.setText("" + creditsInfo.getTermEnrolledCourseCount());
			cur_apply_course_count_pc.setText("/" + creditsInfo.getTermActualKickoffCourseCount());
			cur_apply_course_credits.setText("" + creditsInfo.getTermEnrolledCourseCredit());
			cur_apply_course_credits_pc.setText("/" + creditsInfo.getTermActualKickoffCourseCredit());
		}
		return view;
	}
}
