/*
 * Binds exam schedule entries to rows of a list that mixes six row kinds. The constructor ties
 * each kind to its own layout, and one branch of convert fills it. Every branch unwraps an
 * ExpChild or ExpParent, skips the row when it or its entity is null, and writes labelled text
 * from the entity, showing missing values as empty strings or zero. Rows that show an exam status
 * call getStatusTextAndColor, which checks the start and end times against one shared reference
 * time held in mServerTime. Call setServerTime before binding to judge status against server time;
 * otherwise the first check fixes the current device time and keeps it.
 */
package fenlatro.oep.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduExamRoomVirtual;
import fenlatro.oep.entity.EduStudentExamArrangement;
import fenlatro.oep.entity.EduStudentInExamRoomVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.ExpParent.ExpParent;
import fenlatro.oep.utils.CommonHelper;

/**
 * 考试安排适配器类
 * 如 学生考试安排列表页面，监考老师考试安排页面
 */
public class ExamArrangementAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * The adapter starts with null data, so items must be supplied later through the base
     * adapter's data methods. Each addItemType maps the value an item returns from getItemType to
     * the layout inflated for that row.
     */
    public ExamArrangementAdapter() {
        super(null);

        addItemType(typeStudentExamArrangement, R.layout.activity_student_exam_arrangement_list_item);
        addItemType(typeTeacherMyInvigilateExamHead, R.layout.activity_teacher_my_invigilate_exam_head_list_item);
        addItemType(typeTeacherMyInvigilateExamChild, R.layout.activity_teacher_my_invigilate_exam_child_list_item);
        addItemType(typeTeacherMyClassExam, R.layout.activity_teacher_my_class_exam_list_item);
        addItemType(typeExamArrangementStudentList, R.layout.activity_student_exam_arrangement_detail_list_item);
        addItemType(typeTeacherMyClassExamArrangement, R.layout.activity_teacher_my_class_exam_arrangement_list_item);
    }

    /**
     * These fields are final and have constant initialisers, so Java treats them as compile-time
     * constants. That lets convert use them as case labels and lets the constructor read them even
     * though they are declared below it.
     */
    public final int typeStudentExamArrangement = 1;
    public final int typeTeacherMyInvigilateExamHead = 2;
    public final int typeTeacherMyInvigilateExamChild = 3;
    public final int typeTeacherMyClassExam = 4;
    public final int typeExamArrangementStudentList = 5;
    public final int typeTeacherMyClassExamArrangement = 6;

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The holder's view type comes from the item's getItemType, so an item whose class does
        // not match its type value makes the casts below throw ClassCastException.
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case typeStudentExamArrangement://学生考试安排
                ExpChild child = (ExpChild) item;
                // The early return skips every setter, so a recycled row keeps whatever text it
                // showed for its previous item.
                if (child == null || child.getEntity() == null) {
                    return;
                }
                EduStudentExamArrangement examArrangement = (EduStudentExamArrangement) child.getEntity();
                // The title reads "[code]name" followed by a small coloured status word; a null
                // code or name becomes an empty string.
                appendStatusToText((TextView) helper.getView(R.id.tvExamName), String.format("[%s]%s", CommonHelper.getVal(examArrangement.getExamCode(), ""), CommonHelper.getVal(examArrangement.getExamName(), "")), examArrangement.getExamStartTime(), examArrangement.getExamEndTime());
                helper.setText(R.id.tvExamTime, String.format("考试日期：%s", getExamTimeStr(examArrangement.getExamStartTime(), examArrangement.getExamEndTime())));
                //延考
                helper.setGone(R.id.tvDelayExam, CommonHelper.getVal(examArrangement.getDelayExam(), false));
                // The delay label above is shown only when the delay flag is true, with a null
                // flag counting as false; here it gets its colorPrimary background shape.
                CommonHelper.setViewShape(helper.getView(R.id.tvDelayExam), R.color.colorPrimary, 2);
                //设置考场座位号信息
                setRoomNo(helper, examArrangement.getImportCourse(), examArrangement.getRoomNo(), examArrangement.getImportRoomNo(), "　　考场：");
                // setRoomNo has already written the room text and may have swapped in the imported
                // room number; a null seat number shows as empty.
                helper.setText(R.id.tvSeatNo, String.format("座位号：%s", CommonHelper.getVal(examArrangement.getSeatNo(), "")));
                helper.setText(R.id.tvFinalExamModeName, String.format("终考方式：%s", CommonHelper.getVal(examArrangement.getFinalExamModeName(), "")));
                helper.setText(R.id.tvLocationName, String.format("考试教室：%s", CommonHelper.getVal(examArrangement.getLocationName(), "")));
                helper.setText(R.id.tvExamCenterName, String.format("考点名称：%s", CommonHelper.getVal(examArrangement.getExamCenterName(), "")));
                helper.setText(R.id.tvExamCenterAddress, String.format("考点地址：%s", CommonHelper.getVal(examArrangement.getExamCenterAddress(), "")));
                break;
            case typeTeacherMyInvigilateExamHead://老师监考考试
                // Header rows hold an ExpParent whose children are the exam rooms grouped under
                // it.
                ExpParent expParent = (ExpParent) item;
                if (expParent == null || expParent.getEntity() == null) {
                    return;
                }
                //当监考考试分组列表展示时，第一个Item不留边距，第二个Item开始留10的边距
                if (helper.getLayoutPosition() != 0) {
                    CommonHelper.setViewMargin(helper.itemView, null, 10, null, null);
                } else {
                    // The reset to 0 matters because holders are recycled: a holder first bound at
                    // a later position would otherwise keep its margin of 10 when rebound at
                    // position 0.
                    CommonHelper.setViewMargin(helper.itemView, null, 0, null, null);
                }
                EduExamRoomVirtual roomData = (EduExamRoomVirtual) expParent.getEntity();
                //设置考试人数
                int studentCount = 0;
                // The header count is the sum of the children's StudentCount values, not the
                // header entity's own count. Children with a null entity are skipped and a null
                // count adds 0, so rooms with 30 and null give "考试人数：30".
                List<ExpChild> listChild = expParent.getSubItems();
                if (listChild != null) {
                    for (ExpChild ec : listChild) {
                        if (ec.getEntity() != null) {
                            studentCount += CommonHelper.getVal(((EduExamRoomVirtual) ec.getEntity()).getStudentCount(), 0);
                        }
                    }
                }
                helper.setText(R.id.tvExamStudentCount, String.format("考试人数：%s", studentCount));
                // The header status comes from the header entity's own start and end times; a null
                // pair or empty text hides the status view.
                Pair<String, Integer> pair = getStatusTextAndColor(roomData.getExamStartTime(), roomData.getExamEndTime());
                String headName = "";

                if (pair != null && !TextUtils.isEmpty(pair.first)) {
                    headName = pair.first;
                }
                if (!TextUtils.isEmpty(headName)) {
                    helper.setGone(R.id.tvExamTimeStatus, true);
                    helper.setText(R.id.tvExamTimeStatus, headName);
                    int color = R.color.text_color3;
                    if (pair != null && pair.second != null) {
                        color = pair.second;
                    }
                    // color holds a colour resource id, which is resolved to an ARGB value here;
                    // it falls back to text_color3.
                    helper.setTextColor(R.id.tvExamTimeStatus, mContext.getResources().getColor(color));
                    CommonHelper.setViewShape(helper.getView(R.id.tvExamTimeStatus), R.color.white16, 8, 1, R.color.gray4);
                }else {
                    // Hiding the view explicitly stops a recycled holder from showing a status
                    // left over from an earlier header.
                    helper.setGone(R.id.tvExamTimeStatus, false);
                }
                helper.setText(R.id.tvExamTime, String.format("考试日期：%s", getExamTimeStr(roomData.getExamStartTime(), roomData.getExamEndTime())));
                helper.setText(R.id.tvLocationName, String.format("考试教室：%s", CommonHelper.getVal(roomData.getLocationName(), "")));
                helper.setText(R.id.tvExamCenterName, String.format("考点名称：%s", CommonHelper.getVal(roomData.getExamCenterName(), "")));
                helper.setText(R.id.tvExamCenterAddress, String.format("考点地址：%s", CommonHelper.getVal(roomData.getExamCenterAddress(), "")));
                helper.setText(R.id.tvInvigilate1, String.format("监考老师1：%s", CommonHelper.getVal(roomData.getTeacherName1(), "")));
                helper.setText(R.id.tvInvigilate2, String.format("监考老师2：%s", CommonHelper.getVal(roomData.getTeacherName2(), "")));
                break;
            case typeTeacherMyInvigilateExamChild:
                child = (ExpChild) item;
                if (child == null || child.getEntity() == null) {
                    return;
                }
                EduExamRoomVirtual room = (EduExamRoomVirtual) child.getEntity();
                // Child rows under a header show bare values with no labels, and setRoomNo gets no
                // title prefix.
                helper.setText(R.id.tvExamName, String.format("[%s]%s", CommonHelper.getVal(room.getExamCode(), ""), CommonHelper.getVal(room.getExamName(), "")));
                //设置考场座位号信息
                setRoomNo(helper, room.getImportCourse(), room.getRoomNo(), room.getImportRoomNo(), null);
                helper.setText(R.id.tvFinalExamModeName, CommonHelper.getVal(room.getFinalExamModeName(), ""));
                helper.setText(R.id.tvExamStudentCount, "" + String.valueOf(CommonHelper.getVal(room.getStudentCount(), 0)));
                break;
            case typeTeacherMyClassExam:
                child = (ExpChild) item;
                if (child == null || child.getEntity() == null) {
                    return;
                }
                EduClassesVirtual teacherVirtual = (EduClassesVirtual) child.getEntity();
                // This view id comes from the R class of
                // fenlatro.oep.guangdong.yangjiang.production, not from fenlatro.oep.R.
                helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvClassName, CommonHelper.getVal(teacherVirtual.getClassName(), ""));
                break;
            case typeExamArrangementStudentList:
                child = (ExpChild) item;
                if (child == null || child.getEntity() == null) {
                    return;
                }
                EduStudentInExamRoomVirtual student = (EduStudentInExamRoomVirtual) child.getEntity();
                helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvStudentName, CommonHelper.getVal(student.getStudentName(), ""));
                // A null seat is written as empty so that a recycled row does not keep another
                // student's seat number.
                if (student.getSeatNo() != null) {
                    helper.setText(R.id.tvSeatNo, student.getSeatNo());
                } else {
                    helper.setText(R.id.tvSeatNo, "");
                }
                //延考
                helper.setGone(R.id.tvDelayExam, CommonHelper.getVal(student.isDelayExam(), false));
                CommonHelper.setViewShape(helper.getView(R.id.tvDelayExam), R.color.colorPrimary, 2);
                break;
            case typeTeacherMyClassExamArrangement:
                child = (ExpChild) item;
                if (child == null || child.getEntity() == null) {
                    return;
                }
                CommonHelper.setViewShape(helper.itemView, R.color.white17, 8);
                EduExamRoomVirtual examRoomVirtual = (EduExamRoomVirtual) child.getEntity();
                TextView tvExamName = helper.getView(R.id.tvExamName);
                appendStatusToText(tvExamName, String.format("[%s]%s", CommonHelper.getVal(examRoomVirtual.getExamCode(), ""), CommonHelper.getVal(examRoomVirtual.getExamName(), "")), examRoomVirtual.getExamStartTime(), examRoomVirtual.getExamEndTime());
                helper.setText(R.id.tvExamTime, String.format("考试日期：%s", getExamTimeStr(examRoomVirtual.getExamStartTime(), examRoomVirtual.getExamEndTime())));
                helper.setText(R.id.tvFinalExamModeName, String.format("终考方式：%s", CommonHelper.getVal(examRoomVirtual.getFinalExamModeName(), "")));
                helper.setText(R.id.tvLocationName, String.format("考试教室：%s", CommonHelper.getVal(examRoomVirtual.getLocationName(), "")));
                helper.setText(R.id.tvExamCenterName, String.format("考点名称：%s", CommonHelper.getVal(examRoomVirtual.getExamCenterName(), "")));
                helper.setText(R.id.tvExamCenterAddress, String.format("考点地址：%s", CommonHelper.getVal(examRoomVirtual.getExamCenterAddress(), "")));
                helper.setText(R.id.tvInvigilate1, String.format("监考老师1：%s", CommonHelper.getVal(examRoomVirtual.getTeacherName1(), "")));
                helper.setText(R.id.tvInvigilate2, String.format("监考老师2：%s", CommonHelper.getVal(examRoomVirtual.getTeacherName2(), "")));
                // Unlike header rows, this count is the room's own StudentCount, not a sum over
                // children.
                helper.setText(R.id.tvExamStudentCount, String.format("考试人数：%s", CommonHelper.getVal(examRoomVirtual.getStudentCount(), 0)));
                break;
            default:
                break;
        }
    }


    /**
     * 获取考试时间字符
     */
    public String getExamTimeStr(Date examStartTime, Date examEndTime) {
        // Both dates are formatted with date2Str. When the two strings match, the start string
        // alone is kept; otherwise getDateStr builds the text from both dates, and a null result
        // becomes "".
        String str = CommonHelper.date2Str(examStartTime);
        String str2 = CommonHelper.date2Str(examEndTime);
        if (!str.equals(str2)) {
            str = CommonHelper.getVal(CommonHelper.getDateStr(examStartTime, examEndTime), "");
        }
        // Both empty and null results come back as "", so callers can put the value straight into
        // a format string.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * 在一行文字的最后添加“考试中”｜”未开始“｜”已结束“
     */
    public void appendStatusToText(TextView tvExamName, String oriExamName, Date examStartTime, Date examEndTime) {
        Pair<String, Integer> pair = getStatusTextAndColor(examStartTime, examEndTime);
        String headName = "";

        if (pair != null && !TextUtils.isEmpty(pair.first)) {
            headName = pair.first;
        }
        int colorResId = R.color.text_color3;
        if (pair != null && pair.second != null) {
            colorResId = pair.second;
        }
        // The status follows a full-width space, and both spans start at oriExamName.length(), so
        // only the space and the status word are resized and coloured. For "[A1]数学" (6 chars) and
        // "考试中", des has 10 chars and the spans cover 6 to 10; with no status the spans cover only
        // the space.
        String des = String.format("%s　%s", oriExamName, headName);

        SpannableString ss = new SpannableString(des);

        // AbsoluteSizeSpan takes pixels, so 12sp is converted first.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(CommonHelper.sp2px(mContext, 12));
        ss.setSpan(ass, oriExamName.length(), des.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int color = mContext.getResources().getColor(colorResId);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        ss.setSpan(fcs, oriExamName.length(), des.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExamName.setText(ss);
    }




    /**
     * 获取考试中｜未开始｜已结束的文字样式和颜色
     */
    private Pair<String, Integer> getStatusTextAndColor(Date examStartTime, Date examEndTime) {
        // The checks run in the order in progress, not started, finished, and the first one that
        // is true wins. The result stays null when none holds, for example when only the start
        // time is set and isTimeOutWithTime already holds for it.
        Pair<String, Integer> pair = null;
        boolean isStart = isStart(examStartTime, examEndTime);
        if (isStart) {
            pair = new Pair<>("考试中", R.color.text_color3);
        } else {
            boolean isStartFlag = isNotStarted(examStartTime);
            if (isStartFlag) {
                pair = new Pair<>("未开始", R.color.text_color3);
            } else {
                boolean isEndFlag = isFinished(examEndTime);
                if (isEndFlag) {
                    pair = new Pair<>("已结束", R.color.text_color3);
                }
            }
        }
        return pair;
    }

    /**
     * 判断是否开始考试（考试中）
     */
    public boolean isStart(Date examStartTime, Date examEndTime, Date serverTime) {
        // A null start or end time returns false without reading the clock. Otherwise the result
        // is true only when CommonHelper.isTimeOutWithTime holds for the start and not for the
        // end, both measured against serverTime.
        boolean isStart = false;
        if (examStartTime != null && examEndTime != null) {
            if (serverTime == null) {
                // A null serverTime falls back to getServerTime, which may fix the cached time on
                // its first use.
                serverTime = getServerTime();
            }
            isStart = CommonHelper.isTimeOutWithTime(serverTime, examStartTime) && !CommonHelper.isTimeOutWithTime(serverTime, examEndTime);
        }
        return isStart;
    }

    /**
     * 判断是否开始考试（考试中）
     */
    public boolean isStart(Date examStartTime, Date examEndTime) {
        return isStart(examStartTime, examEndTime, null);
    }

    /**
     * 判断考试是否未开始
     */
    public boolean isNotStarted(Date examStartTime, Date serverTime) {
        // With no start time the exam is not reported as not started, so getStatusTextAndColor
        // goes on to the finished check.
        if (examStartTime == null) {
            return false;
        }
        if (serverTime == null) {
            serverTime = getServerTime();
        }
        // This is the negation of the start half of isStart, so for the same times the two never
        // both return true.
        return !CommonHelper.isTimeOutWithTime(serverTime, examStartTime);
    }

    /**
     * 判断考试是否未开始
     */
    public boolean isNotStarted(Date examStartTime) {
        return isNotStarted(examStartTime, null);
    }


    /**
     * 判断考试是否已结束
     */
    public boolean isFinished(Date examEndTime, Date serverTime) {
        // An exam with no end time is never reported as finished.
        if (examEndTime == null) {
            return false;
        }
        if (serverTime == null) {
            serverTime = getServerTime();
        }
        return CommonHelper.isTimeOutWithTime(serverTime, examEndTime);
    }

    /**
     * 判断考试是否已结束
     */
    public boolean isFinished(Date examEndTime) {
        return isFinished(examEndTime, null);
    }


    /**
     * This is the reference instant for every status check. Once set, either by setServerTime or
     * lazily by getServerTime, it is reused for every row until it is replaced.
     */
    private Date mServerTime;

    /**
     * 设置服务器时间
     */
    public void setServerTime(Date serverTime) {
        // Passing null clears the cached time, so the next getServerTime call takes the current
        // device time.
        mServerTime = serverTime;
    }

    /**
     * 获取服务器时间，未设置时取当前时间并保存
     */
    public Date getServerTime() {
        if (mServerTime == null) {
            // Only the first call stores the current device time, so later checks do not move
            // forward with the clock.
            mServerTime = new Date();
        }
        return mServerTime;
    }


    /**
     * 设置考场座位
     */
    private void setRoomNo(BaseViewHolder helper, Integer importCourse, String roomNo, String importRoomNo, String title) {
        if (importCourse == null || importCourse == 1) {
            roomNo = importRoomNo;
        }
        // A null or empty title writes the room number alone, as the invigilation child rows do.
        if (!TextUtils.isEmpty(title)) {
            helper.setText(R.id.tvRoomNo, String.format("%s%s", title, CommonHelper.getVal(roomNo, "")));
        } else {
            helper.setText(R.id.tvRoomNo, CommonHelper.getVal(roomNo, ""));
        }


    }
}
