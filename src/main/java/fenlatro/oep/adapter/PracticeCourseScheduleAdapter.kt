/*
 * Renders class-schedule rows, each showing the class time range, a status label and the tutoring
 * mode with its location. The status label comes from comparing the class times with a stored
 * server time rather than the device clock. That time should be set through setNewData or
 * updateServerTime before rows bind, or the helpers receive null. The teacher check is computed
 * once per adapter and reused for every row.
 */
package fenlatro.oep.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Date

import fenlatro.oep.R
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil

class PracticeCourseScheduleAdapter : BaseQuickAdapter<EduCurriculumScheduleVirtual, BaseViewHolder>(R.layout.activity_practice_course_student_list_item_child) {

    private var serverTime: Date? = null

    /**
     * This is evaluated on first use only, so a change of user type after the first bind is not
     * picked up by this adapter.
     */
    private val isTeacherUserTypeLazy: Boolean by lazy { CommonHelper.isTeacherUserType() }

    private fun isTeacherUserType(): Boolean {
        return isTeacherUserTypeLazy
    }

    override fun convert(helper: BaseViewHolder, item: EduCurriculumScheduleVirtual) {


        //tvScheduleTime
        val tvScheduleTimeText = CommonHelper.getTimeStrFormat(item.classStart, item.classEnd, " - ", "yyyy-MM-dd HH:mm", false, true) ?: ""
        helper.setText(R.id.tvScheduleTime, tvScheduleTimeText)


        //tvScheduleTimeStatus
        val view = helper.getView<TextView>(R.id.tvScheduleTimeStatus)
        // Running is checked first, then finished. Anything else, such as a class whose start is
        // still ahead of serverTime, gets the not-started label.
        if (CommonHelper.isStart(item.classStart, item.classEnd, serverTime)) {
            view.text = "进行中"
            view.setTextColor(Color.parseColor("#D56A0B"))
        } else {
            if (CommonHelper.isFinished(item.classEnd, serverTime)) {
                view.text = "已结束"
                view.setTextColor(Color.parseColor("#666666"))
            } else {
                view.text = "未开始"
                view.setTextColor(Color.parseColor("#666666"))
            }
        }
        ViewUtil.setShape(view, "#F2F2F2", 4)

        //tvFuDaoFangShi
        if (item.isOnline == true) {
            // Teachers see the stored address and location unless both fields equal the
            // web-teaching marker. Students, and teachers when both fields equal it, see the
            // generic live-stream text.
            if (isTeacherUserType() && (item.address != "网络教学" || item.locationName != "网络教学")) {
                helper.setText(R.id.tvFuDaoFangShi, "辅导方式：【网络】" + (item.address ?: "") + (item.locationName ?: ""))
            }
            else {
                helper.setText(R.id.tvFuDaoFangShi, "辅导方式：【网络】网络直播")
            }
        }
        else {
            // Null address or location parts are replaced by empty strings, so the label never
            // shows the word null.
            helper.setText(R.id.tvFuDaoFangShi, "辅导方式：【面授】" + (item.address ?: "") + (item.locationName ?: ""))
        }


    }


    fun updateServerTime(serverTime: Date?) {
        this.serverTime = serverTime
    }

    /**
     * The time is stored before the data is replaced, so the rebind triggered by super.setNewData
     * already uses the new server time.
     */
    fun setNewData(data: MutableList<EduCurriculumScheduleVirtual>?, serverTime: Date?) {
        updateServerTime(serverTime)
        super.setNewData(data);

    }
}
