/*
 * Loads a student's schedule entries for a date range in the background and hands them to the
 * schedule view as either a month list or a day list. Each fetch first resolves the semester
 * through getSemesterResult. It then builds a CustomAsyncTask only when no earlier task of the
 * same kind is unfinished, and passes it to the activity to run. The background step chooses its
 * query by user type: campaign trainees get only campaign entries, while students get the
 * semester's curriculum entries with their campaign entries appended.
 */
package fenlatro.oep.module.oep.schedule.presenter

import java.util.Date

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.Pickers
import fenlatro.oep.entity.enums.UserType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.PreferencesUtils

class StudentSchedulePresenter(aty: BaseActivity, scheduleType: String) : BaseSchedulePresenter(aty, scheduleType) {
    /**
     * Read from preferences once, on first use inside doInBackground, then reused for the
     * presenter's lifetime.
     */
    private val studentID by lazy {
        PreferencesUtils.getStudentID()
    }

    /**
     * Holds the last month task; while its status is anything but FINISHED, new month requests are
     * dropped rather than queued.
     */
    private var taskGetScheduleListOfMonth: CustomAsyncTask<*, *>? = null
    //重写获取月视图
    override fun getScheduleListOfMonth(first: Date?, second: Date?) {
        // The semester and isChanged values from the callback are passed through unchanged to the
        // view along with the list.
        getSemesterResult(first, second, { semester, isChanged ->
            if (taskGetScheduleListOfMonth == null || taskGetScheduleListOfMonth!!.status == CustomAsyncTask.Status.FINISHED) {
                taskGetScheduleListOfMonth = object : CustomAsyncTask<Any, Any>() {
                    override fun doInBackground(vararg objects: Any?): Any? {
                        var object4ADT: Any? = null
                        // With no network, or a user type matching neither branch, the task
                        // returns null, and that null reaches createMonthList.
                        if (aty?.IsNetWorkConnected() == true) {
                            if (userType == UserType.CampaignTrainee.value) {
                                object4ADT = scheduleBLL?.GetStudentCampaignScheduleAllListWhere(
                                    PreferencesUtils.getCamTraineesID(),
                                    first,
                                    second,
                                    null
                                ) as Any?
                            } else if (userType == UserType.Student.value) {
                                object4ADT = scheduleBLL?.GetStudentCurriculumScheduleAllListWhere(
                                    semester?.sysID?.toString(),
                                    studentID.toString(),
                                    first,
                                    second,
                                    null
                                ) as Any?
                                //加上营期的课程信息
                                var listCampaign: ArrayList<EduCurriculumScheduleVirtual?>? = null
                                // `also` stores the campaign query result in listCampaign before
                                // the null check. This call uses the student ID and has no fourth
                                // argument, unlike the trainee query.
                                if (scheduleBLL!!.GetStudentCampaignScheduleAllListWhere(
                                        studentID.toString(),
                                        first,
                                        second
                                    ).also { listCampaign = it } != null
                                ) {
                                    // An empty list is created first when the curriculum query
                                    // returned null, so campaign entries are not lost. For
                                    // example, 3 curriculum plus 2 campaign entries give 5, and a
                                    // null curriculum plus 2 campaign entries give 2.
                                    if (null == object4ADT) {
                                        object4ADT = ArrayList<EduCurriculumScheduleVirtual?>()
                                    }
                                    (object4ADT as ArrayList<EduCurriculumScheduleVirtual?>).addAll(listCampaign!!)
                                }
                            }
                        }
                        return object4ADT
                    }

                    override fun onPostExecute(result: Any?) {
                        super.onPostExecute(result)
                        // The cast keeps a null result as null, so the view callback still fires
                        // when nothing was loaded.
                        iSchedule?.getScheduleListOfMonthResult(
                            semester,
                            isChanged,
                            createMonthList(result as MutableList<EduCurriculumScheduleVirtual>?)
                        )
                    }
                }
                // The task is only handed to the activity; this presenter never starts it
                // directly, so it runs when the activity executes its pending tasks.
                aty?.AddTask(taskGetScheduleListOfMonth)
                aty?.ExecutePendingTask()
            }
        })
    }

    /**
     * Gates day requests the same way taskGetScheduleListOfMonth gates month requests,
     * independently of it, so a month load and a day load can both be in flight.
     */
    private var taskGetScheduleListOfDay: CustomAsyncTask<*, *>? = null
    //重写获取日视图
    override fun getScheduleListOfDay(first: Date?, second: Date?) {
        // Same flow as the month fetch; only createDayList and getScheduleListOfDayResult differ.
        getSemesterResult(first, second, { semester, isChanged ->
            if (taskGetScheduleListOfDay == null || taskGetScheduleListOfDay!!.status == CustomAsyncTask.Status.FINISHED) {

                taskGetScheduleListOfDay = object : CustomAsyncTask<Any, Any>() {
                    override fun doInBackground(vararg objects: Any?): Any? {
                        var object4ADT: Any? = null
                        if (aty?.IsNetWorkConnected() == true) {
                            if (userType == UserType.CampaignTrainee.value) {//营训师
                                object4ADT = scheduleBLL?.GetStudentCampaignScheduleAllListWhere(
                                    PreferencesUtils.getCamTraineesID(),
                                    first,
                                    second,
                                    null
                                ) as Any?
                            } else if (userType == UserType.Student.value) {//学员
                                //获取学年学期课程信息
                                object4ADT = scheduleBLL?.GetStudentCurriculumScheduleAllListWhere(
                                    semester?.sysID?.toString(),
                                    studentID.toString(),
                                    first,
                                    second,
                                    null
                                ) as Any?
                                //加上营期的课程信息
                                var listCampaign: ArrayList<EduCurriculumScheduleVirtual?>? = null
                                if (scheduleBLL!!.GetStudentCampaignScheduleAllListWhere(
                                        studentID.toString(),
                                        first,
                                        second
                                    ).also { listCampaign = it } != null
                                ) {
                                    if (null == object4ADT) {
                                        object4ADT = ArrayList<EduCurriculumScheduleVirtual?>()
                                    }
                                    (object4ADT as ArrayList<EduCurriculumScheduleVirtual?>).addAll(listCampaign!!)
                                }
                            }
                        }
                        return object4ADT
                    }

                    override fun onPostExecute(result: Any?) {
                        super.onPostExecute(result)
                        iSchedule?.getScheduleListOfDayResult(
                            semester,
                            isChanged,
                            createDayList(result as MutableList<EduCurriculumScheduleVirtual>?)
                        )
                    }
                }

                aty?.AddTask(taskGetScheduleListOfDay)
                aty?.ExecutePendingTask()
            }
        }
        )
    }

    /**
     * Returns null whatever list is given, so no picker is reported as the default selection.
     */
    override fun getFilterDefSelected(list: List<Pickers>?): Pickers? {
        return null
    }
}
