/*
 * Groups course schedule records that share a teacher or OM teacher, a location and a time slot,
 * and answers role and mode questions about a schedule for the signed-in user. groupSchedule sorts
 * the caller's list in place. It then uses isSameScheduleGroup to fold each record into an
 * existing member's class list when the course matches, to append it to a matching group, or to
 * open a new group. getCurSchedule and getClassCount both read that grouped structure. Class lists
 * are stored on the records themselves, so grouping changes its input. Role checks fall back to
 * the user and teacher IDs read from PreferencesUtils when no positive ID is passed, and the
 * only-role checks combine them.
 */
package fenlatro.oep.utils;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

import fenlatro.oep.entity.CamGroupingsVirtual;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem;

public class ScheduleUtils {
    /**
     * 判断两个排课是否属于同一组课程安排
     *
     * @param sch1 第一条排课记录
     * @param sch2 第二条排课记录
     * @return 前者表示是否同一组课程安排，后者表示是否同一门课程
     */
    public static Pair<Boolean, Boolean> isSameScheduleGroup(EduCurriculumScheduleVirtual sch1,
                                                             EduCurriculumScheduleVirtual sch2) {
        boolean sameGroup = false;
        boolean sameCourse = false;
        // The teacher test passes in three cases: the teacher IDs match and sch2's is positive, or
        // the OM teacher IDs match and sch2's is positive, or both pairs match whatever their
        // values. For example, teacher 0 and OM teacher 0 on both records fail the first two
        // clauses but pass the third. Once the test passes, sch1's location ID and all six dates
        // are dereferenced without null checks, so they must be set.
        if (
                sch1 != null && sch2 != null &&
                        (sch1.getTeacherID() != null && sch2.getTeacherID() != null && sch2.getTeacherID() > 0 && sch1.getTeacherID().equals(sch2.getTeacherID())
                                || sch1.getOMTeacherID() != null && sch2.getOMTeacherID() != null && sch2.getOMTeacherID() > 0 && sch1.getOMTeacherID().equals(sch2.getOMTeacherID())
                                || sch1.getTeacherID() != null && sch1.getTeacherID().equals(sch2.getTeacherID()) && sch1.getOMTeacherID() != null && sch1.getOMTeacherID().equals(sch2.getOMTeacherID()))
                        && sch1.getLocationID().equals(sch2.getLocationID())
                        && sch1.getSchoolDate().getTime() == sch2.getSchoolDate().getTime()
                        && sch1.getClassStart().getTime() == sch2.getClassStart().getTime()
                        && sch1.getClassEnd().getTime() == sch2.getClassEnd().getTime()
        ) {
            sameGroup = true;
            // A course match is only checked inside a group match, so (false, true) is never
            // returned, and a null record gives (false, false).
            if (sch1.getCourseID().equals(sch2.getCourseID())) {
                sameCourse = true;
            }
        }
        return Pair.create(sameGroup, sameCourse);
    }

    /**
     * 按照上课开始时间排列的比较器
     *
     * @param desc 是否需要降序
     * @return 比较器
     */
    public static Comparator<EduCurriculumScheduleVirtual> getScheduleComparatorByClassStartTime(boolean desc) {
        // Null start times sort after set ones when ascending and before them when descending,
        // because the null branches use the same flag. With desc true, a null date1 against a set
        // date2 returns -1.
        return (o1, o2) -> {
            Date date1 = o1.getClassStart();
            Date date2 = o2.getClassStart();
            int flag = desc ? -1 : 1;
            if (date1 != null && date2 != null) {
                if (date1.getTime() > date2.getTime()) {
                    return flag;
                } else if (date1.getTime() < date2.getTime()) {
                    return -flag;
                } else {
                    return 0;
                }
            } else {
                if (date1 != null) {
                    return -flag;
                } else if (date2 != null) {
                    return flag;
                } else {
                    return 0;
                }
            }
        };
    }

    /**
     * 依据同一老师或同一电教老师、同一地点、同一时间段 对排课分组（按照上课开始时间升序）
     *
     * @param list 排课列表
     * @return 排课分组列表
     */
    public static ConcurrentSkipListMap<Integer, CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> groupSchedule
    (ArrayList<EduCurriculumScheduleVirtual> list) {
        return groupSchedule(list, false);
    }

    /**
     * 依据同一老师或同一电教老师、同一地点、同一时间段 对排课分组
     *
     * @param list 排课列表
     * @param desc 是否需要降序
     * @return 排课分组列表
     */
    public static ConcurrentSkipListMap<Integer, CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> groupSchedule
    (ArrayList<EduCurriculumScheduleVirtual> list, boolean desc) {
        return groupSchedule(list, getScheduleComparatorByClassStartTime(desc));
    }

    /**
     * 依据同一老师或同一电教老师、同一地点、同一时间段 对排课分组
     *
     * @param list       排课列表
     * @param comparator 比较器
     * @return 排课分组列表
     */
    public static ConcurrentSkipListMap<Integer, CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> groupSchedule
    (ArrayList<EduCurriculumScheduleVirtual> list, Comparator<EduCurriculumScheduleVirtual> comparator) {
        // Keys are the sorted-list index of each group's first record, so iterating the skip-list
        // map visits groups in sorted order.
        ConcurrentSkipListMap<Integer, CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> result = new ConcurrentSkipListMap<>();
        if (list == null || list.size() == 0) {
            return result;
        }
        if (comparator != null) {
            // Sorts the caller's list in place; a null comparator keeps the existing order.
            Collections.sort(list, comparator);
        }
        for (int i = 0; i < list.size(); i++) {
            // msaGp is not reset between groups. This is still correct because the outer loop
            // breaks as soon as it becomes true.
            boolean msaGp = false;
            EduCurriculumScheduleVirtual sch = list.get(i);
            ///一个map里每个key对应的值都是相似度相同的
            for (Map.Entry<Integer, CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> e : result.entrySet()) {
                CopyOnWriteArrayList<EduCurriculumScheduleVirtual> sampleSchedule = e.getValue();
                boolean sameCourse = false;
                // Every member is tried, because a same-slot match on a different course must keep
                // looking for a member with the same course further on.
                for (EduCurriculumScheduleVirtual eduCurriculumSchedule : sampleSchedule) {
                    Pair<Boolean, Boolean> isSameGroup = isSameScheduleGroup(sch, eduCurriculumSchedule);
                    if (isSameGroup.first) {
                        msaGp = true;
                        if (isSameGroup.second) {
                            ///每个教学班都添加到对应的教学班集合里去
                            ArrayList<EduCurriculumScheduleVirtual> classList = eduCurriculumSchedule.getClassList();
                            if (classList == null) {
                                classList = new ArrayList<>();
                            }
                            // A same-course record is not added to the group. It is appended,
                            // itself rather than a clone, as a class of the matching member, and
                            // an existing class list is extended rather than replaced.
                            classList.add(sch);
                            eduCurriculumSchedule.setClassList(classList);
                            sameCourse = true;
                            break;
                        }
                    }
                }
                ///同一门课程只并入对应的教学班集合，不再加入组集合
                if (sameCourse) {
                    break;
                }
                // The slot matched but no member has the same course, so sch joins this group as a
                // new member. Its class list first receives the result of CommonHelper.clone, so
                // getClassCount counts it as a class. If clone returns null, the record itself is
                // added instead.
                if (msaGp) {
                    ///如果相似度检测通过，则需要将当前课程的教学班以及当前课程添加到对应的组集合和组的教学班集合中去
                    ArrayList<EduCurriculumScheduleVirtual> classList = sch.getClassList();
                    if (classList == null) {
                        classList = new ArrayList<>();
                    }
                    EduCurriculumScheduleVirtual clone = CommonHelper.clone(sch);
                    if (clone != null) {
                        classList.add(clone);
                    } else {
                        classList.add(sch);
                    }
                    sch.setClassList(classList);
                    sampleSchedule.add(sch);
                    // Stopping at the first matching group means a record joins at most one group.
                    break;
                }
            }
            ///当遍历完所有课程组，还没有课程与之相匹配的情况，需要新建一个组，而刚开始遍历的时候，由于空白所以直接新建一个组
            if (i == 0 || !msaGp) {
                ArrayList<EduCurriculumScheduleVirtual> classList = sch.getClassList();
                if (classList == null) {
                    classList = new ArrayList<>();
                }
                EduCurriculumScheduleVirtual clone = CommonHelper.clone(sch);
                if (clone != null) {
                    classList.add(clone);
                } else {
                    classList.add(sch);
                }
                sch.setClassList(classList);
                CopyOnWriteArrayList<EduCurriculumScheduleVirtual> sampleSchedule = new CopyOnWriteArrayList<>();
                sampleSchedule.add(sch);
                result.put(i, sampleSchedule);
            }
        }
        return result;
    }

    /**
     * 从课程列表中获取课程名称(以|分割)
     *
     * @param list 课程列表
     * @return 课程名称
     */
    public static String getCoursesName(Collection<EduCurriculumScheduleVirtual> list) {
        // Builds one name per record, keeps the first occurrence of each in input order and joins
        // them with |; the map serves only as a seen-set. Example: Math, Art, Math gives Math|Art.
        // An empty name is also kept once, so an empty first name followed by Art gives |Art.
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            EduCurriculumScheduleVirtual[] scheduleVirtuals = list.toArray(new EduCurriculumScheduleVirtual[0]);
            int size = scheduleVirtuals.length;
            if (size > 0) {
                HashMap<String, Integer> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    EduCurriculumScheduleVirtual schedule = scheduleVirtuals[i];
                    String name;
                    // Campaign-type records are named campaign-item, or just the campaign when the
                    // item name is empty. Other records use the course name. Each part is passed
                    // through CommonHelper.getVal with an empty default, and every element is
                    // dereferenced, so elements must be non-null.
                    if (!TextUtils.isEmpty(schedule.getCurriculumScheduleTypeKeyItem()) &&
                            schedule.getCurriculumScheduleTypeKeyItem().equals(CurriculumScheduleTypeKeyItem.Campaign.value())) {
                        if (!TextUtils.isEmpty(schedule.getItemName())) {
                            name = CommonHelper.getVal(schedule.getCampaignName(), "") + "-" + CommonHelper.getVal(schedule.getItemName(), "");
                        } else {
                            name = CommonHelper.getVal(schedule.getCampaignName(), "");
                        }
                    } else {
                        name = CommonHelper.getVal(schedule.getCourseName(), "");
                    }
                    if (!map.containsKey(name)) {
                        if (map.size() > 0) {
                            sb.append("|");
                        }
                        sb.append(name);
                        map.put(name, 1);
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * 从课程中获取课程名称
     *
     * @param schedule 课程
     * @return 课程名称
     */
    public static String getCoursesName(EduCurriculumScheduleVirtual schedule) {
        // Unlike the collection version, values are returned without getVal. A null course or
        // campaign name comes back as null, and a null campaign name with an item becomes the text
        // null followed by -item under Java string concatenation.
        if (schedule != null) {
            //课程类型是项目
            if (CurriculumScheduleTypeKeyItem.Campaign.value().equals(schedule.getCurriculumScheduleTypeKeyItem())) {
                if (!TextUtils.isEmpty(schedule.getItemName())) {
                    return schedule.getCampaignName() + "-" + schedule.getItemName();
                } else {
                    return schedule.getCampaignName();
                }
            } else {
                return schedule.getCourseName();
            }
        }
        return "";
    }

    private static int compareSchedules(EduCurriculumScheduleVirtual sch1, EduCurriculumScheduleVirtual sch2) {
        Date date1 = sch1.getClassStart();
        Date date2 = sch2.getClassStart();
        if (date1 != null && date2 != null) {
            if (date1.after(date2)) {
                return 1;
            } else {
                return -1;
            }
        } else {
            if (date1 != null) {
                return -1;
            } else if (date2 != null) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * 上课班级总数
     *
     * @param list 排课列表
     * @return 数量
     */
    public static int getClassCount(CopyOnWriteArrayList<EduCurriculumScheduleVirtual> list) {
        int count = 0;
        if (list != null) {
            count = 0;
            int size = list.size();
            // Sums the class-list sizes of the group members, so the grouped example [A, B] counts
            // 3; a member with no class list counts 0, and a null list gives 0.
            for (int i = 0; i < size; i++) {
                EduCurriculumScheduleVirtual eduCurriculumScheduleVirtual = list.get(i);
                if (eduCurriculumScheduleVirtual.getClassList() != null) {
                    count += eduCurriculumScheduleVirtual.getClassList().size();
                }
            }
        }
        return count;
    }


    /**
     * 是否显示项目分组信息
     *
     * @param schedule 排课记录
     * @return true/false
     */
    public static boolean showCampaignGroupList(EduCurriculumScheduleVirtual schedule) {
        if (schedule == null) {
            return false;
        }
        // The owner and both assistants are compared with the stored user ID, but the teacher is
        // compared with the stored teacher ID. Missing IDs become 0 through CommonHelper.getVal,
        // and an ID of 0 or less never matches, even when the stored ID is also 0.
        int curUserId = PreferencesUtils.getUserID();
        int undertakeOwnerId = CommonHelper.getVal(schedule.getUndertakeOwner(), 0);
        int teacherId = CommonHelper.getVal(schedule.getTeacherID(), 0);
        int trainingAssistantId1 = CommonHelper.getVal(schedule.getTrainingAssistant1(), 0);
        int trainingAssistantId2 = CommonHelper.getVal(schedule.getTrainingAssistant2(), 0);
        return (undertakeOwnerId > 0 && undertakeOwnerId == curUserId) ||
                (teacherId > 0 && teacherId == PreferencesUtils.getTeacherID()) ||
                (trainingAssistantId1 > 0 && trainingAssistantId1 == curUserId) ||
                (trainingAssistantId2 > 0 && trainingAssistantId2 == curUserId) ||
                isCamGroupManager(schedule);
    }

    /**
     * 校验班主任权限
     *
     * @param schedule 排课记录
     * @return true/false
     */
    public static boolean isUndertakeOwner(EduCurriculumScheduleVirtual schedule) {
        return isUndertakeOwner(schedule, null);
    }

    /**
     * 校验班主任权限
     *
     * @param schedule 排课记录
     * @return true/false
     */
    public static boolean isUndertakeOwner(EduCurriculumScheduleVirtual schedule, Integer userId) {
        if (schedule == null) {
            return false;
        }
        // A null or non-positive userId falls back to the stored user ID; the result is false when
        // the schedule has no undertake owner, since equals(null) is false.
        if (userId == null || userId <= 0) {
            userId = PreferencesUtils.getUserID();
        }
        return userId.equals(schedule.getUndertakeOwner());
    }

    /**
     * 校验组长权限
     *
     * @param schedule 排课记录
     * @return true/false
     */
    public static boolean isCamGroupManager(EduCurriculumScheduleVirtual schedule) {
        return isCamGroupManager(schedule, null);
    }

    /**
     * 校验组长权限
     *
     * @param schedule 排课记录
     * @return true/false
     */
    public static boolean isCamGroupManager(EduCurriculumScheduleVirtual schedule, Integer userId) {
        if (schedule == null) {
            return false;
        }
        if (userId == null || userId <= 0) {
            userId = PreferencesUtils.getUserID();
        }
        // When the schedule carries a non-empty class list, only the managers of its classes are
        // checked and the schedule's own manager is ignored; one class managed by the user is
        // enough.
        if (schedule.getClassList() != null && schedule.getClassList().size() > 0) {
            boolean isCamGroupManager = false;
            for (EduCurriculumScheduleVirtual classItem : schedule.getClassList()) {
                if (classItem != null && classItem.getManager() != null && classItem.getManager().equals(userId)) {
                    isCamGroupManager = true;
                    break;
                }
            }
            return isCamGroupManager;
        } else {
            if (schedule.getManager() != null && schedule.getManager().equals(userId)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 是否是视频老师/教学助理
     */
    public static boolean isCamTrainingAssistant(EduCurriculumScheduleVirtual schedule) {
        return isCamTrainingAssistant(schedule, null);
    }

    /**
     * 是否是视频老师/教学助理
     */
    public static boolean isCamTrainingAssistant(EduCurriculumScheduleVirtual schedule, Integer userId) {
        if (schedule == null) {
            return false;
        }
        if (userId == null || userId <= 0) {
            userId = PreferencesUtils.getUserID();
        }
        // Either assistant slot matching is enough; empty slots never match because equals(null)
        // is false.
        return userId.equals(schedule.getTrainingAssistant1()) || userId.equals(schedule.getTrainingAssistant2());
    }

    /**
     * 是否是主讲老师
     */
    public static boolean isCamTeacher(EduCurriculumScheduleVirtual schedule) {
        return isCamTeacher(schedule, null);
    }

    /**
     * 是否是主讲老师
     */
    public static boolean isCamTeacher(EduCurriculumScheduleVirtual schedule, Integer teacherId) {
        if (schedule == null) {
            return false;
        }
        if (teacherId == null || teacherId <= 0) {
            // Teacher checks use the stored teacher ID, which is separate from the user ID used by
            // the other role checks.
            teacherId = PreferencesUtils.getTeacherID();
        }
        return teacherId.equals(schedule.getTeacherID());
    }

    /**
     * 当前用户是否是一个学生
     */
    public static boolean isCamTrainee(EduCurriculumScheduleVirtual schedule) {
        if (schedule == null) {
            return false;
        }
        // Follows the same class-list rule as isCamGroupManager. With a non-empty class list, only
        // the classes' trainee flags count, and one flag equal to 1 is enough. Otherwise the
        // schedule's own flag must be 1. A null flag means not a trainee.
        if (schedule.getClassList() != null && schedule.getClassList().size() > 0) {
            boolean isCamTrainee = false;
            for (EduCurriculumScheduleVirtual classItem : schedule.getClassList()) {
                if (classItem != null && classItem.getIsTrainee() != null && classItem.getIsTrainee() == 1) {
                    isCamTrainee = true;
                    break;
                }
            }
            return isCamTrainee;
        } else {
            if (schedule.getIsTrainee() != null && schedule.getIsTrainee() == 1) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 当前用户是否仅仅只是一个组长
     */
    public static boolean onlyCamGroupManager(EduCurriculumScheduleVirtual schedule) {
        // The stored IDs are read here and passed on; if either is 0 or less, the callee reads the
        // stored value again, so the result matches passing null.
        int userId = PreferencesUtils.getUserID();
        int teacherId = PreferencesUtils.getTeacherID();
        return onlyCamGroupManager(schedule, userId, teacherId);
    }

    /**
     * 当前用户是否仅仅只是一个组长
     */
    public static boolean onlyCamGroupManager(EduCurriculumScheduleVirtual schedule, Integer userId, Integer teacherId) {
        // True only for a group manager who is neither the main teacher nor a training assistant
        // of this schedule.
        return !isCamTeacher(schedule, teacherId) && !isCamTrainingAssistant(schedule, userId) && isCamGroupManager
                (schedule, userId);
    }

    /**
     * 当前用户是否仅仅只是一个学生
     */
    public static boolean onlyCamTrainee(EduCurriculumScheduleVirtual schedule) {
        int userId = PreferencesUtils.getUserID();
        int teacherId = PreferencesUtils.getTeacherID();
        return onlyCamTrainee(schedule, userId, teacherId);
    }

    /**
     * 当前用户是否仅仅只是一个学生
     */
    public static boolean onlyCamTrainee(EduCurriculumScheduleVirtual schedule, Integer userId, Integer teacherId) {
        // A trainee counts here only when they hold no teacher, assistant or group-manager role on
        // the schedule.
        return !isCamTeacher(schedule, teacherId) && !isCamTrainingAssistant(schedule, userId) &&
                !isCamGroupManager(schedule, userId) && isCamTrainee(schedule);
    }

    /***
     * 筛选出当前登录者是某一个生班的组长的数据
     * @param items 要筛选的数据
     */
    public static void removeDataByCampaignGroupManager(ArrayList<CamGroupingsVirtual> items, Integer campaignId) {
        // Filters items in place through the iterator, which allows removal during traversal;
        // items must be non-null. An entry survives only when its manager equals campaignId, so a
        // null campaignId removes every entry.
        Iterator<CamGroupingsVirtual> iterator = items.iterator();
        while (iterator.hasNext()) {
            CamGroupingsVirtual camGroupings = iterator.next();
            //删除项为管理者不是登录用户的生班组
            if (camGroupings == null || (camGroupings.getManager() == null || !camGroupings.getManager().equals(campaignId))) {
                iterator.remove();
            }
        }
    }

    /**
     * 获取当前可进入的课程(优先级:当前课程>下节课程(取开课时间与当前时间相近的一门课程>本次课程))
     *
     * @param nextSchedules  下节课程
     * @param todaySchedules 本次课程
     * @return 课程
     */
    public static EduCurriculumScheduleVirtual getCurSchedule(ArrayList<EduCurriculumScheduleVirtual> nextSchedules,
                                                              ArrayList<EduCurriculumScheduleVirtual> todaySchedules,
                                                              Date date) {
        // The merged list only detects that both inputs are null or empty, which returns null
        // early.
        ArrayList<EduCurriculumScheduleVirtual> list = new ArrayList<>();
        if (nextSchedules != null) list.addAll(nextSchedules);
        if (todaySchedules != null) list.addAll(todaySchedules);
        if (list.size() == 0) return null;
        EduCurriculumScheduleVirtual curItem1 = null, curItem2 = null;
        if (nextSchedules != null && nextSchedules.size() > 0) {
            // Each single-list getCurSchedule call sorts that list in place and adds to its
            // records' class lists, as groupSchedule does.
            curItem1 = getCurSchedule(nextSchedules);
        }
        if (todaySchedules != null && todaySchedules.size() > 0) {
            curItem2 = getCurSchedule(todaySchedules);
        }
        if (date == null) {
            if (curItem1 != null && curItem2 != null) {
                if (curItem1.getClassStart() != null && curItem2.getClassStart() != null) {
                    // Without a reference date, the earlier start wins. An equal start goes to the
                    // today candidate, because only a strictly earlier next start is chosen.
                    return !curItem1.getClassStart().before(curItem2.getClassStart()) ? curItem2 : curItem1;
                }
            } else {
                if (curItem2 != null) return curItem2;
                else return curItem1;
            }
        } else {
            if (curItem1 != null && curItem2 != null) {
                if (curItem1.getClassStart() != null && curItem2.getClassStart() != null) {
                    // With a date, the start nearest to it wins and a tie goes to the next
                    // candidate. Example: a next class at 10:00, a today class at 9:00 and a date
                    // of 9:50 give distances of 10 and 50 minutes, so the next class is returned.
                    return (Math.abs(curItem1.getClassStart().getTime() - date.getTime()) >
                            Math.abs(curItem2.getClassStart().getTime() - date.getTime())) ?
                            curItem2 : curItem1;
                }
            } else {
                if (curItem2 != null) return curItem2;
                else return curItem1;
            }
        }
        // Reached when both candidates exist but either start time is null, since neither branch
        // returns in that case.
        return null;
    }

    /**
     * 获取当前可进入的课程
     */
    public static EduCurriculumScheduleVirtual getCurSchedule(ArrayList<EduCurriculumScheduleVirtual> list) {
        // Groups in ascending start order, so the first group is keyed 0 and begins with the first
        // sorted record. This returns the record with the earliest start, with records lacking a
        // start sorting last, or null for a null or empty list.
        ConcurrentSkipListMap<Integer, CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> scheduleGroupSortMap = groupSchedule(list);
        if (scheduleGroupSortMap != null && scheduleGroupSortMap.size() > 0) {
            //上课安排
            Map.Entry<Integer, CopyOnWriteArrayList<EduCurriculumScheduleVirtual>> firstEntity = scheduleGroupSortMap.firstEntry();
            if (firstEntity != null) {
                if (firstEntity.getValue() != null && firstEntity.getValue().size() > 0) {
                    return firstEntity.getValue().get(0);
                }
            }
        }
        return null;
    }

    /**
     * 判断是否开通国开商城，采购课程时判断是否开通国开商城课程，如果有一条是开通国开商城课程 那么整条就是开通国开商城
     * 判断标准：当前可进入的课程的OMTeacherID与OMOnlineClassID都大于0
     */
    public static boolean isOpenMall(List<EduCurriculumScheduleVirtual> list) {
        boolean isOpenMall;
        // A record qualifies only when its OM teacher ID and OM online class ID are both set and
        // positive. A single-record list is decided by that record alone, a longer list qualifies
        // if at least one record does, and null or empty input gives false.
        if (list != null) {
            if (list.size() == 1) {
                if (list.get(0) == null || list.get(0).getOMTeacherID() == null
                        || list.get(0).getOMTeacherID() <= 0
                        || list.get(0).getOMOnlineClassID() == null
                        || list.get(0).getOMOnlineClassID() <= 0) {
                    isOpenMall = false;
                } else {
                    isOpenMall = true;
                }
            } else {
                isOpenMall = false;
                for (int i = 0; i < list.size(); i++) {
                    EduCurriculumScheduleVirtual eduCurriculumSchedule = list.get(i);
                    if (eduCurriculumSchedule == null || eduCurriculumSchedule.getOMTeacherID() == null
                            || eduCurriculumSchedule.getOMTeacherID() <= 0
                            || eduCurriculumSchedule.getOMOnlineClassID() == null
                            || eduCurriculumSchedule.getOMOnlineClassID() <= 0) {

                    } else {
                        isOpenMall = true;
                    }
                }
            }
        } else {
            isOpenMall = false;
        }
        return isOpenMall;
    }

    /**
     * 是否在本校授课
     *
     * @param list 排课列表
     * @return true/false
     */
    public static boolean isGiveAClass(List<EduCurriculumScheduleVirtual> list) {
        boolean isGiveAClass = false;
        if (list != null) {
            // Has the same shape as isOpenMall: one record decides alone, otherwise any record
            // with a positive teacher ID is enough, and null or empty input gives false.
            if (list.size() == 1) {
                //判断准则：当前课程的TeacherID>0
                if (list.get(0) != null && list.get(0).getTeacherID() != null && list.get(0).getTeacherID() > 0) {
                    isGiveAClass = true;
                }
            } else {
                //判断准则：当前课程组中只要有一条课程TeacherID>0，就算在本校授课
                isGiveAClass = false;
                for (int i = 0; i < list.size(); i++) {
                    EduCurriculumScheduleVirtual eduCurriculumSchedule = list.get(i);
                    if (eduCurriculumSchedule == null || eduCurriculumSchedule.getTeacherID() == null
                            || eduCurriculumSchedule.getTeacherID() <= 0) {
                    } else {
                        isGiveAClass = true;
                    }
                }
            }
        } else {
            isGiveAClass = false;
        }

        return isGiveAClass;
    }

    /**
     * 判断课程是开通国开商城且不在本校授课
     */
    public static boolean isOpenMallAndNoGiveClass(List<EduCurriculumScheduleVirtual> list) {
        // Each combined check scans the list twice, once per test. A single record with teacher 0,
        // OM teacher 7 and OM class 3 returns true here.
        return isOpenMall(list) && !isGiveAClass(list);
    }
    /**
     * 判断课程是开通国开商城且在本校授课
     */
    public static boolean isOpenMallAndIsGiveClass(List<EduCurriculumScheduleVirtual> list) {
        // Mixed groups also pass: one record with only a positive teacher ID and another with only
        // positive OM IDs satisfy both tests.
        return  isOpenMall(list) && isGiveAClass(list);
    }
}
