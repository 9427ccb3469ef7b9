/*
 * Shows a two-column grid of community famous teachers and opens a teacher's detail screen when
 * one is tapped. onCreate sets the layout, binds the annotated fields through xUtils injection,
 * turns the toolbar into an action bar with an up button and no title, and then queues
 * TaskCommunityFamousTeacher. That task fetches the teacher list off the main thread. Its
 * post-execute step then builds the grid and its adapter, and wires each click to launch
 * cmmTeacherDetailActivity with the tapped teacher.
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

public class FamousTeacherActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_morecommunityfamousteacher);
        x.view().inject(this);

        tv_title.setText("名师");
        // getSupportActionBar below returns the bar backed by mttoolbar only after this call has
        // installed it.
        setSupportActionBar(mttoolbar);
        ActionBar actionBar = getSupportActionBar();
        // 設定ToolBar左上角圖片
        actionBar.setHomeButtonEnabled(true);
        // 顯示icon
        actionBar.setDisplayHomeAsUpEnabled(true);
        // 设置标题
        actionBar.setTitle(null);

        CommunityFamousTeacher();

    }

    @ViewInject(R.id.toolbar)
    private Toolbar mttoolbar;
    private TaskCommunityFamousTeacher taskCommunityFamousTeacher;
    /**
     * Starts empty and is replaced by the background fetch; the grid is built from the result
     * parameter, not from this field.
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
            // The null argument is passed straight to the BLL as its filter; the returned list is
            // handed on to onPostExecute as result.
            lsResult = bll.GetCommunityFamousTeacherAllListWhere(null);
            return lsResult;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            ArrayList<StdTeachersVirtual> list = (ArrayList<StdTeachersVirtual>) result;
            // The span count is 2, so for example 5 teachers fill 3 rows, with one cell in the
            // last row.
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
                    Intent intent = new Intent(FamousTeacherActivity.this, cmmTeacherDetailActivity.class);

                    Bundle bd = new Bundle();
                    // The key "item" must match the key cmmTeacherDetailActivity reads from its
                    // extras.
                    bd.putSerializable("item", item);
                    intent.putExtras(bd);
                    startActivity(intent);
                }
            });
        }
    }
}
