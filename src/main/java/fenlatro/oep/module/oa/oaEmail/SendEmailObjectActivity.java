/*
 * Shows a list of users who can be picked as mail recipients and returns the checked ones to the
 * calling screen. onCreate injects the views, sets up the toolbar and the refresh colours, then
 * starts TaskGetTeachermateAlumni. That task fetches users in the background and, back on the UI
 * thread, builds a Teacher_MateAlumniAdapter over them. Tapping tv_condition reads the check flags
 * from that adapter's data. If any are checked, it puts them in the result Intent under the key
 * "StdUsersVirtual" with RESULT_OK; if none are, it sets RESULT_CANCELED. Either way it closes the
 * screen.
 */
package fenlatro.oep.module.oa.oaEmail;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Teacher_MateAlumniAdapter;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.view.SideBar;

/**
 * 能联系的同事、校友、管理员
 */

public class SendEmailObjectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private Teacher_MateAlumniAdapter mTeacherAdapter;
    private TaskGetTeachermateAlumni taskGetTeachermateAlumni;
    @ViewInject(R.id.et_search)
    EditText mEtSearch;
    @ViewInject(R.id.side_bar)
    SideBar mSideBar;
    @ViewInject(R.id.tv_character)
    TextView mTvCharacter;
    /**
     * Replaced wholesale by the task's result; it starts empty so it is not null before the load
     * finishes, though the result may set it to null.
     */
    private ArrayList<StdUsersVirtual> lsUsers = new ArrayList<>();
    @ViewInject(R.id.toolbar)
    Toolbar mToolbar;

    @ViewInject(R.id.tv_title)
    TextView mTvTitle;
    @ViewInject(R.id.tv_condition)
    TextView mTvCondition;
    @ViewInject(R.id.recycler)
    RecyclerView mRecycler;
    @ViewInject(R.id.img_condition)
    ImageView mFitTeacher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_mate_alumni);
        // Must follow setContentView, because injection looks the ids up in the inflated layout;
        // every view field used below depends on it.
        x.view().inject(this);

        // The toolbar has to be installed first, since getSupportActionBar returns the bar built
        // from it.
        setSupportActionBar(mToolbar);
        //toolbar控件显示返回键
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setTitle(null);



        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Tints the stock back arrow black with SRC_ATOP, which keeps the arrow's shape and
        // replaces its colour, then uses it as the up indicator.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        drawable.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(drawable);
        mFitTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mTvCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no adapter yet, for example when the load has not finished or returned an
                // empty list, the data is empty and the screen closes with RESULT_CANCELED.
                List<StdUsersVirtual> data = mTeacherAdapter != null ? mTeacherAdapter.getData() : new ArrayList<StdUsersVirtual>();
                List<StdUsersVirtual> checks = new ArrayList<>();
                for (StdUsersVirtual s : data) {
                    if (s.isCheck()) {
                        checks.add(s);
                    }
                }

                Intent intent = new Intent();
                if (checks.size() > 0) {
                    Bundle bundle = new Bundle();
                    // The ArrayList is cast to Serializable for the Bundle; the calling screen
                    // must read it back under this same key.
                    bundle.putSerializable("StdUsersVirtual", (Serializable) checks);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }

                finish();
            }
        });
        // tv_condition works as the confirm button on this screen, so it is made visible here.
        mTvCondition.setVisibility(View.VISIBLE);
        // The task is handed to the base activity and then run; its result is handled in
        // onPostExecute below.
        taskGetTeachermateAlumni = new TaskGetTeachermateAlumni();
        AddTask(taskGetTeachermateAlumni);
        ExecutePendingTask();
    }

    private class TaskGetTeachermateAlumni extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            StdUserBLL stdUserBLL = new StdUserBLL();
            // Loads users once, with an empty condition map and the fixed arguments 1 and 10;
            // nothing on this screen asks for more.
            return stdUserBLL.GetTeacherManageEmailUserPageListWhere(new HashMap<String, Object>(), 1, 10);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread, so the RecyclerView can be set up directly from
            // here.
            PagingInfo<ArrayList<StdUsersVirtual>> userpagingInfo = (PagingInfo<ArrayList<StdUsersVirtual>>) result;
            lsUsers = userpagingInfo.getContent();
            // A null list shows the "is null" toast. An empty list shows nothing and leaves the
            // RecyclerView without an adapter. A non-empty list of, say, 7 users shows a toast of
            // "7" and binds them.
            if (lsUsers != null) {
                if (lsUsers.size() != 0) {
                    Toast.makeText(SendEmailObjectActivity.this, "" + lsUsers.size(), Toast.LENGTH_SHORT).show();
                    mTeacherAdapter = new Teacher_MateAlumniAdapter(SendEmailObjectActivity.this, lsUsers);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(SendEmailObjectActivity.this);
                    mRecycler.setLayoutManager(mLayoutManager);
                    mRecycler.setAdapter(mTeacherAdapter);
                }
            } else {
                Toast.makeText(SendEmailObjectActivity.this, "is null", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRefresh() {
    }
}
