/*
 * Deletes a batch of inbox or outbox entries, either by marking them deleted or by removing them,
 * depending on the markDelete flag. The background step chooses outbox or inbox handling from the
 * type of the first element only. It then casts the whole list and calls the matching OAOutboxBLL
 * or OAInboxBLL method, returning that method's result. A null or empty list returns false without
 * calling any BLL.
 */
package fenlatro.oep.module.oa.oaEmail.task;

import java.util.ArrayList;

import fenlatro.oep.bll.OAInboxBLL;
import fenlatro.oep.bll.OAOutboxBLL;
import fenlatro.oep.entity.BaseMultiSelectEntity;
import fenlatro.oep.entity.OAInbox;
import fenlatro.oep.entity.OAOutbox;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;

public class TaskRemoveEmails<T extends BaseMultiSelectEntity> extends BaseTask<Boolean> {
    private final ArrayList<T> lsEntity;
    private final boolean markDelete;

    public TaskRemoveEmails(ArrayList<T> lsEntity, boolean markDelete, TaskCallBack<Boolean> callBack) {
        super(callBack);
        this.lsEntity = lsEntity;
        this.markDelete = markDelete;
    }

    /**
     * The single-entity form wraps the entity in a new one-element list, so the same batch path
     * handles it.
     */
    public TaskRemoveEmails(T entity, boolean markDelete, TaskCallBack<Boolean> callBack) {
        super(callBack);
        lsEntity = new ArrayList<>();
        lsEntity.add(entity);
        this.markDelete = markDelete;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        if (lsEntity != null && lsEntity.size() > 0) {
            // Only the first element is checked: if it is an OAOutbox, the whole list goes to the
            // outbox BLL, and anything else goes to the inbox BLL. Callers must therefore pass a
            // list holding one kind of entry.
            if (lsEntity.get(0) instanceof OAOutbox) {
                // When markDelete is true, the Mark method flags the rows; when it is false, the
                // Remove method is called instead. The same rule holds in the inbox branch below.
                if (markDelete) {
                    OAOutboxBLL oaOutboxBll = new OAOutboxBLL();
                    return oaOutboxBll.MarkDeletedOAOutbox((ArrayList<OAOutbox>) lsEntity);
                } else {
                    OAOutboxBLL oaOutboxBll = new OAOutboxBLL();
                    return oaOutboxBll.RemoveOAOutbox((ArrayList<OAOutbox>) lsEntity);
                }
            } else {
                if (markDelete) {
                    OAInboxBLL oaInboxBll = new OAInboxBLL();
                    return oaInboxBll.MarkDeletedOAInbox((ArrayList<OAInbox>) lsEntity);
                } else {
                    OAInboxBLL oaInboxBll = new OAInboxBLL();
                    return oaInboxBll.RemoveOAInbox((ArrayList<OAInbox>) lsEntity);
                }
            }
        }
        return false;
    }
}
