/*
 * Fetches one user's certificate list through the BLL on a background thread; the list is the
 * result, and null leads to onFail.
 */
package fenlatro.oep.task;

import java.util.ArrayList;

import fenlatro.oep.bll.EduPersonalCertsBLL;
import fenlatro.oep.entity.EduPersonalCertsVirtual;

/**
 * Loads all personal certificates of one user.
 */
public class TaskGetPersonalCerts extends BaseTask<ArrayList<EduPersonalCertsVirtual>> {
    private final String userID;

    public TaskGetPersonalCerts(String userID) {
        this.userID = userID;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return new EduPersonalCertsBLL().GetPersonalCertsAllListWhere(userID);
    }
}
