/*
 * Database side of download bookkeeping for course assist files and course playback resources,
 * each kept in its own table, with a parent Course row that holds a file count and total size.
 * Deleting a record first reads it to learn its course and size, lowers that course's totals
 * through updateCourseSubtractFileCountAndFileSize, and only then removes the row, since those
 * values are gone afterwards. Lookups return the first match or null. Every call goes through
 * static DAO helpers, using the context given at construction.
 */
package fenlatro.oep.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.db.CourseAssistDaoDB;
import fenlatro.oep.db.CourseDaoDB;
import fenlatro.oep.db.CoursePlayBackDaoDB;
import fenlatro.oep.entity.table.Course;
import fenlatro.oep.entity.table.CourseAssist;
import fenlatro.oep.entity.table.CoursePlayBack;

public class TasksManagerDBController {

    Context mContext;

    /**
     * Package-private, so only code in this package can create one.
     */
    TasksManagerDBController(Context context) {
        this.mContext = context;
    }

    public void addCourseAssistTask(CourseAssist courseAssist) {

        CourseAssistDaoDB.insertDataWhenDataNoExit(mContext, courseAssist);
    }

    /**
     * When several rows match, the first is returned; no match or a null list gives null.
     */
    public CourseAssist getCourseAssistTask(int assistID) {
        List<CourseAssist> courseAssists = CourseAssistDaoDB.queryForAssistID(mContext, assistID);
        if (courseAssists != null && courseAssists.size() > 0) {
            return courseAssists.get(0);
        } else {
            return null;
        }
    }

    public void deleteCourseAssistTask(int assistID) {

        List<CourseAssist> courseAssists = CourseAssistDaoDB.queryForAssistID(mContext, assistID);
        if (courseAssists != null && courseAssists.size() > 0) {
            CourseAssist courseAssist = courseAssists.get(0);
            int courseId = courseAssist.getCourseID();
            long fileSize = courseAssist.getFileSize();
            // A size of zero or less skips the course update entirely, so the course's file count
            // is not lowered either.
            if (fileSize > 0) {
                updateCourseSubtractFileCountAndFileSize(courseId, fileSize);
            }
        }
        CourseAssistDaoDB.deleteByAssistID(mContext, assistID);
    }

    public void deleteAssistByKeyInTxData(ArrayList<Long> assistRecordIds) {
        for (Long assistRecordId : assistRecordIds) {
            // Each id is used for this lookup and is also passed, in the batch call below, to the
            // delete.
            List<CourseAssist> courseAssists = CourseAssistDaoDB.queryForAssistSysID(mContext, assistRecordId);
            if (courseAssists != null && courseAssists.size() > 0) {
                CourseAssist courseAssist = courseAssists.get(0);
                int courseId = courseAssist.getCourseID();
                long fileSize = courseAssist.getFileSize();
                if (fileSize > 0) {
                    updateCourseSubtractFileCountAndFileSize(courseId, fileSize);
                }
            }
        }
        // Runs once for the whole list, after all course totals are adjusted; an empty list
        // adjusts nothing.
        CourseAssistDaoDB.deleteByKeyInTxData(mContext, assistRecordIds);
    }

    public void updateAssistFileSizeByTaskID(int assistID, long fileSize) {

        // The DAO takes the size before the id, the reverse of this method's parameter order.
        CourseAssistDaoDB.updateAssistFileSizeByTaskID(mContext, fileSize, assistID);

    }

    //-----------------------------------
    public void addPlaybackTask(CoursePlayBack coursePlayBack) {
        CoursePlayBackDaoDB.insertDataWhenDataNoExit(mContext, coursePlayBack);

    }

    public CoursePlayBack getPlaybackTask(int resourceID) {
        List<CoursePlayBack> coursePlayBacks = CoursePlayBackDaoDB.queryForPlaybackResourceID(mContext, resourceID);
        if (coursePlayBacks != null && coursePlayBacks.size() > 0) {
            return coursePlayBacks.get(0);
        } else {
            return null;
        }
    }

    public void deletePlaybackTask(int resourceID) {
        List<CoursePlayBack> coursePlayBacks = CoursePlayBackDaoDB.queryForPlaybackResourceID(mContext, resourceID);
        if (coursePlayBacks != null && coursePlayBacks.size() > 0) {
            CoursePlayBack coursePlayBack = coursePlayBacks.get(0);
            int courseId = coursePlayBack.getCourseID();
            // Playback rows store their size as the resource size; the same positive-size rule as
            // for assist rows applies.
            long fileSize = coursePlayBack.getResourceSize();
            if (fileSize > 0) {
                updateCourseSubtractFileCountAndFileSize(courseId, fileSize);
            }
        }

        CoursePlayBackDaoDB.deleteByPlaybackResourceID(mContext, resourceID);
    }

    public void deletePlayBackByKeyInTxData(ArrayList<Long> ids) {
        for (Long id : ids) {
            List<CoursePlayBack> coursePlayBacks = CoursePlayBackDaoDB.queryForPlaybackSysID(mContext, id);
            if (coursePlayBacks != null && coursePlayBacks.size() > 0) {
                CoursePlayBack coursePlayBack = coursePlayBacks.get(0);
                int courseId = coursePlayBack.getCourseID();
                long fileSize = coursePlayBack.getResourceSize();
                if (fileSize > 0) {
                    updateCourseSubtractFileCountAndFileSize(courseId, fileSize);
                }
            }
        }

        CoursePlayBackDaoDB.deleteByKeyInTxData(mContext, ids);
    }

    public void updatePlaybackFileSizeByTaskID(int resourceID, long fileSize) {
        CoursePlayBackDaoDB.updatePlaybackFileSizeByTaskID(mContext, fileSize, resourceID);
    }
    //-----------------------------------

    public void updateCourseSubtractFileCountAndFileSize(int courseId, long subtractFileSize) {

        // Example: a course with count 3 and size 500, reduced by 200, becomes count 2 and size
        // 300. A null count or a count of 0 leaves the course untouched, and a null size is
        // written as 0 instead of being reduced.
        List<Course> courses = CourseDaoDB.queryForId(mContext, courseId);
        if (courses != null && courses.size() > 0) {

            Course course = courses.get(0);
            if (course.getCount() != null && course.getCount() > 0) {
                int count = course.getCount() - 1;
                long size = 0;
                if (course.getSize() != null) {
                    size = course.getSize() - subtractFileSize;
                }
                course.setCount(count);
                course.setSize(size);
                CourseDaoDB.updateData(mContext, course);
            }
        }
    }

}
