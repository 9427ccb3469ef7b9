/*
 * Shows a two-column grid of community famous teachers and lets the user open any one in
 * cmmTeacherDetailActivity. onCreate binds the views by xUtils injection, sets up the toolbar as
 * an action bar with an up arrow and a blank title, then queues a background fetch of the teacher
 * list. When the fetch finishes, its post-execute step attaches a grid layout and an adapter over
 * the result. It also registers a click listener that passes the tapped teacher to the detail
 * screen.
 */
package fenlatro.oep.module.cmm.cmmTeacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.FamousteacherAdapter;
import fenlatro.oep.bll.StdTeachersBLL;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;

public class cmmTeacherListActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_morecommunityfamousteacher);
        x.view().inject(this);

        tv_title.setText("名师");
        // This must come before getSupportActionBar so that the returned bar is backed by
        // mttoolbar.
        setSupportActionBar(mttoolbar);
        ActionBar actionBar = getSupportActionBar();
        // 設定ToolBar左上角圖片
        actionBar.setHomeButtonEnabled(true);
        // 顯示icon
        actionBar.setDisplayHomeAsUpEnabled(true);
        // 设置标题
        actionBar.setTitle(null);

        // Called only after injection, since the task's result step writes to
        // rvmorecommunityfamousteacher.
        CommunityFamousTeacher();

    }

    @ViewInject(R.id.toolbar)
    private Toolbar mttoolbar;
    private TaskCommunityFamousTeacher taskCommunityFamousTeacher;
    /**
     * Overwritten from the background thread; the UI is built from the result parameter instead.
     */
    private ArrayList<StdTeachersVirtual> lsResult = new ArrayList<StdTeachersVirtual>();
    @ViewInject(fenlatro.oep.R.id.rvmorecommunityfamousteacher)
    private RecyclerView rvmorecommunityfamousteacher;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    private void CommunityFamousTeacher() {
        taskCommunityFamousTeacher = new TaskCommunityFamousTeacher();
        AddTask(taskCommunityFamousTeacher);
        ExecutePendingTask();
    }

    private class TaskCommunityFamousTeacher extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            StdTeachersBLL bll = new StdTeachersBLL();
            // The BLL receives null as its filter argument, and the list it returns becomes this
            // task's result.
            lsResult = bll.GetCommunityFamousTeacherAllListWhere(null);
            return lsResult;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            ArrayList<StdTeachersVirtual> list = (ArrayList<StdTeachersVirtual>) result;
            // Two columns; for example 4 teachers give 2 full rows.
            GridLayoutManager mylayoutmanage = new GridLayoutManager(getApplicationContext(), 2);
            rvmorecommunityfamousteacher.setLayoutManager(mylayoutmanage);

            FamousteacherAdapter nodlistmessageAdapter = new FamousteacherAdapter(list);
            rvmorecommunityfamousteacher.setAdapter(nodlistmessageAdapter);
            //设置监听
            nodlistmessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //获取实体
                    StdTeachersVirtual item = (StdTeachersVirtual) adapter.getData().get(position);
                    //跳至老师详情
                    Intent intent = new Intent(cmmTeacherListActivity.this, cmmTeacherDetailActivity.class);

                    Bundle bd = new Bundle();
                    // The detail screen reads this teacher back from the extras under the same
                    // "item" key.
                    bd.putSerializable("item", item);
                    intent.putExtras(bd);
                    startActivity(intent);
                }
            });
        }
    }
}
