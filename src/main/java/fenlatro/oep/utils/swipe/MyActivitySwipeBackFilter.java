/*
 * Decides which activities get swipe-back gestures for SmartSwipeBack, which calls onFilter once
 * per activity. Only BaseActivity subclasses can pass, and a fixed set of screens is then
 * excluded: the guide pager, main dynamic screen, both live players, both schedules, the file and
 * web viewers, the message editor, graduation manager and question answering.
 */
package fenlatro.oep.utils.swipe;

import android.app.Activity;

import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.guide.GuidePagerActivity;
import fenlatro.oep.module.main.DynamicMain.DynamicMainActivity;
import fenlatro.oep.module.message.EditMessageActivity;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionAnswerActivity;
import fenlatro.oep.module.oep.graduationManage.GraduationManageActivity;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.module.oep.live.SimpleAliveTabActivity_ijk;
import fenlatro.oep.module.oep.schedule.ScheduleActivity;
import fenlatro.oep.module.oep.schedule.semesterSchedule.SemesterScheduleActivity;
import fenlatro.oep.utils.FileLoader.activity.FileDisplayActivity;
import fenlatro.oep.utils.FileLoader.activity.WebBrowserActivity;

public class MyActivitySwipeBackFilter implements SmartSwipeBack.ActivitySwipeBackFilter
{
	/**
	 * 过滤掉不需要滑动返回的Activity
	 */
	@Override
	public boolean onFilter(Activity activity )
    {
        // A non-BaseActivity fails the first clause and returns false before any exclusion is
        // tested. Because instanceof also matches subclasses, any subclass of a listed screen is
        // excluded too. Excluding another screen means adding one more negated clause here.
        return activity instanceof BaseActivity
                    && !(activity instanceof GuidePagerActivity)
                    && !(activity instanceof DynamicMainActivity)
                    && !(activity instanceof SimpleAliveTabActivity_ijk)
                    && !(activity instanceof AliveTabActivity_ijk)
                    && !(activity instanceof ScheduleActivity)
                && !(activity instanceof SemesterScheduleActivity)
                && !(activity instanceof FileDisplayActivity)
                && !(activity instanceof WebBrowserActivity)
                && !(activity instanceof EditMessageActivity)
                && !(activity instanceof GraduationManageActivity)
                && !(activity instanceof  QuestionAnswerActivity);
    }
}
