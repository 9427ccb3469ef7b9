/*
 * Runs one paged teacher lookup as a background task. The constructor stores the page number and
 * page size. doInBackground asks StdTeachersBLL for that page with a null first argument, and the
 * callback is handed to BaseTask.
 */
package fenlatro.oep.module.oep.teacherMateAlumni;

import fenlatro.oep.bll.StdTeachersBLL;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBackPagingInfo;

public class TaskGetTeacherMateAlumni extends BaseTask<StdTeachersVirtual> {
    private int iPageIndex;
    private int iPageSize;

    public TaskGetTeacherMateAlumni(int iPageIndex, int iPageSize, TaskCallBackPagingInfo callBackFun) {
        super(callBackFun);
        this.iPageIndex = iPageIndex;
        this.iPageSize = iPageSize;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Uses the values given to the constructor, so each task serves one page; the list screen
        // creates a new task for every page.
        return new StdTeachersBLL().GetTeachermateAlumniPageListWhere(null, iPageIndex, iPageSize);
    }
}
