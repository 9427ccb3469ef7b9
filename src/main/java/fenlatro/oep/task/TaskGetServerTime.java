/*
 * One BLL call in the background; the returned Date goes to onResponse, and null to onFail.
 */
package fenlatro.oep.task;

import java.util.Date;

import fenlatro.oep.bll.StdSystemBLL;

/**
 * Reads the server's current time.
 */
public class TaskGetServerTime extends BaseTask<Date> {

    @Override
    protected Object doInBackground(Object[] params) {
        return new StdSystemBLL().GetServerTime();
    }
}
