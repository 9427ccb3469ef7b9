/*
 * Looks up users for several comma-separated search strings in one task, keeping them grouped
 * under caller-chosen int keys. For each key in the input SparseArray, its text is split on
 * commas. Each piece is sent as "SearchText" to StdUserBLL.GetTeacherManageEmailUserAllListWhere,
 * and all matches are gathered into one list. That list is stored under the same key in a new
 * SparseArray, which the task returns.
 */
package fenlatro.oep.module.oa.oaEmail.task;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;

public class TaskGetEmailUsersInfo extends BaseTask<HashMap<Integer, ArrayList<StdUsersVirtual>>> {

    private final SparseArray<String> sparseArray;

    public TaskGetEmailUsersInfo(SparseArray<String> sparseArray, TaskCallBack callBack) {
        super(callBack);
        this.sparseArray = sparseArray;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The result gets one entry for every input key, and each key maps to a list that may be
        // empty.
        SparseArray<ArrayList<StdUsersVirtual>> hashMapAll = new SparseArray<>();
        StdUserBLL usersBll = new StdUserBLL();
        for (int i = 0; i < sparseArray.size(); i++) {
            int key = sparseArray.keyAt(i);
            String strSearchText = sparseArray.get(key);
            // Pieces are neither trimmed nor de-duplicated, so "a, a" sends "a" and " a" as two
            // searches, and a user matched by both appears twice in the list.
            String[] split = strSearchText.split(",");
            ArrayList<StdUsersVirtual> lsData = new ArrayList<>();
            for (String s : split) {
                // A fresh map is built for each piece, so the BLL receives exactly one search
                // condition per call.
                HashMap<String, Object> map = new HashMap<>();
                map.put("SearchText", s);
                lsData.addAll(usersBll.GetTeacherManageEmailUserAllListWhere(map));
            }
            hashMapAll.put(key, lsData);
        }
        return hashMapAll;
    }
}
