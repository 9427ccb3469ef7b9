/*
 * Binds each ScheduleEntity row of a schedule list: a start–end time, a title built from the
 * entity's list of schedule records, a teacher header shown only when a teacher name is present,
 * and a classroom or live-room address. All per-row fields except the title are read from
 * item.first(). The title comes from getSpannableString, which removes repeated names and puts a
 * join-type icon in front, chosen from the first record. Two lazily cached values, the user-type
 * flag and the icon size in pixels, are computed once on the first bind and reused for every row.
 * The three public predicates classify a single schedule record from its ID fields and are not
 * called by the binding code.
 */
package fenlatro.oep.adapter

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Date

import fenlatro.oep.R
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem
import fenlatro.oep.entity.extra.ScheduleEntity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.view.CenterAlignImageSpan

class ScheduleAdapter(var serverTime: Date = Date()) :
    BaseQuickAdapter<ScheduleEntity, BaseViewHolder>(R.layout.activity_schedule_list_item) {
    /**
     * Read once per adapter, so a change of user type afterwards is not seen by rows bound later.
     */
    private val isTeacherUserType: Boolean by lazy {
        CommonHelper.isTeacherUserType()
    }
    /**
     * 18dp converted to pixels for the screen density, used as both width and height of the square
     * join-type icon.
     */
    private val joinTypeIcWidthHeight: Int by lazy {
        CommonHelper.dip2px(mContext, 18f)
    }

    override fun convert(helper: BaseViewHolder, item: ScheduleEntity) {
        ViewUtil.setShape(
            helper.getView<RelativeLayout>(R.id.rlHeadTeacher),
            "#F5F5F5",
            6
        )
        // Clicks on these two child views reach the adapter's item-child click listener, not the
        // row click listener.
        helper.addOnClickListener(R.id.imgJump2ScheduleInfo)
        helper.addOnClickListener(R.id.rlHeadTeacher)
        // Both ends are formatted as HH:mm, e.g. 08:30 - 10:00; a missing time leaves its side
        // empty, so the text can be just " - ".
        helper.setText(
            R.id.tvTime,
            (CommonHelper.date2Str(item.first()?.classStart, "HH:mm")
                ?: "") + " - " + (CommonHelper.date2Str(item?.first()?.classEnd, "HH:mm") ?: "")
        )
        setName(helper, item)
        // setGone shows the header when the teacher name is non-empty and hides it otherwise.
        helper.setGone(
            R.id.rlHeadTeacher,
            item?.first()?.teacherName.isNullOrEmpty().not()
        )
        helper.setText(R.id.tvHeadTeacherName, item?.first()?.teacherName ?: "")
        CommonHelper.loadUserCircleImage(
            mContext,
            item?.first()?.teacherImageFile,
            R.drawable.ic_default_user_logo,
            helper.getView(R.id.imgHeadTeacherCover)
        )
        if (item?.first()?.isOnline == true) {
            // Teachers see the live-room line for an online class unless both address and
            // locationName equal the literal 网络教学; for other users the line is hidden on online
            // classes.
            if (isTeacherUserType && (item?.first()?.address != "网络教学" || item?.first()?.locationName != "网络教学")) {
                helper.setGone(R.id.tvOnlineAddress, true)
                // Address and locationName are joined with no separator, and a null in either
                // becomes empty.
                helper.setText(
                    R.id.tvOnlineAddress,
                    "直播间：${item?.first()?.address ?: ""}${item?.first()?.locationName ?: ""}"
                )
            } else {
                helper.setGone(R.id.tvOnlineAddress, false)
            }
        } else {
            // Offline classes always show the classroom line, whatever the user type.
            helper.setGone(R.id.tvOnlineAddress, true)
            helper.setText(
                R.id.tvOnlineAddress,
                "课室：${item?.first()?.address ?: ""}${item?.first()?.locationName ?: ""}"
            )
        }
        // The separate offline view is hidden on every bind; both kinds of address are written to
        // tvOnlineAddress.
        helper.setGone(R.id.tvOfflineAddress, false)
    }

    private fun setName(helper: BaseViewHolder, item: ScheduleEntity) {
        helper.setText(R.id.tvName, getSpannableString(item.list))
    }

    /**
     * Joins the distinct names of the records with "/" in list order, then puts an icon span over
     * a placeholder first character. Campaign records give campaignName-itemName, or just
     * campaignName when itemName is empty; other records give courseName. Example: records course
     * Math, course Math, campaign Fair with item Relay give "Math/Fair-Relay". A null or empty
     * list returns an empty string with no icon.
     */
    private fun getSpannableString(ls: List<EduCurriculumScheduleVirtual>?): SpannableString {
        if (ls != null && ls.size > 0) {
            // Names already appended; only the keys are used, so a repeated name is skipped.
            val set: MutableMap<String, String> = mutableMapOf()
            val builder = java.lang.StringBuilder()
            val loopSize = ls.size - 1
            for (j in 0..loopSize) {
                if (!TextUtils.isEmpty(ls[j].curriculumScheduleTypeKeyItem) && ls[j].curriculumScheduleTypeKeyItem == CurriculumScheduleTypeKeyItem.Campaign.value()) {
                    val campaignItemName = when {
                        TextUtils.isEmpty(ls[j].itemName) -> {
                            CommonHelper.getVal(ls[j]?.campaignName, "")
                        }
                        else -> {
                            "${CommonHelper.getVal(ls[j]?.campaignName, "")}-${
                                CommonHelper.getVal(
                                    ls[j]?.itemName,
                                    ""
                                )
                            }"
                        }
                    }
                    if (!set.containsKey(campaignItemName)) {
                        // No separator goes before the first name; because blankness is tested, an
                        // empty first name also adds no leading slash.
                        if (!builder.isNullOrBlank()) {
                            builder.append("/")
                        }
                        builder.append(campaignItemName)
                        set[campaignItemName ?: ""] = campaignItemName ?: ""
                    }
                } else {
                    val courseName = CommonHelper.getVal(ls[j]?.courseName, "")
                    if (!set.containsKey(courseName)) {
                        if (!builder.isNullOrBlank()) {
                            builder.append("/")
                        }
                        builder.append(courseName)
                        set[courseName] = courseName
                    }
                }
            }
            val names = builder
            // the leading placeholder character is replaced by the join type icon
            val spannableString = SpannableString("占${names}")
            // Only the first record decides the icon, even if later records differ in isOnline.
            val joinTypImgID =
                if (ls[0]?.isOnline == true) R.drawable.ic_schedule_live_broadcast2 else R.drawable.ic_schedule_face_to_face
            val joinTypeImg = mContext.resources.getDrawable(joinTypImgID)
            // The span sizes the icon from these bounds, which fix it at the cached square size.
            joinTypeImg.setBounds(0, 0, joinTypeIcWidthHeight, joinTypeIcWidthHeight)
            val imageSpan: ImageSpan =
                CenterAlignImageSpan(
                    joinTypeImg
                )
            // The span covers only index 0, the placeholder character, so the names stay plain
            // text.
            spannableString.setSpan(imageSpan, 0, 1, 1)
            return spannableString
        }
        return SpannableString("")
    }


    /**
     * True only when omTeacherID and omOnlineClassID are both non-null and above zero; a null
     * schedule gives false.
     */
    fun isOpenMall(schedule: EduCurriculumScheduleVirtual?): Boolean {
        if (schedule != null &&
            schedule?.omTeacherID != null &&
            schedule?.omTeacherID!! > 0
        ) {
            if (schedule?.omOnlineClassID != null && schedule?.omOnlineClassID!! > 0) {
                return true
            }
        }
        return false
    }

    /**
     * True when teacherID is non-null and positive, whatever the om IDs hold.
     */
    fun isGiveAClass(schedule: EduCurriculumScheduleVirtual?): Boolean {
        if (schedule != null && schedule?.teacherID != null && schedule?.teacherID!! > 0) {
            return true
        }
        return false
    }

    /**
     * Example: omTeacherID 5, omOnlineClassID 9 and teacherID null give true; the same with
     * teacherID 3 gives false.
     */
    fun isOpenMallAndNoGiveClass(schedule: EduCurriculumScheduleVirtual?): Boolean {
        //开课啦班级信息 teacherID=null &&OMTeacherID>0说明是正式开课啦课程 需要求购买
        // teacherID>0说明是赠送班次
        return isOpenMall(schedule) && !isGiveAClass(schedule)
    }
}
