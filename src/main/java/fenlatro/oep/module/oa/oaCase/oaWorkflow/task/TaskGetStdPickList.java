/*
 * Fetches the standard pick-list entries for one or more PickListCategory values on a background
 * thread and returns them as one list. The result goes to the callback passed to BaseTask.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow.task;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.bll.StdPickListBLL;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.entity.enums.PickListCategory;
import fenlatro.oep.task.BaseCallBack;
import fenlatro.oep.task.BaseTask;

public class TaskGetStdPickList  extends BaseTask<StdPickListVirtual> {

    private List<PickListCategory> pickListCategorys;

    public TaskGetStdPickList(List<PickListCategory> pickListCategorys, BaseCallBack callBack) {
        super(callBack);
        this.pickListCategorys = pickListCategorys;
    }
    /**
     * Convenience form that wraps a single category in a one-element list, so doInBackground
     * handles both constructors the same way.
     */
    public TaskGetStdPickList(PickListCategory pickListCategory, BaseCallBack callBack) {
        super(callBack);
        pickListCategorys = new ArrayList<>();
        pickListCategorys.add(pickListCategory);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        StdPickListBLL stdPickListBLL = new StdPickListBLL();
        List<StdPickListVirtual> content = new ArrayList<>();
        for (PickListCategory pickListCategory : pickListCategorys) {
            stdPickListBLL.GetPickListAllListWhere(pickListCategory);
            content.addAll(stdPickListBLL.GetPickListAllListWhere(pickListCategory));
        }

        // Entries are appended category by category in list order, so duplicates across categories
        // are kept; an empty category list yields an empty list, not null.
        return content;
    }
}
