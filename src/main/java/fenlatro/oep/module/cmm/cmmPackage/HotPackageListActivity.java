/*
 * Shows a one-column list of package details for the reading-history package type, with a toolbar
 * title set in code. onCreate inflates the layout, binds the annotated views through xUtils and
 * starts one background task. The task fetches a short page list of packages and then makes one
 * detail request for each package it returns. The list of detail results is handed to a new
 * adapter on the main thread.
 */
package fenlatro.oep.module.cmm.cmmPackage;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.HotPackagePagedapter;
import fenlatro.oep.dal.EduPackageDAL;
import fenlatro.oep.emun.PackageType;
import fenlatro.oep.entity.EduPackageVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;

public class HotPackageListActivity extends BaseActivity {
    @ViewInject(fenlatro.oep.R.id.rvhotpackagepage)
    private RecyclerView rvhotpackagepage;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.toolbar)
    private Toolbar mttoolbar;

    /**
     * Holds the latest load task, so a new one is created only when none exists or the last one
     * has finished.
     */
    private TaskCommunityHotPackagePage taskCommunityHotPackagePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_hotpackagepage);
        x.view().inject(this);

        setSupportActionBar(mttoolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);

        tv_title.setText("精品学习包");

        // Must come after the view injection, because the task's result is bound to the injected
        // RecyclerView.
        CommunityHotPackagePage();
    }

    private void CommunityHotPackagePage() {
        // A call made while a task is still pending or running does nothing, so loads never stack
        // up.
        if (taskCommunityHotPackagePage == null || taskCommunityHotPackagePage.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskCommunityHotPackagePage = new TaskCommunityHotPackagePage();
            // The task is registered with the base activity first, and only then does the base
            // activity run its pending tasks.
            AddTask(taskCommunityHotPackagePage);
            ExecutePendingTask();
        }
    }


    private class TaskCommunityHotPackagePage extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            EduPackageDAL eduPackageDAL = new EduPackageDAL();
            HashMap<String, Object> hashMap = new HashMap<>();
            // The filter map uses the key "PackageType" with the ReadingHistory value.
            hashMap.put("PackageType", PackageType.ReadingHistory.value());
            // The fixed arguments 1 and 4 go to the paged query, so the list never grows with
            // scrolling.
            PagingInfo<ArrayList<EduPackageVirtual>> pageList = eduPackageDAL.GetPackagePageListWhere(hashMap, 1, 4);
            // Stays null when the page list or its content is missing, and that null is what
            // onPostExecute receives.
            ArrayList returnLs = null;
            if (pageList != null && pageList.getContent() != null) {
                returnLs = new ArrayList<>();
                for (EduPackageVirtual eds : pageList.getContent()) {
                    int sys = eds.getSysID();
                    HashMap<String, Object> mapp = new HashMap<>();
                    mapp.put("PackageID", sys);
                    // Makes one extra detail call per package, so four packages mean five backend
                    // calls in all, one after another on this background thread.
                    returnLs.add(eduPackageDAL.GetPackageDetails(mapp));
                }
            }
            return returnLs;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ArrayList eWD = (ArrayList) o;
            // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
            // column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
            rvhotpackagepage.setLayoutManager(gridLayoutManager);
            // The adapter is built from the raw list that doInBackground returned, which may be
            // null.
            HotPackagePagedapter hotPackagePagedapter = new HotPackagePagedapter(eWD);
            rvhotpackagepage.setAdapter(hotPackagePagedapter);
        }
    }
}
