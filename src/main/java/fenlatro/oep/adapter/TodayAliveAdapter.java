/*
 * Adapter for today's live sessions, in which each list item is a group of schedule entries for
 * one session. convert checks the first entry's start and end against the server time to choose
 * the live-now, not-started or finished layout. It then resets the row's video player, fills in
 * the course name, the teacher label and the time range, and registers child clicks for the detail
 * link and the play button. The public show methods each switch a row between its five state
 * views. A caller that holds the row's holder, taken from the play button's tag, can use them to
 * move a row into the loading or watching state.
 */
package fenlatro.oep.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ScheduleUtils;
import fenlatro.oep.view.CircleProgressView;
import fenlatro.oep.view.media.IjkVideoView;

/**
 * 今日的直播适配器
 */
public class TodayAliveAdapter extends BaseQuickAdapter<CopyOnWriteArrayList<EduCurriculumScheduleVirtual>, BaseViewHolder> {

    /**
     * A fixed instant that the adapter never moves forward, so every time check uses it until
     * setServerTime is called again.
     */
    private Date mServerTime;

    public TodayAliveAdapter() {
        super(R.layout.activity_today_alive_list_item);
    }

    public void setServerTime(Date mServerTime) {
        this.mServerTime = mServerTime;
    }

    public Date getServerTime() {
        if (mServerTime == null) {
            // If no server time was set, the device time at the first lookup is stored and then
            // reused for every later check.
            this.mServerTime = new Date();
        }
        return mServerTime;
    }

    @Override
    protected void convert(BaseViewHolder holder, CopyOnWriteArrayList<EduCurriculumScheduleVirtual> items) {
        // The group must not be empty, since get(0) throws on an empty list; the first entry's
        // start and end drive the state.
        EduCurriculumScheduleVirtual eduCurriculumScheduleVirtual = items.get(0);
        // The checks run in order: inside the live window, else not started, else finished. A null
        // start date therefore falls through to the finished layout.
        boolean isPlayAliveNow = this.isLiving(eduCurriculumScheduleVirtual.getClassStart(), eduCurriculumScheduleVirtual.getClassEnd());
        if (isPlayAliveNow) {
            showLiveCanPlayUI(holder);//直播进行中
        } else {
            if (isLiveNotstarted(eduCurriculumScheduleVirtual.getClassStart())) {
                showLiveNotstartedUI(holder);
            } else {
                showLiveFinishUI(holder);
            }
        }
        // Rows are recycled, so the player is stopped, released and stripped of its listeners on
        // every bind, so that one row never keeps playing or reporting for a session bound to it
        // earlier.
        IjkVideoView videoView = holder.getView(R.id.video_view);
        videoView.stopPlayback();
        videoView.release(true);
        videoView.stopBackgroundPlay();
        videoView.setMediaController(null);
        videoView.setOnPreparedListener(null);
        videoView.setOnInfoListener(null);
        videoView.setOnErrorListener(null);
        videoView.setOnCompletionListener(null);

        String coursesName = CommonHelper.getVal(ScheduleUtils.getCoursesName(items), "");
        String teacherName = getTeacherName(items);
        // The Campaign value is the receiver of equals, so a null type key on the entry chooses
        // the teaching-teacher label rather than throwing an exception.
        String teacherText = CurriculumScheduleTypeKeyItem.Campaign.value().equals(eduCurriculumScheduleVirtual.getCurriculumScheduleTypeKeyItem())
                ? "培训教师：%s" : "授课教师：%s";
        holder.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCourseName, coursesName)
                .setText(R.id.tvTeacherName, String.format(teacherText, teacherName))
                .setText(R.id.tvScheduleDate, "直播时间：" + CommonHelper.getVal(CommonHelper.getDateStrFormat(eduCurriculumScheduleVirtual.getClassStart(),
                        eduCurriculumScheduleVirtual.getClassEnd()), ""));
        // BRVAH forwards these child clicks to the adapter's item-child click listener together
        // with the row position.
        holder.addOnClickListener(R.id.tvToAliveDetail);
        //播放直播
        ((ImageView) holder.getView(R.id.imgPlayAlive)).setTag(holder);
        holder.addOnClickListener(R.id.imgPlayAlive);
    }

    private String getTeacherName(CopyOnWriteArrayList<EduCurriculumScheduleVirtual> items) {
        //直播的最后一个安排
        EduCurriculumScheduleVirtual lastSchedule = items.get(items.size() - 1);
        if (ScheduleUtils.isOpenMallAndNoGiveClass(items)) {
            return CommonHelper.getVal(lastSchedule.getOMTeacherName(), "");
        } else {
            return CommonHelper.getVal(lastSchedule.getTeacherName(), "");
        }
    }


    /**
     * 直播可以拉流
     */
    public void showLiveCanPlayUI(BaseViewHolder holder) {
        // Live-now state: the play button and the live hint are shown, and the progress circle,
        // message and video view are hidden.
        if (holder == null) return;
        Log.d(this.getClass().getSimpleName(), "适配器：显示直播的预览按钮，点击可拉流");
        holder.setGone(R.id.imgPlayAlive, true);
        holder.setGone(R.id.llLivingHint, true);

        holder.setGone(R.id.circle_progress, false);
        holder.setGone(R.id.message, false);
        holder.setGone(R.id.video_view, false);
    }

    /**
     * 直播在加载中
     */
    public void showLiveLoadingUI(BaseViewHolder holder) {
        if (holder == null) return;
        Log.d(this.getClass().getSimpleName(), "适配器：显示加载圈，正在加载直播....");
        // Loading state: the progress circle spins over a visible video view so that the stream
        // can render beneath it, and the play button and message are hidden.
        holder.setGone(R.id.circle_progress, true);
        holder.setGone(R.id.llLivingHint, true);
        ((CircleProgressView) holder.getView(R.id.circle_progress)).spin();

        holder.setGone(R.id.imgPlayAlive, false);
        holder.setGone(R.id.message, false);
        holder.setGone(R.id.video_view, true);
    }

    /**
     * 直播结束
     */
    public void showLiveFinishUI(BaseViewHolder holder) {
        if (holder == null) return;
        Log.d(this.getClass().getSimpleName(), "适配器：显示直播结束");
        // Both the finished and the not-started state show only the message, and hide the live
        // hint, spinner, play button and video.
        holder.setGone(R.id.message, true);
        holder.setGone(R.id.llLivingHint, false);
        holder.setText(R.id.message, "直播已结束");

        holder.setGone(R.id.circle_progress, false);
        holder.setGone(R.id.imgPlayAlive, false);
        holder.setGone(R.id.video_view, false);
    }

    /**
     * 直播未开始
     */
    public void showLiveNotstartedUI(BaseViewHolder holder) {
        if (holder == null) return;
        holder.setGone(R.id.message, true);
        holder.setGone(R.id.llLivingHint, false);
        holder.setText(R.id.message, "直播未开始");
        Log.d(this.getClass().getSimpleName(), "适配器：显示直播未开始");

        holder.setGone(R.id.circle_progress, false);
        holder.setGone(R.id.imgPlayAlive, false);
        holder.setGone(R.id.video_view, false);
    }

    /**
     * 观看直播ing
     */
    public void showWatchingLiveUI(BaseViewHolder holder) {
        if (holder == null) return;
        // Watching state: only the video view and the live hint stay visible.
        holder.setGone(R.id.video_view, true);
        holder.setGone(R.id.llLivingHint, true);

        holder.setGone(R.id.circle_progress, false);
        holder.setGone(R.id.imgPlayAlive, false);
        holder.setGone(R.id.message, false);
    }

    /**
     * 判断直播是否进行中，可以观看
     *
     * @param startDate 直播开始时间
     * @param endDate   直播结束的时间
     * @param nowTime   当前时间，为空时使用服务器时间
     */
    public boolean isLiving(Date startDate, Date endDate, Date nowTime) {
        // The viewing window opens 30 minutes (1,800,000 ms) before the start and closes 45
        // minutes (2,700,000 ms) after the end. For a 10:00–10:45 class it runs from 9:30 to
        // 11:30, with the edges decided by CommonHelper.isTimeOutWithTime.
        if (startDate == null || endDate == null) return false;
        if (nowTime == null) {
            nowTime = getServerTime();
        }
        // The dates are copied before setTime, so the schedule entity's own Date objects are not
        // shifted.
        Date startDateTime = new Date(startDate.getTime());
        startDateTime.setTime(startDateTime.getTime() - 1000 * 30 * 60);
        Date endDateTime = new Date(endDate.getTime());
        endDateTime.setTime(endDateTime.getTime() + 1000 * 45 * 60);
        return (CommonHelper.isTimeOutWithTime(nowTime, startDateTime) && !CommonHelper.isTimeOutWithTime(nowTime, endDateTime));//判断直播是否在时间范围内：开始前30分钟至结束后45分钟
    }

    /**
     * 判断直播是否进行中ing，可以观看
     */
    public boolean isLiving(Date startDate, Date endDate) {
        return isLiving(startDate, endDate, null);
    }

    /**
     * 判断直播是否未开始
     */
    public boolean isLiveNotstarted(Date startDate, Date nowTime) {
        // A session counts as not started until 30 minutes before its start; with a 10:00 start,
        // 9:20 is not started but 9:40 is not. A null start gives false.
        if (startDate == null) return false;
        if (nowTime == null) {
            nowTime = getServerTime();
        }
        Date startDateTime = new Date(startDate.getTime());
        startDateTime.setTime(startDateTime.getTime() - 1000 * 30 * 60);//开始时间提前30分钟

        return !CommonHelper.isTimeOutWithTime(nowTime, startDateTime);
    }

    /**
     * 判断直播是否未开始
     */
    public boolean isLiveNotstarted(Date startDate) {
        return isLiveNotstarted(startDate, null);
    }

    /**
     * 判断直播是否结束
     */
    public boolean isLiveFinished(Date endDate, Date nowTime) {
        // Finished means past the end plus 45 minutes; with a 10:45 end, 11:40 counts as finished,
        // and a null end gives false.
        if (endDate == null) return false;
        if (nowTime == null) {
            nowTime = getServerTime();
        }
        Date endDateTime = new Date(endDate.getTime());
        endDateTime.setTime(endDateTime.getTime() + 1000 * 45 * 60);//结束时间延后45分钟
        return CommonHelper.isTimeOutWithTime(nowTime, endDateTime);
    }

    /**
     * 判断直播是否结束
     */
    public boolean isLiveFinished(Date endDate) {
        return isLiveFinished(endDate, null);
    }
}
