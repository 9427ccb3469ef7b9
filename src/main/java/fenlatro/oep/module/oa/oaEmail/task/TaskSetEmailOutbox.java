/*
 * Saves one or more outbox entries by handing the whole list to OAOutboxBLL.SettingOAOutbox in a
 * single call. Its return value becomes the task result, which the callback expects as a Pair of a
 * success flag and a list of OAOutbox.
 */
package fenlatro.oep.module.oa.oaEmail.task;

import android.util.Pair;

import java.util.ArrayList;

import fenlatro.oep.bll.OAOutboxBLL;
import fenlatro.oep.entity.OAOutbox;
import fenlatro.oep.entity.OAOutboxVirtual;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;

public class TaskSetEmailOutbox extends BaseTask<Pair<Boolean, ArrayList<OAOutbox>>> {
    private final ArrayList<OAOutboxVirtual> lsEntity;

    public TaskSetEmailOutbox(ArrayList<OAOutboxVirtual> lsEntity, TaskCallBack<Pair<Boolean, ArrayList<OAOutbox>>> callBack) {
        super(callBack);
        this.lsEntity = lsEntity;
    }

    /**
     * The single-entry form wraps the entry in a fresh one-element list, so both constructors
     * reach the BLL with a list.
     */
    public TaskSetEmailOutbox(OAOutboxVirtual entity, TaskCallBack<Pair<Boolean, ArrayList<OAOutbox>>> callBack) {
        super(callBack);
        lsEntity = new ArrayList<>();
        lsEntity.add(entity);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        OAOutboxBLL bll = new OAOutboxBLL();
        return bll.SettingOAOutbox(lsEntity);
    }
}
