/*
 * Static helpers over the playback table use the shared DbManager session and follow the same
 * pattern as the assist helpers. Inserting a playback whose resource ID is not yet stored first
 * creates the parent Course row if it is missing. When a download task reports a size, that size
 * is stored on the playback row and added to its course through CourseDaoDB.
 * queryAllScheduleForCourseID runs raw SQL to reduce a course's playback rows to one partly filled
 * object per schedule ID.
 */
package fenlatro.oep.db;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.entity.table.Course;
import fenlatro.oep.entity.table.CoursePlayBack;
import fenlatro.oep.greendao.CoursePlayBackDao;

/**
 * 类说明 :回放表<br/>
 */

public class CoursePlayBackDaoDB {
    /**
     * Returns the row id assigned to the new entity. Unlike insertDataWhenDataNoExit, it makes no
     * check for an existing resource ID.
     */
    public static long insertData(Context context, CoursePlayBack coursePlayBack) {
        return DbManager.getInstance().getDaoSession().getCoursePlayBackDao().insert(coursePlayBack);

    }
    public static void insertData(Context context, List<CoursePlayBack> coursePlayBackList ) {
        // A null or empty list is skipped; otherwise the rows are inserted in one transaction.
        if(null != coursePlayBackList && coursePlayBackList.size() > 0)
        DbManager.getInstance().getDaoSession().getCoursePlayBackDao().insertInTx(coursePlayBackList);
    }
    /**
     * save inserts or updates depending on whether the entity already has a key.
     */
    public static void saveData(Context context, CoursePlayBack coursePlayBack) {
        DbManager.getInstance().getDaoSession().getCoursePlayBackDao().save(coursePlayBack);
    }
    public static void deleteData(Context context,  CoursePlayBack coursePlayBack) {
        DbManager.getInstance().getDaoSession().getCoursePlayBackDao().delete(coursePlayBack);
    }
    public static void deleteByKeyData(Context context, long id) {
        DbManager.getInstance().getDaoSession().getCoursePlayBackDao().deleteByKey(id);
    }
    public static void deleteByKeyInTxData(Context context, Iterable<Long> keys) {
        DbManager.getInstance().getDaoSession().getCoursePlayBackDao().deleteByKeyInTx(keys);
    }
    public static void deleteAllData(Context context) {
        DbManager.getInstance().getDaoSession().getCoursePlayBackDao().deleteAll();
    }
    public static void updateData(Context context,  CoursePlayBack coursePlayBack) {
        DbManager.getInstance().getDaoSession().getCoursePlayBackDao().update(coursePlayBack);
    }
    public static List<CoursePlayBack> queryAll(Context context) {
      return DbManager.getInstance().getDaoSession().getCoursePlayBackDao().queryBuilder().build().list();
    }

    public static List<CoursePlayBack> queryForCourseID(Context context, long courseID) {
        return  DbManager.getInstance().getDaoSession().getCoursePlayBackDao().queryBuilder().where(CoursePlayBackDao.Properties.CourseID.eq(courseID)).
                list();
    }
    /**
     * Matches the stored MD5 string exactly, and the list may hold several rows that share one
     * file.
     */
    public static List<CoursePlayBack> queryForMD5(Context context, String  fileMD5) {
        return  DbManager.getInstance().getDaoSession().getCoursePlayBackDao().queryBuilder().where(CoursePlayBackDao.Properties.FileMD5.eq(fileMD5)).
               list();
    }

    /**
     * 当 不存在时,插入
     * @param context
     * @param coursePlayBack
     */
    public static void insertDataWhenDataNoExit(Context context, CoursePlayBack coursePlayBack) {
        // Scans every stored playback and compares resource IDs; isTable stays true only if the
        // table is empty or no row matches. Example: stored resource IDs 3 and 8 with a new 8
        // breaks with false, so nothing is written; a new 4 gives true.
        boolean isTable = false;
        List<CoursePlayBack> coursePlayBackList = queryAll(context);
        if (null == coursePlayBackList || coursePlayBackList.size() <= 0)
            isTable = true;
        else {
            for (CoursePlayBack cpb : coursePlayBackList) {

                if (coursePlayBack.getResourceID().equals(cpb.getResourceID())) {
                    isTable = false;
                    break;
                } else {
                    isTable = true;
                }
            }
        }

        if (isTable) {
            // The parent course is created with count 0 and no document ID before the playback is
            // inserted. The count stays 0 until a download size is added through
            // updatePlaybackFileSizeByTaskID.
            List<Course> courseList = CourseDaoDB.queryForId(context, coursePlayBack.getCourseID());
            if (courseList.size() <= 0) {
                Course course = new Course();
                course.setCourseID((long) coursePlayBack.getCourseID());
                course.setCourseCode(coursePlayBack.getCourseCode());
                course.setCourseName(coursePlayBack.getCourseName());
                course.setCount(0);
                CourseDaoDB.insertData(context, course);
            }

            insertData(context, coursePlayBack);
        }
    }

    /**
     * 根据回放资料ID 删除
     * @param context
     * @param resourceID
     */
    public static void deleteByPlaybackResourceID(Context context, int resourceID) {
        // SQL delete that leaves any cached entities for the deleted rows in the session's
        // identity scope.
        DbManager.getInstance().getDaoSession().getCoursePlayBackDao().queryBuilder()
                .where(CoursePlayBackDao.Properties.ResourceID.eq(resourceID)).
                buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据回放ID 查询
     * @param context
     * @param resourceID
     * @return
     */
    public static List<CoursePlayBack> queryForPlaybackResourceID(Context context, int resourceID) {
        return DbManager.getInstance().getDaoSession().getCoursePlayBackDao().queryBuilder().
                where(CoursePlayBackDao.Properties.ResourceID.eq(resourceID)).list();
    }

    public static List<CoursePlayBack> queryAllScheduleForCourseID(Context context, long courseID) {

        // GROUP BY collapses all playback rows of the course that share a schedule ID into one
        // row, and SQLite fills each selected column that is not grouped from one of those rows.
        // Example: three lessons with schedule IDs 10, 10 and 11 yield two objects. The table name
        // is written out literally, and courseID is a long, so it is concatenated straight into
        // the text.
        String SQL = "SELECT  " + CoursePlayBackDao.Properties.OneOfStudentCurriculumScheduleID.columnName + ","
                + CoursePlayBackDao.Properties.SchoolYear.columnName + ","
                + CoursePlayBackDao.Properties.SchoolMonth.columnName + ","
                + CoursePlayBackDao.Properties.SchoolMonthName.columnName + ","
                + CoursePlayBackDao.Properties.TeacherID.columnName + ","
                + CoursePlayBackDao.Properties.TeacherName.columnName + ","
                + CoursePlayBackDao.Properties.TeacherImageFile.columnName + ","
                + CoursePlayBackDao.Properties.OMTeacherID.columnName + ","
                + CoursePlayBackDao.Properties.OMTeacherName.columnName + ","
                + CoursePlayBackDao.Properties.OMOrganizationID.columnName + ","
                + CoursePlayBackDao.Properties.ServerPath.columnName + ","
                + CoursePlayBackDao.Properties.ResourceName.columnName + ","
                + CoursePlayBackDao.Properties.SchoolDate.columnName + ","
                + CoursePlayBackDao.Properties.IsTrainee.columnName + ","
                + CoursePlayBackDao.Properties.Trainer.columnName + ","
                + CoursePlayBackDao.Properties.Manager.columnName + ","
                + CoursePlayBackDao.Properties.CurriculumScheduleTypeKeyItem.columnName + ","
                + CoursePlayBackDao.Properties.TrainingAssistant1.columnName + ","
                + CoursePlayBackDao.Properties.TrainingAssistant2.columnName
                + " FROM COURSE_PLAY_BACK WHERE " + CoursePlayBackDao.Properties.CourseID.columnName + " = " + courseID + " GROUP BY " + CoursePlayBackDao.Properties.OneOfStudentCurriculumScheduleID.columnName;
        // Runs a raw query with no bind arguments directly on the session's database. The finally
        // block closes the cursor even if mapping a row throws.
        Cursor cursor = DbManager.getInstance().getDaoSession().getDatabase().rawQuery(SQL, null);
        List<CoursePlayBack> list = new ArrayList<CoursePlayBack>();
        try {
            if (null != cursor) {
                // moveToFirst fails on an empty result, so the method then returns an empty list
                // rather than null.
                if (cursor.moveToFirst()) {
                    do {
                        // Each object receives only the selected columns, so its key, course ID,
                        // resource ID and sizes stay unset.
                        CoursePlayBack coursePlayBack = new CoursePlayBack();
                        coursePlayBack.setOneOfStudentCurriculumScheduleID(
                                cursor.getInt(cursor.getColumnIndex(CoursePlayBackDao.Properties.OneOfStudentCurriculumScheduleID.columnName)));
                        coursePlayBack.setSchoolYear(cursor.getInt(cursor.getColumnIndex(CoursePlayBackDao.Properties.SchoolYear.columnName)));
                        coursePlayBack.setSchoolMonth(cursor.getInt(cursor.getColumnIndex(CoursePlayBackDao.Properties.SchoolMonth.columnName)));
                        coursePlayBack.setSchoolMonthName(cursor.getString(cursor.getColumnIndex(CoursePlayBackDao.Properties.SchoolMonthName.columnName)));
                        coursePlayBack.setTeacherID(cursor.getInt(cursor.getColumnIndex(CoursePlayBackDao.Properties.TeacherID.columnName)));
                        coursePlayBack.setTeacherName(cursor.getString(cursor.getColumnIndex(CoursePlayBackDao.Properties.TeacherName.columnName)));
                        coursePlayBack.setTeacherImageFile(cursor.getString(cursor.getColumnIndex(CoursePlayBackDao.Properties.TeacherImageFile.columnName)));
                        coursePlayBack.setOMOrganizationID(cursor.getInt(cursor.getColumnIndex(CoursePlayBackDao.Properties.OMOrganizationID.columnName)));
                        coursePlayBack.setOMTeacherID(cursor.getInt(cursor.getColumnIndex(CoursePlayBackDao.Properties.OMTeacherID.columnName)));
                        coursePlayBack.setOMTeacherName(cursor.getString(cursor.getColumnIndex(CoursePlayBackDao.Properties.OMTeacherName.columnName)));
                        coursePlayBack.setServerPath(cursor.getString(cursor.getColumnIndex(CoursePlayBackDao.Properties.ServerPath.columnName)));
                        coursePlayBack.setResourceName(cursor.getString(cursor.getColumnIndex(CoursePlayBackDao.Properties.ResourceName.columnName)));
                        coursePlayBack.setSchoolDate(cursor.getString(cursor.getColumnIndex(CoursePlayBackDao.Properties.SchoolDate.columnName)));
                        coursePlayBack.setIsTrainee(cursor.getInt(cursor.getColumnIndex(CoursePlayBackDao.Properties.IsTrainee.columnName)));
                        coursePlayBack.setTrainer(cursor.getInt(cursor.getColumnIndex(CoursePlayBackDao.Properties.Trainer.columnName)));
                        coursePlayBack.setManager(cursor.getInt(cursor.getColumnIndex(CoursePlayBackDao.Properties.Manager.columnName)));

                        coursePlayBack.setCurriculumScheduleTypeKeyItem(cursor.getString(cursor.getColumnIndex(CoursePlayBackDao.Properties.CurriculumScheduleTypeKeyItem.columnName)));
                        coursePlayBack.setTrainingAssistant1(cursor.getInt(cursor.getColumnIndex(CoursePlayBackDao.Properties.TrainingAssistant1.columnName)));
                        coursePlayBack.setTrainingAssistant2(cursor.getInt(cursor.getColumnIndex(CoursePlayBackDao.Properties.TrainingAssistant2.columnName)));
                        list.add(coursePlayBack);
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }


        return list;
    }
    /**
     * Counts matching rows in SQL without loading entities, and unlike the other helpers it takes
     * no Context.
     */
    public static long queryCountByCourseID(long courseID) {
        return DbManager.getInstance().getDaoSession().getCoursePlayBackDao().queryBuilder().
                where(CoursePlayBackDao.Properties.CourseID.eq(courseID)).count();
    }

    /**
     *
     * @param rsFileSize
     * @param taskID
     */
    public static void updatePlaybackFileSizeByTaskID(Context context, long rsFileSize, int taskID) {
        // Only the first playback with this task id is updated, and the same size is then added to
        // its course, which also increments the course count. Example: rsFileSize 25 on a course
        // of size 100 and count 1 gives size 125 and count 2.
        List<CoursePlayBack> dtList = DbManager.getInstance().getDaoSession().getCoursePlayBackDao().queryBuilder()
                .where(CoursePlayBackDao.Properties.DownloadTaskId.eq(taskID)).list();

        if (null != dtList && dtList.size() > 0) {

            CoursePlayBack playBack = dtList.get(0);
            playBack.setResourceSize(rsFileSize);
            updateData(context, playBack);
            CourseDaoDB.updateAddCourseFileSizeForCourseID(context,playBack.getCourseID(),rsFileSize);

        }
    }

    /**
     * 根据资料ID 查询
     *
     * @param context
     * @param playbackSysID
     * @return
     */
    public static List<CoursePlayBack> queryForPlaybackSysID(Context context, long playbackSysID) {
        // Looks up rows by the table's own key column, not by resource ID.
        return DbManager.getInstance().getDaoSession().getCoursePlayBackDao().queryBuilder().where(CoursePlayBackDao.Properties. Id.eq(playbackSysID)).
                list();
    }
}
