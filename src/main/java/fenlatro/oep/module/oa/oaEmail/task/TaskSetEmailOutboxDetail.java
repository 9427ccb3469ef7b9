/*
 * Saves one or more outbox detail entries by passing the whole list to
 * OAOutboxBLL.SettingOAOutboxDetails in a single call. Its return value becomes the task result,
 * which the callback expects as a Pair of a success flag and a list of OAOutbox.
 */
package fenlatro.oep.module.oa.oaEmail.task;

import android.util.Pair;

import java.util.ArrayList;

import fenlatro.oep.bll.OAOutboxBLL;
import fenlatro.oep.entity.OAOutbox;
import fenlatro.oep.entity.OAOutboxDetailsVirtual;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;

public class TaskSetEmailOutboxDetail extends BaseTask<Pair<Boolean, ArrayList<OAOutbox>>> {
    private final ArrayList<OAOutboxDetailsVirtual> lsEntity;

    public TaskSetEmailOutboxDetail(ArrayList<OAOutboxDetailsVirtual> lsEntity, TaskCallBack<Pair<Boolean, ArrayList<OAOutbox>>> callBack) {
        super(callBack);
        this.lsEntity = lsEntity;
    }

    /**
     * The single-entry form wraps the detail in a fresh one-element list, so both constructors
     * give the BLL a list.
     */
    public TaskSetEmailOutboxDetail(OAOutboxDetailsVirtual entity, TaskCallBack<Pair<Boolean, ArrayList<OAOutbox>>> callBack) {
        super(callBack);
        lsEntity = new ArrayList<>();
        lsEntity.add(entity);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        OAOutboxBLL bll = new OAOutboxBLL();
        return bll.SettingOAOutboxDetails(lsEntity);
    }
}
