/*
 * Static helpers over the course table use the shared DbManager session. Besides plain insert,
 * save, delete and query calls, they keep a running total of downloaded file size and a count for
 * each course. updateAddCourseFileSizeForCourseID adds a size and increments the count, while
 * updateSubtractedCourseFileSizeForCourseID takes size away and leaves the count alone.
 * queryAllEffectiveCourse then lists only courses whose count is above zero.
 */
package fenlatro.oep.db;

import android.content.Context;

import java.util.List;

import fenlatro.oep.entity.table.Course;
import fenlatro.oep.greendao.CourseDao;

/**
 * 类说明 :课程表<br/>
 */

public class CourseDaoDB {
    public static long insertData(Context context, Course course) {
        return DbManager.getInstance().getDaoSession().getCourseDao().insert(course);
    }
    /**
     * A row found with the same course id leaves the table unchanged; when the query finds none,
     * the course is inserted.
     */
    public static void insertDataWhenDateNoExit(Context context, Course course) {
        List<Course> courseList = queryForId(context, course.getCourseID());
        if (null != courseList && courseList.size() > 0) {
            for (Course c : courseList) {
                if (course.getCourseID().equals(c.getCourseID())) {
                }else{
                    insertData(context,course);
                }
            }
        }else{
            insertData(context,course);
        }


    }
    public static void insertData(Context context, List<Course> courseList) {
        if(null != courseList && courseList.size() > 0)
            DbManager.getInstance().getDaoSession().getCourseDao().insertInTx(courseList);
    }
    public static void saveData(Context context, Course course) {
        DbManager.getInstance().getDaoSession().getCourseDao().save(course);
    }
    public static void deleteData(Context context, Course course) {
        DbManager.getInstance().getDaoSession().getCourseDao().delete(course);
    }
    public static void deleteByKeyData(Context context, long id) {

    }
    public static void deleteByKeyInTxData(Context context, Iterable<Long> keys) {

    }
    public static void deleteAllData(Context context) {
       DbManager.getInstance().getDaoSession().getCourseDao().deleteAll();
    }
    public static void deleteInTx(List<Course> courseList){
        DbManager.getInstance().getDaoSession().getCourseDao().deleteInTx(courseList);
    }
    public static void updateData(Context context, Course course) {
        DbManager.getInstance().getDaoSession().getCourseDao().update(course);
    }
    public static List<Course> queryAll(Context context) {
        return DbManager.getInstance().getDaoSession().getCourseDao().queryBuilder().build().list();
    }
    public static List<Course> queryAllEffectiveCourse(Context context) {
        // Courses created with count 0 by the assist and playback insert helpers stay out of this
        // list until a download size has been added to them.
        return DbManager.getInstance().getDaoSession().getCourseDao().queryBuilder().where(CourseDao.Properties.Count.gt(0L)).list();
    }
    public static List<Course> queryForId(Context context, long courseId) {
        return DbManager.getInstance().getDaoSession().getCourseDao().queryBuilder().
                where(CourseDao.Properties.CourseID.eq(courseId)).list();
    }

    public static void updateAddCourseFileSizeForCourseID(Context context, int courseID,long assistFileSize) {

        // Only the first course with this id is changed; when none exists nothing happens.
        List<Course> courseList = DbManager.getInstance().getDaoSession().getCourseDao().queryBuilder().where(CourseDao.Properties.CourseID.eq(courseID)).
                list();

        if (courseList.size() > 0) {

            Course course = courseList.get(0);
            long courseSize = 0;
            // A null stored size counts as 0, so null plus 40 stores 40 and 100 plus 40 stores
            // 140. The count goes up by one either way.
            if (null != course.getSize()) {
                courseSize = course.getSize();

            }
            course.setSize(courseSize + assistFileSize);
            course.setCount(course.getCount() + 1);
            CourseDaoDB.updateData(context, course);

        }

    }
    /**
     * The size is reduced only when the stored size is non-null and not smaller than the amount. For
     * example, 100 minus 40 gives 60, and 40 minus 40 gives 0. The count is never decreased.
     */
    public static void updateSubtractedCourseFileSizeForCourseID(Context context, int courseID,long assistFileSize) {

        // Uses the same lookup as the add method, and only the first matching course is
        // considered.
        List<Course> courseList = DbManager.getInstance().getDaoSession().getCourseDao().queryBuilder().where(CourseDao.Properties.CourseID.eq(courseID)).
                list();

        if (courseList.size() > 0) {

            Course course = courseList.get(0);
            long courseSize = 0;
            if (null != course.getSize()) {
                courseSize = course.getSize();
                if (courseSize>=assistFileSize) {
            course.setSize(courseSize - assistFileSize);
            CourseDaoDB.updateData(context, course);
                }
            }


        }

    }
}
