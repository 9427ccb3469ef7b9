/*
 * Builds the grouped data for a sign-in view from learning sign-in logs. createClassList groups
 * signed and unsigned log records by class ID into ExpChildClass nodes that count students and
 * signed students. It then keeps all classes or only those the logged-in user may see.
 * createCourseList nests those class nodes under one ExpParentCourse per course ID, and
 * getCountMsgUI sums the totals shown in the UI. getTeachingTeamCourses and containCourseID supply
 * the schedule list and the check used for course-based visibility; no state is kept between
 * calls.
 */
package fenlatro.oep.utils;

import android.support.v4.util.SimpleArrayMap;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import fenlatro.oep.bll.StdTeachersBLL;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.entity.ExpChild.ExpChildClass;
import fenlatro.oep.entity.ExpParent.ExpParentCourse;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.enums.AliveUserRole;

/**
 * @Description 学习记录签到辅助工具类
 */
public class EduStudentLearnToSignInLogsUtil {

    /**
     * 根据班级进行分组 并统计签到人数/总人数
     *
     * @param signedArr    签到记录集合
     * @param unsignedArr  未签到记录集合
     * @param selSchedule  当前的排课信息
     * @param giveSchArr   当前排课
     * @param loggedUserId 当前用户ID
     */
    public SimpleArrayMap<Integer, ExpChildClass> createClassList(ArrayList<EduStudentLearnToSignInLogsVirtual> signedArr, ArrayList<EduStudentLearnToSignInLogsVirtual> unsignedArr,
                                                                  EduCurriculumScheduleVirtual selSchedule, ArrayList<EduCurriculumScheduleVirtual> giveSchArr, int loggedUserId) {
        // Passes a null role, so the Manager shortcut never applies and visibility depends only on
        // the teacher and course checks.
        return createClassList(signedArr, unsignedArr, selSchedule, giveSchArr, loggedUserId, null);
    }

    public SimpleArrayMap<Integer, ExpChildClass> createClassList(ArrayList<EduStudentLearnToSignInLogsVirtual> signedArr, ArrayList<EduStudentLearnToSignInLogsVirtual> unsignedArr,
                                                                  EduCurriculumScheduleVirtual selSchedule, ArrayList<EduCurriculumScheduleVirtual> giveSchArr, int loggedUserId, AliveUserRole userRole) {
        SimpleArrayMap<Integer, ExpChildClass> classSignMap = new SimpleArrayMap<>();
        SimpleArrayMap<Integer, ExpChildClass> item_ArrayMap;
        // A missing schedule or teacher ID becomes 0, which matches the user only when
        // loggedUserId is 0.
        int classHeadTeacherID = (selSchedule != null && selSchedule.getTeacherID() != null) ? selSchedule.getTeacherID() : 0;

        // Signed records are grouped first, so each class's sub items list its signed students
        // before the unsigned ones. A class seen among signed records takes its name, course and
        // head teacher fields from its first signed record.
        if (signedArr != null && signedArr.size() > 0) {
            for (int i = 0; i < signedArr.size(); i++) {
                EduStudentLearnToSignInLogsVirtual item_SignVir = signedArr.get(i);
                item_SignVir.setItemType(5); // 签到条目类型
                item_SignVir.setExistsLearnToSign(true);

                int classId = item_SignVir.getClassID();

                // Each further record of a known class adds one to Count and, in this loop only,
                // one to SignedCount; the first record of a class only creates the group.
                if (classSignMap.containsKey(classId)) {
                    ExpChildClass item_Exist = classSignMap.get(classId);
                    item_Exist.setCount(item_Exist.getCount() + 1);
                    item_Exist.setSignedCount(item_Exist.getSignedCount() + 1);

                    item_Exist.addSubItem(item_SignVir);

                } else {
                    ExpChildClass expChildClass = new ExpChildClass();

                    expChildClass.setClassName(item_SignVir.getClassName());// 班级
                    expChildClass.setClassID(classId); //班级ID
                    expChildClass.setCourseID(item_SignVir.getCourseID());
                    expChildClass.setCourseCode(item_SignVir.getCourseCode());
                    expChildClass.setCourseName(item_SignVir.getCourseName());
                    expChildClass.setClassCode(item_SignVir.getClassCode());
                    expChildClass.setClassHeadTeacherID(item_SignVir.getClassHeadTeacherID()); // 班级负责人ID
                    expChildClass.setClassHeadTeacherName(item_SignVir.getClassHeadTeacherName()); // 班级负责人姓名
                    expChildClass.addSubItem(item_SignVir);

                    classSignMap.put(classId, expChildClass);
                }
            }
        }

        // Unsigned records add only to Count, and only start a new group when their class had no
        // signed record.
        if (unsignedArr != null && unsignedArr.size() > 0) {
            for (int i = 0; i < unsignedArr.size(); i++) {
                EduStudentLearnToSignInLogsVirtual item_UnSignVir = unsignedArr.get(i);
                item_UnSignVir.setItemType(5); // 签到条目类型
                item_UnSignVir.setExistsLearnToSign(false);

                int classId = item_UnSignVir.getClassID();
                if (classSignMap.containsKey(classId)) {
                    ExpChildClass item_Exist = classSignMap.get(classId);
                    item_Exist.setCount(item_Exist.getCount() + 1);
                    item_Exist.addSubItem(item_UnSignVir);

                } else {
                    ExpChildClass signClassItem = new ExpChildClass();

                    signClassItem.setClassName(item_UnSignVir.getClassName());// 班级
                    signClassItem.setClassID(classId); //班级ID
                    signClassItem.setCourseID(item_UnSignVir.getCourseID());
                    signClassItem.setCourseCode(item_UnSignVir.getCourseCode());
                    signClassItem.setCourseName(item_UnSignVir.getCourseName());
                    signClassItem.setClassCode(item_UnSignVir.getClassCode());
                    signClassItem.setClassHeadTeacherID(item_UnSignVir.getClassHeadTeacherID()); // 班级负责人ID
                    signClassItem.setClassHeadTeacherName(item_UnSignVir.getClassHeadTeacherName()); // 班级负责人姓名
                    signClassItem.addSubItem(item_UnSignVir);

                    classSignMap.put(classId, signClassItem);
                }
            }
        }

        item_ArrayMap = new SimpleArrayMap<>();

        // When the selected schedule's teacher is the user, or the role is Manager, every class is
        // returned unfiltered.
        if (isGiveClassTeacher(classHeadTeacherID, loggedUserId) || userRole == AliveUserRole.Manager) { // 如果当前排课是班主任排课 || 身份是管理员
            item_ArrayMap.putAll(classSignMap);
            return item_ArrayMap;
        }

        // Otherwise a class is kept if its first record's head teacher is the user, or if its
        // course ID appears in giveSchArr. For example, with giveSchArr holding course 12, a class
        // of course 12 is kept even when another teacher heads it. Classes with no sub items are
        // dropped.
        for (int i = 0; i < classSignMap.size(); i++) {
            ExpChildClass item = classSignMap.valueAt(i); // 按下标获取值
            if (item.getSubItems().size() > 0) { // 子元素大于0

                EduStudentLearnToSignInLogsVirtual item_First = item.getSubItem(0); // 默认获取第1条item 获取课程ID 班主任ID

                Integer classid = classSignMap.keyAt(i);// 根据下标顺序 获取key
                boolean isFound = false;
                // Only the first record is checked, so the head teacher and course used here come
                // from whichever record created the group.
                if (item_First.getClassHeadTeacherID() != null && item_First.getClassHeadTeacherID() == loggedUserId) { // 如果当前账号为此班级班主任
                    item_ArrayMap.put(classid, item);
                    isFound = true;
                }

                if (!isFound) { // 如果未找到
                    isFound = containCourseID(giveSchArr, item_First.getCourseID());
                    if (isFound) {
                        item_ArrayMap.put(classid, item);
                    }
                }
            }
        }
        return item_ArrayMap;
    }

    /**
     * 根据课程进行分组
     */
    public ArrayList<MultiItemEntity> createCourseList(SimpleArrayMap<Integer, ExpChildClass> classListMap) {
        // Walks classes in SimpleArrayMap index order, so courses appear in the order their first
        // class is reached, and each class goes under the parent with an equal course ID.
        Integer parentCourseId;
        ExpParentCourse parentCourse;
        ExpChildClass chileClass;
        ArrayList<MultiItemEntity> res = new ArrayList<>();

        int size = classListMap.size();
        for (int i = 0; i < size; i++) { // 简化处理 classListMap中放入res
            chileClass = classListMap.get(classListMap.keyAt(i));

            parentCourseId = chileClass.getCourseID();
            boolean isFound = false;
            for (MultiItemEntity item : res) {
                if (item instanceof ExpParentCourse) {
                    ExpParentCourse expParentCourse = (ExpParentCourse) item;
                    // A parent with a null course ID never matches, so each class whose course ID
                    // is null gets its own parent.
                    if (expParentCourse.getCourseID() != null) {
                        if (expParentCourse.getCourseID().equals(parentCourseId)) {
                            expParentCourse.addSubItem(chileClass);
                            isFound = true;
                        }
                    }
                }
            }

            if (!isFound) {
                parentCourse = new ExpParentCourse();
                parentCourse.setCourseID(parentCourseId);
                parentCourse.setCourseName(chileClass.getCourseName());
                parentCourse.addSubItem(chileClass);

                res.add(parentCourse);
            }
        }
        return res;
    }

    /**
     * 判断是否是排课班主任
     *
     * @param classHeadTeacherId
     * @param userId
     * @return
     */
    private boolean isGiveClassTeacher(Integer classHeadTeacherId, int userId) {
        return classHeadTeacherId != null && classHeadTeacherId == userId;
    }

    /**
     * Counts only ExpParentCourse items and skips child items in the list, since their numbers are
     * reached through each course's sub items. classCount comes from each course's getClassTotal,
     * while student counts are summed over its classes. Example: classes with Count 30 and 20 and
     * SignedCount 25 and 20 give studentTotal 50, signCount 45, noSignCount 5.
     */
    public HashMap<String, Integer> getCountMsgUI(List<MultiItemEntity> data) {
        HashMap<String, Integer> resMap = new HashMap<>();
        int totalStdCount = 0; // 应签人数
        int signCount = 0; // 已签人数
        int classCount = 0; //班级数
        for (MultiItemEntity item : data) {
            if (!(item instanceof ExpParentCourse)) {
                continue;
            }

            ExpParentCourse courseItem = (ExpParentCourse) item;
            classCount += courseItem.getClassTotal().intValue();

            if (courseItem.getSubItems() == null || courseItem.getSubItems().size() <= 0) {
                continue;
            }

            for (ExpChildClass classItem : courseItem.getSubItems()) {
                totalStdCount += classItem.getCount().intValue();
                signCount += classItem.getSignedCount().intValue();
            }
        }

        resMap.put("studentTotal", totalStdCount);
        resMap.put("signCount", signCount);
        resMap.put("noSignCount", totalStdCount - signCount);
        resMap.put("classCount", classCount);
        return resMap;
    }

    /**
     * 根据所有排课查询出 当前老师在团队授课中的课程数
     *
     * @param allSchArr
     * @param loggedUserId
     * @return
     */
    public ArrayList<EduCurriculumScheduleVirtual> getTeachingTeamCourses(ArrayList<EduCurriculumScheduleVirtual> allSchArr, int loggedUserId) {
        // Stays null rather than empty when no schedule matches, so callers must handle null;
        // containCourseID returns false for it.
        ArrayList<EduCurriculumScheduleVirtual> resSchedule = null;
        if (allSchArr != null && allSchArr.size() > 0) {
            ArrayList<StdTeachersVirtual> allTeacherArr;
            HashMap<String, Object> condition;

            for (EduCurriculumScheduleVirtual selSch : allSchArr) {
                if (selSch == null || selSch.getCourseID() == null) {
                    continue;
                }

                // Queries the teaching team separately for each schedule, filtered by its course
                // and the user ID; schedules without a course ID are skipped.
                condition = new HashMap<>();
                condition.put("CourseID", selSch.getCourseID());
                condition.put("TeacherID", loggedUserId);

                StdTeachersBLL bll = new StdTeachersBLL();

                allTeacherArr = bll.GetTeachingTeamTeacherAllListWhere(condition);
                if (allTeacherArr == null || allTeacherArr.size() <= 0) {
                    continue;
                }

                // A schedule is appended once for each returned teacher whose SysID equals the
                // user, so several matching rows add it several times.
                for (StdTeachersVirtual selTeacher : allTeacherArr) {
                    if (selTeacher != null && selTeacher.getSysID().equals(loggedUserId)) {
                        if (resSchedule == null) {
                            resSchedule = new ArrayList<>();
                        }
                        resSchedule.add(selSch);
                    }
                }
            }
        }
        return resSchedule;
    }

    /**
     * 指定课程ID是否存在于给定集合中
     *
     * @param givSchArr
     * @param courseId
     * @return
     */
    public boolean containCourseID(ArrayList<EduCurriculumScheduleVirtual> givSchArr, Integer courseId) {
        // Null or empty input means no match; the comparison uses equals on the Integer values,
        // not reference identity.
        if (courseId == null || givSchArr == null || givSchArr.size() == 0) {
            return false;
        }

        for (EduCurriculumScheduleVirtual selItem : givSchArr) {
            if (selItem.getCourseID() != null && selItem.getCourseID().equals(courseId)) {
                return true;
            }
        }
        return false;
    }

}
