/*
 * Loads a handful of packages of the ReadingHistory type when its view is created, then fetches
 * the details of each one in the same background task. newInstance returns a TrankingistFragment
 * with an empty argument bundle rather than an instance of this class.
 */
package fenlatro.oep.module.cmm.cmmRankingList;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.dal.EduPackageDAL;
import fenlatro.oep.emun.PackageType;
import fenlatro.oep.entity.EduPackageVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.other.TrankingistFragment;

public class HotPackageRankingListFragment extends BaseFragment {
    private TaskReadingHistory                                   taskReadingHistory;
    private View view;

    public static Fragment                         newInstance() {
        Fragment fragment = new TrankingistFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_trankingistfragment, container, false);
        // Binds annotated fields inside the inflated view, so it must run after inflation.
        x.view().inject(this,view);
        ReadingHistory(); //读取数据
        return view;
    }

    /**
     * Starts a task only if none exists or the previous one finished, so repeated view creation
     * cannot run two at once.
     */
    private void ReadingHistory(){
        if (taskReadingHistory == null || taskReadingHistory.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskReadingHistory = new TaskReadingHistory();
            AddTask(taskReadingHistory);
            ExecutePendingTask();
        }
    }


    /*
     * @desription：初始化背景异步任务
     *
     */
    private class TaskReadingHistory extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] arg0) {
            EduPackageDAL dal = new EduPackageDAL();
            // Stays null when the package query fails, so the result is null rather than an empty
            // list.
            ArrayList dataList = null;
            final HashMap<String, Object> sqlWhere = new HashMap<>();
            sqlWhere.put("PackageType", PackageType.ReadingHistory.value());
            // Only page 1 with a page size of 3, so at most three packages are used.
            PagingInfo<ArrayList<EduPackageVirtual>> packageList = dal.GetPackagePageListWhere(sqlWhere, 1,3);
            if (packageList != null && packageList.getContent() != null) {
                dataList = new ArrayList<>();
                // One extra details query per package, each using that package's SysID as
                // PackageID, run one after another in the same task.
                for (EduPackageVirtual item : packageList.getContent()) {
                    int sysID = item.getSysID();
                    final HashMap<String, Object> sqlWhereNew = new HashMap<>();
                    sqlWhereNew.put("PackageID", sysID);
                    dataList.add(dal.GetPackageDetails(sqlWhereNew));
                }
            }
            return dataList;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList data = (ArrayList) result;
        }
    }
}
