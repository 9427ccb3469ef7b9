/*
 * Loads a user's question paper settings for one curriculum schedule on a background thread and
 * groups them by class phase. doInBackground builds a query map and fetches detail records through
 * ExQuestionPaperSettingsBLL. It filters them with removeDuplicates, then files each record under
 * the before-, in- or after-class group set by the first teacher-course setting it carries. For
 * in-class settings in manual-send mode it fetches per-question special settings, attaches them to
 * matching questions, and can reorder those questions by visible-change time. The result is a list
 * of up to three phase pairs, in before, in, after order, or null when offline or nothing comes
 * back.
 */
package fenlatro.oep.task;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual;
import fenlatro.oep.entity.EduTeacherCourseQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.enums.ClassesPhaseType;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.NotNullValueMap;

public class TaskGetUserCurriculumQuestionPaperSettingsDetails extends
        BaseTask<ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>>> {

    /**
     * Used here only to check network connectivity before any query is made.
     */
    private final BaseActivity activity;
    private ExQuestionPaperSettingsBLL exQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
    /**
     * seenSettingIDs and seenUsingObjectIDs live on the instance, not per call, so a second
     * doInBackground on the same task would treat every ID from the first run as already seen and
     * drop it.
     */
    private Set<Integer> seenSettingIDs = new HashSet<>();
    private Set<Integer> seenUsingObjectIDs = new HashSet<>();
    /**
     * When true, question lists of in-class settings in manual-send mode are reordered
     * newest-first by their visible-change time.
     */
    private final                                 boolean   needSortByQuestionVisibleChangeTimeInClassInQuestionPaper;
    /**
     * These four IDs are put into the first query map as-is on every run.
     */
    private final                                 Integer   userID;
    private final                                 Integer   userType;
    private final                                 Integer   userRefSysID;
    private final                                 Integer   studentCurriculumScheduleID;

    public TaskGetUserCurriculumQuestionPaperSettingsDetails(
            BaseActivity activity,
            boolean needSortByQuestionVisibleChangeTimeInClassInQuestionPaper, Integer userID,
            Integer userType, Integer userRefSysID, Integer studentCurriculumScheduleID) {
        super(activity);
        this.activity = activity;
        this.needSortByQuestionVisibleChangeTimeInClassInQuestionPaper = needSortByQuestionVisibleChangeTimeInClassInQuestionPaper;
        this.userID = userID;
        this.userType = userType;
        this.userRefSysID = userRefSysID;
        this.studentCurriculumScheduleID = studentCurriculumScheduleID;

    }

    @Override
    protected Object doInBackground(Object[] data) {
        // Offline: nothing is queried and the method falls through to return null.
        if (activity.IsNetWorkConnected()) {
            NotNullValueMap notNullValueMap = new NotNullValueMap();
            notNullValueMap.put("UserID", userID);
            notNullValueMap.put("UserType", userType);
            notNullValueMap.put("UserRefSysID", userRefSysID);
            notNullValueMap.put("StudentCurriculumScheduleID", studentCurriculumScheduleID);
            // Only the Before and In phases are requested, sent as their two values joined by a
            // comma.
            notNullValueMap.put("ClassesPhaseTypeKeyItem", String.format("%s,%s", ClassesPhaseType.Before
                    .value(), ClassesPhaseType.In.value()));
            // removeDuplicates hands back a null input as null and an empty one unchanged, so the
            // checks below still see both cases.
            ArrayList<ExUserQuestionPaperSettingsVirtualDetails> result =
                    removeDuplicates(exQuestionPaperSettingsBLL.GetUserCurriculumQuestionPaperSettingsDetailsAllListWhere
                            (notNullValueMap));

            // A null or empty result ends in null rather than an empty list. Past this check, an
            // empty list can still be returned if every item is skipped.
            if (result != null) {
                if (result.size() > 0) {
                    // Each phase pair is created by the first item of that phase, so its first
                    // element is that item's setting; later items only append to its list.
                    Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>> before = null;
                    Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>> in = null;
                    Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>> after = null;
                    ArrayList<Pair<EduTeacherCourseQuestionPaperSettingsVirtual, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>> phaseResult =
                            new ArrayList<>();
                    for (ExUserQuestionPaperSettingsVirtualDetails item : result) {
                        // Items with no first teacher-course setting cannot be given a phase and
                        // are dropped.
                        if (item == null || item.getEduTeacherCourseQuestionPaperSettings() == null || (item.getEduTeacherCourseQuestionPaperSettings().size() <= 0) || (item
                                .getEduTeacherCourseQuestionPaperSettings().get(0) == null)) continue;
                        final ExUserQuestionPaperSettingsVirtualDetails detail = item;
                        final EduTeacherCourseQuestionPaperSettingsVirtual eduTeacherCourseQuestionPaperSettingsVirtual = detail.getEduTeacherCourseQuestionPaperSettings()
                                .get(0);
                        // Every question of the record gets a back-reference to the record's
                        // setting before grouping, even when the phase key below is empty or
                        // matches nothing.
                        if (detail.GetExQuestionsDetails() != null) {
                            for (ExQuestionsVirtualDetails exQuestionsVirtualDetails : detail.GetExQuestionsDetails()) {
                                if (exQuestionsVirtualDetails == null) continue;
                                exQuestionsVirtualDetails.setTeacherCourseQuestionPaperSettingsVirtual
                                        (eduTeacherCourseQuestionPaperSettingsVirtual);
                            }
                        }

                        // An empty phase key, or one matching no known phase, leaves the item out
                        // of every group.
                        if (!TextUtils.isEmpty(eduTeacherCourseQuestionPaperSettingsVirtual
                                .getClassesPhaseTypeKeyItem())) {
                            //课前
                            if (eduTeacherCourseQuestionPaperSettingsVirtual
                                    .getClassesPhaseTypeKeyItem()
                                    .equals(ClassesPhaseType.Before.value())) {
                                if (before == null) {
                                    // The double-brace list is an anonymous ArrayList subclass
                                    // that starts out holding just this detail.
                                    before = new Pair<>(eduTeacherCourseQuestionPaperSettingsVirtual,
                                            new ArrayList<ExUserQuestionPaperSettingsVirtualDetails>() {
                                                {
                                                    add(detail);
                                                }
                                            });
                                } else {
                                    before.second.add(detail);
                                }
                            }
                            //课中
                            else if (eduTeacherCourseQuestionPaperSettingsVirtual
                                    .getClassesPhaseTypeKeyItem()
                                    .equals(ClassesPhaseType.In.value())) {
                                if (in == null) {
                                    in = new Pair<>(eduTeacherCourseQuestionPaperSettingsVirtual,
                                            new ArrayList<ExUserQuestionPaperSettingsVirtualDetails>() {
                                                {
                                                    add(detail);
                                                }
                                            });
                                } else {
                                    in.second.add(detail);
                                }
                                // Only settings whose manual-send flag is true and that have a
                                // SysID get the extra lookup; a null flag counts as off.
                                if (eduTeacherCourseQuestionPaperSettingsVirtual.getManuallySendQuestion() != null && eduTeacherCourseQuestionPaperSettingsVirtual
                                        .getManuallySendQuestion() && eduTeacherCourseQuestionPaperSettingsVirtual
                                        .getSysID() != null) {
                                    //设置了手动答题模式的讲义
                                    //已被设置了答题时间的试题
                                    notNullValueMap.clear();
                                    // The map is cleared and reused, so this query carries only
                                    // the one setting ID and none of the user filters from the
                                    // first query.
                                    notNullValueMap.put("TeacherCourseQuestionPaperSettingIDs", String.valueOf
                                            (eduTeacherCourseQuestionPaperSettingsVirtual.getSysID()));
                                    ArrayList<EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual>
                                            sets = exQuestionPaperSettingsBLL
                                            .GetTeacherCourseQuestionPaperSettingSpecialQuestionsAllListWhere
                                                    (notNullValueMap);
                                    // With no special-question rows, the record keeps its sort
                                    // flag and question order untouched.
                                    if (sets != null && sets.size() > 0) {
                                        if (detail.GetExQuestionsDetails() != null && detail
                                                .GetExQuestionsDetails().size() > 0) {
                                            detail.setQuestionInPaperSectionsSortByQuestionPaperSettingRelatedToQuestions(false);//标记为按试题指定时间排序
                                            ArrayList<ExQuestionsVirtualDetails>
                                                    exQuestionsVirtualDetails =
                                                    detail.GetExQuestionsDetails();
                                            for (ExQuestionsVirtualDetails questionDetails : exQuestionsVirtualDetails) {
                                                if (questionDetails == null) continue;
                                                // Matching is by the question's SysID against the
                                                // row's QuestionID; if several rows match one
                                                // question, the last match in sets wins.
                                                for (EduTeacherCourseQuestionPaperSettingSpecialQuestionsVirtual settingSpecialQuestionsVirtual : sets) {
                                                    if (questionDetails.getExQuestions() != null && questionDetails
                                                            .getExQuestions().getSysID() != null && settingSpecialQuestionsVirtual != null && settingSpecialQuestionsVirtual
                                                            .getQuestionID() != null && questionDetails
                                                            .getExQuestions().getSysID().equals(settingSpecialQuestionsVirtual
                                                            .getQuestionID())) {
                                                        questionDetails.setTeacherCourseQuestionPaperSettingSpecialQuestions
                                                                (settingSpecialQuestionsVirtual);
                                                    }
                                                }
                                            }
                                            // Sorting is done in place on the record's own
                                            // question list, so the record returned to the caller
                                            // carries the new order.
                                            if (needSortByQuestionVisibleChangeTimeInClassInQuestionPaper) {
                                                //按试题发送时间对题目排序
                                                sortExQuestionsVirtualDetailsByQuestionVisibleChangeTime(exQuestionsVirtualDetails);
                                            }
                                        }
                                    }
                                }
                            }
                            //课后
                            else if (eduTeacherCourseQuestionPaperSettingsVirtual
                                    .getClassesPhaseTypeKeyItem()
                                    .equals(ClassesPhaseType.After.value())) {
                                if (after == null) {
                                    after = new Pair<>(eduTeacherCourseQuestionPaperSettingsVirtual,
                                            new ArrayList<ExUserQuestionPaperSettingsVirtualDetails>() {

                                                {
                                                    add(detail);
                                                }
                                            });
                                } else {
                                    after.second.add(detail);
                                }
                            }
                        }
                    }
                    // Groups are added in fixed before, in, after order. A group is only created
                    // together with its first item, so any non-null group has at least one.
                    if (before != null && before.second != null && before.second.size() > 0) {
                        phaseResult.add(before);
                    }
                    if (in != null && in.second != null && in.second.size() > 0) {
                        phaseResult.add(in);
                    }
                    if (after != null && after.second != null && after.second.size() > 0) {
                        phaseResult.add(after);
                    }
                    return phaseResult;
                }
            }
        }
        return null;
    }

    /**
     * Keeps a record only when both its settings SysID and its using-object ID are new to the
     * instance-wide seen sets; records with null settings or a null ID are dropped. Example: (1,A)
     * is kept; (1,B) is rejected and B is taken back out of the set; (2,B) is then kept because
     * both IDs are new.
     */
    private ArrayList<ExUserQuestionPaperSettingsVirtualDetails> removeDuplicates
            (ArrayList<ExUserQuestionPaperSettingsVirtualDetails> settingsDetails) {
        // Null or empty input is returned unchanged rather than as a new list.
        if (settingsDetails == null || settingsDetails.size() == 0) {
            return settingsDetails;
        }
        ArrayList<ExUserQuestionPaperSettingsVirtualDetails> uniqueSettingsDetails = new ArrayList<>();
        for (ExUserQuestionPaperSettingsVirtualDetails settingDetails : settingsDetails) {
            ExQuestionPaperSettingsVirtual exQuestionPaperSettingsVirtual = settingDetails
                    .getExQuestionPaperSettings();
            if (exQuestionPaperSettingsVirtual != null && exQuestionPaperSettingsVirtual
                    .getSysID() != null && exQuestionPaperSettingsVirtual
                    .getQuestionPaperSettingUsingObjectID() != null) {
                boolean isUnityValueUnique1 = seenSettingIDs.add(exQuestionPaperSettingsVirtual.getSysID());
                boolean isUnityValueUnique2 = seenUsingObjectIDs.add(exQuestionPaperSettingsVirtual.getQuestionPaperSettingUsingObjectID());
                if (isUnityValueUnique1 && isUnityValueUnique2) {
                    // 去掉重复记录
                    uniqueSettingsDetails.add(settingDetails);
                } else {
                    // Takes back whichever ID this record did add, so a rejected record never
                    // blocks a later one that shares only its other ID.
                    if (isUnityValueUnique1) seenSettingIDs.remove(exQuestionPaperSettingsVirtual.getSysID());
                    if (isUnityValueUnique2) seenUsingObjectIDs.remove(exQuestionPaperSettingsVirtual
                            .getQuestionPaperSettingUsingObjectID());
                }
            }
        }
        return uniqueSettingsDetails;
    }

    /**
     * 按试题发送时间对题目排序
     *
     * @param oldQuestionList 题库列表
     */
    private void sortExQuestionsVirtualDetailsByQuestionVisibleChangeTime(
            ArrayList<ExQuestionsVirtualDetails> oldQuestionList) {
        // Sorts newest first. When both questions have a visible-change time, the later time comes
        // first; a question with a time sorts ahead of one without. Two without a time keep their
        // relative order, since Collections.sort is stable, and null elements count as having no
        // time. Example: 10:00, none, 10:05 becomes 10:05, 10:00, none.
        Collections.sort(oldQuestionList, (lhs, rhs) -> {
            Date lhsDate = null;
            Date rhsDate = null;
            if (lhs != null && lhs.getTeacherCourseQuestionPaperSettingSpecialQuestions() != null)
                lhsDate = lhs.getTeacherCourseQuestionPaperSettingSpecialQuestions().getQuestionVisibleChangeTime();
            if (rhs != null && rhs.getTeacherCourseQuestionPaperSettingSpecialQuestions() != null)
                rhsDate = rhs.getTeacherCourseQuestionPaperSettingSpecialQuestions().getQuestionVisibleChangeTime();
            //按从新到旧排列
            if (lhsDate != null && rhsDate != null) {
                return rhsDate.compareTo(lhsDate);
            } else if (lhsDate != null) {
                return -1;
            } else if (rhsDate != null) {
                return 1;
            } else {
                return 0;
            }
        });
    }
}
