/*
 * Static helpers read and write course assist rows through the shared greenDAO session from
 * DbManager; the Context arguments are not read. Inserting an assist that is not yet stored first
 * makes sure its parent Course row exists, creating one from the assist's course fields with count
 * 0. When a download task reports its file size, the matching assist row takes that size. The same
 * size is then added to the parent course through CourseDaoDB, which also raises the course count.
 */
package fenlatro.oep.db;

import android.content.Context;

import java.util.List;

import fenlatro.oep.entity.table.Course;
import fenlatro.oep.entity.table.CourseAssist;
import fenlatro.oep.greendao.CourseAssistDao;

/**
 * 类说明 :辅助资料表<br/>
 */

public class CourseAssistDaoDB {
    /**
     * Returns the row id that greenDAO assigns to the inserted entity; no check for an existing
     * assist ID is made here.
     */
    public static long insertData(Context context, CourseAssist courseAssist) {
        return DbManager.getInstance().getDaoSession().getCourseAssistDao().insert(courseAssist);

    }

    /**
     * 当数据不存在时,插入数据
     *
     * @param context
     * @param noCourseAssist
     */
    public static void insertDataWhenDataNoExit(Context context, CourseAssist noCourseAssist) {
        // isTable ends true only when the table is empty or no stored row has the same assist ID,
        // because a match breaks the loop with it false. Example: stored IDs 5 and 7 with a new ID
        // 7 gives false, so nothing is written; a new ID 9 gives true.
        boolean isTable = false;
        List<CourseAssist> courseAssistList = queryAll(context);
        if (null == courseAssistList || courseAssistList.size() <= 0)
            isTable = true;
        else {
            for (CourseAssist ca : courseAssistList) {

                if (noCourseAssist.getAssistID().equals(ca.getAssistID())) {
                    isTable = false;
                    break;
                } else {
                    isTable = true;
                }
            }
        }

        if (isTable) {
            // The parent course is created before the assist is inserted. Its count of 0 keeps it
            // out of CourseDaoDB.queryAllEffectiveCourse until a download size is added.
            List<Course> courseList = CourseDaoDB.queryForId(context, noCourseAssist.getCourseID());
            if (courseList.size() <= 0) {
                Course course = new Course();
                course.setCourseID((long) noCourseAssist.getCourseID());
                course.setCourseCode(noCourseAssist.getCourseCode());
                course.setCourseName(noCourseAssist.getCourseName());
                course.setDocumentID(noCourseAssist.getDocumentID());
                course.setCount(0);
                CourseDaoDB.insertData(context, course);
            }
            insertData(context, noCourseAssist);
        }
    }

    public static void insertData(Context context, List<CourseAssist> courseAssistList) {
        // A null or empty list is skipped; otherwise all rows are inserted in one transaction.
        if (null != courseAssistList && courseAssistList.size() > 0)
            DbManager.getInstance().getDaoSession().getCourseAssistDao().insertInTx(courseAssistList);

    }

    /**
     * save inserts or updates depending on whether the entity already has a key.
     */
    public static void saveData(Context context, CourseAssist courseAssist) {
        DbManager.getInstance().getDaoSession().getCourseAssistDao().save(courseAssist);
    }

    public static void deleteData(Context context, CourseAssist courseAssist) {
        DbManager.getInstance().getDaoSession().getCourseAssistDao().delete(courseAssist);
    }

    public static void deleteByKeyData(Context context, long id) {
        DbManager.getInstance().getDaoSession().getCourseAssistDao().deleteByKey(id);
    }

    public static void deleteByKeyInTxData(Context context, Iterable<Long> keys) {
        DbManager.getInstance().getDaoSession().getCourseAssistDao().deleteByKeyInTx(keys);
    }

    public static void deleteAllData(Context context) {
        DbManager.getInstance().getDaoSession().getCourseAssistDao().deleteAll();
    }

    public static void updateData(Context context, CourseAssist courseAssist) {
        DbManager.getInstance().getDaoSession().getCourseAssistDao().update(courseAssist);
    }

    public static List<CourseAssist> queryAll(Context context) {
        return DbManager.getInstance().getDaoSession().getCourseAssistDao().queryBuilder().build().list();
    }

    public static List<CourseAssist> queryForCourseId(Context context, long courseId) {
        return DbManager.getInstance().getDaoSession().getCourseAssistDao().queryBuilder().where(CourseAssistDao.Properties.CourseID.eq(courseId)).
                list();
    }

    /**
     * 根据资料id查询
     *
     * @param context
     * @param assistId
     * @return
     */
    public static List<CourseAssist> queryForAssistID(Context context, int assistId) {
        return DbManager.getInstance().getDaoSession().getCourseAssistDao().queryBuilder().where(CourseAssistDao.Properties.AssistID.eq(assistId)).
                list();
    }

    public static List<CourseAssist> queryForAssistSysID(Context context, long assistSysId) {
        return DbManager.getInstance().getDaoSession().getCourseAssistDao().queryBuilder().where(CourseAssistDao.Properties. Id.eq(assistSysId)).
                list();
    }

    /**
     * 根据资料ID 删除
     *
     * @param context
     * @param assistID
     */
    public static void deleteByAssistID(Context context, int assistID) {
        // Deletes in SQL without detaching entities, so cached CourseAssist objects for the
        // deleted rows stay in the session's identity scope.
        DbManager.getInstance().getDaoSession().getCourseAssistDao().queryBuilder()
                .where(CourseAssistDao.Properties.AssistID.eq(assistID)).
                buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * @param rsFileSize
     * @param taskID
     */
    public static void updateAssistFileSizeByTaskID(Context context, long rsFileSize, int taskID) {
        // Only the first row with this download task id is updated. Example: a course with size
        // 100, count 2 and rsFileSize 40 becomes size 140 and count 3 after the CourseDaoDB call.
        List<CourseAssist> dtList = DbManager.getInstance().getDaoSession().getCourseAssistDao().queryBuilder()
                .where(CourseAssistDao.Properties.DownloadTaskId.eq(taskID)).list();

        if (null != dtList && dtList.size() > 0) {

            CourseAssist courseAssist = dtList.get(0);
            courseAssist.setFileSize(rsFileSize);
            updateData(context, courseAssist);
            CourseDaoDB.updateAddCourseFileSizeForCourseID(context,courseAssist.getCourseID(),rsFileSize);

        }
    }
}
