/*
 * Shows a teacher list sorted by name spelling, with a letter side bar and a search box, in one of
 * two modes chosen by the DocumentID extra. With DocumentID 0 it loads the full staff and alumni
 * list, and a tap opens that teacher's info screen. With a non-zero DocumentID it loads the
 * teaching team for CourseID and lets one teacher be checked; the confirm text then returns the
 * last tapped teacher with result code 101. Each load runs as a CustomAsyncTask under the loading
 * dialog, and its onPostExecute replaces lsTeachers, which the side bar, filter and click handler
 * then read.
 */
package fenlatro.oep.module.oa.oaSms;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Teacher_ThestaffAlumniAdapter;
import fenlatro.oep.bll.StdTeachersBLL;
import fenlatro.oep.component.ClearEditText;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.info.TeacherInfoActivity;
import fenlatro.oep.view.SideBar;
import fenlatro.oep.view.dialog.LoadingDialog;

public class ChooseReceiveObjectActivity extends BaseActivity
{
    private String TAG = "ChooseReceiveObjectActivity";
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.listView)
    private RecyclerView mListView;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition)
    private TextView tvCommit;//选择好之后提交
    @ViewInject(R.id.sidrbar)
    private SideBar sideBar;
    @ViewInject(R.id.dialog)
    private TextView dialog;
    @ViewInject(R.id.filter_edit)
    private ClearEditText mClearEditText;//搜索栏
    @ViewInject(R.id.text)
    private TextView text;

    private LoadingDialog loadingDialog;//指示框

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tvTitle;

    /**
     * Master list from the last load; onPostExecute reassigns it, so it is null after a load that
     * returned nothing.
     */
    private ArrayList<StdTeachersVirtual> lsTeachers = new ArrayList<>();
    private Teacher_ThestaffAlumniAdapter adapter;
    private TaskGetTeachermateAlumni taskGetTeachermateAlumni;
    private TaskGetTeachingTeamTeacher taskGetTeachingTeamTeacher;
    /**
     * Teacher from the most recent tap; in selection mode it is what the confirm button returns.
     */
    private StdTeachersVirtual info;
    /**
     * Non-zero switches the screen to selection mode; 0 is both the default and directory mode.
     */
    private int mDocumentID = 0;
    private int mCourseID = 0;
    /**
     * Passed to the adapter in selection mode so rows bind with a check state.
     */
    private Boolean canCheck = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_send_object);
        x.view().inject(this);

        loadingDialog = new LoadingDialog(this, getResources().getString(R.string.loading));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);

        Intent intent = getIntent();
        mDocumentID = intent.getIntExtra("DocumentID",0);
        if (mDocumentID != 0)
        {
            mCourseID = intent.getIntExtra("CourseID",0);
            canCheck = true;
            // A load starts only when the dialog is not already showing and no task of this kind
            // is running, so a repeat call cannot stack loads.
            if (!loadingDialog.isShowing())
            {
                if (taskGetTeachingTeamTeacher == null
                        || taskGetTeachingTeamTeacher.getStatus()
                        == CustomAsyncTask.Status.FINISHED)
                {
                    loadingDialog.show();
                    taskGetTeachingTeamTeacher = new TaskGetTeachingTeamTeacher();
                    AddTask(taskGetTeachingTeamTeacher);
                    ExecutePendingTask();
                }
            }
        }else
        {
            tvTitle.setText("教工录");
            if (!loadingDialog.isShowing())
            {
                if (taskGetTeachermateAlumni == null
                        || taskGetTeachermateAlumni.getStatus()
                        == CustomAsyncTask.Status.FINISHED)
                {
                    loadingDialog.show();
                    taskGetTeachermateAlumni = new TaskGetTeachermateAlumni();
                    AddTask(taskGetTeachermateAlumni);
                    ExecutePendingTask();
                }
            }
        }


        initViews();
    }

    private void initViews()
    {
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener()
        {

            @Override
            public void onTouchingLetterChanged(String s)
            {

                // Side bar touches before data arrives, or after an empty load, are ignored.
                if (lsTeachers != null && lsTeachers.size() > 0)
                {
                    // 该字母首次出现的位置
                    int position = adapter.getPositionForSection(adapter.getStandingInitialChar(s));
                    // getPositionForSection gives -1 when no teacher falls under that letter, and
                    // then the list does not scroll.
                    if (position != -1)
                    {
                        mListView.smoothScrollToPosition(position);
                    }
                }


            }
        });
        adapter = new Teacher_ThestaffAlumniAdapter(lsTeachers);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(linearLayoutManager);
        mListView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {

            Log.i(TAG, "Click" + position);

            // info is assigned before the null checks, so it holds the last tapped row in both
            // modes.
            info = ((Teacher_ThestaffAlumniAdapter) adapter1).getItem(position);


            if (info!= null && info.getSysID()!= null)
            {
                if (mDocumentID == 0){
                    TeacherInfoActivity.startAty(this, info.getSysID());
                }else
                {
                    // Clearing every check first keeps at most one teacher checked; the tapped one
                    // is then marked and the whole list redrawn.
                    for(StdTeachersVirtual item: lsTeachers)
                    {
                        if (item.isCheck())
                        {
                            item.setCheck(false);
                        }
                    }
                    info.setCheck(true);
                    adapter1.notifyDataSetChanged();
                }

            }


        });
        mClearEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr)
    {
        // lsTeachers is null after a load that returned null, and then typing does nothing.
        if (lsTeachers == null)
        {
            return;
        }
        List<StdTeachersVirtual> tmpList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr))
        {
            // With an empty box the adapter gets lsTeachers itself, and the sort below reorders
            // the master list in place.
            tmpList = lsTeachers;
        } else
        {
            // Matching is case sensitive: a row qualifies when its name contains the text or its
            // spelling starts with it, so typing zh keeps a spelling such as zhangsan.
            for (StdTeachersVirtual sortModel : lsTeachers)
            {
                //姓名包含或拼音以其开头
                if (sortModel.getTeacherName() != null && sortModel.getTeacherName().indexOf(filterStr) >= 0
                        || sortModel.getTeacherNameSpell() != null && sortModel.getTeacherNameSpell().startsWith(filterStr))
                {
                    tmpList.add(sortModel);
                }
            }
        }
        // Filtered results use the same comparator as the full list, so letter order holds while
        // searching.
        Collections.sort(tmpList, new TeacherNameSpellComparator());
        adapter.setNewData(tmpList);

    }

    /**
     * 教工录/校友录 异步加载的TASK
     */
    private class TaskGetTeachermateAlumni extends CustomAsyncTask
    {
        @Override
        protected Object doInBackground(Object[] params)
        {
            StdTeachersBLL stdTeachersBLL = new StdTeachersBLL();
            // Without a network this returns null, which onPostExecute handles the same as a
            // failed load.
            if (IsNetWorkConnected())
            {

                return stdTeachersBLL.GetTeachermateAlumniAllListWhere();
            } else
            {
                return null;
            }
        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
            loadingDialog.dismiss();
        }

        @Override
        protected void onPostExecute(Object o)
        {
            super.onPostExecute(o);
            loadingDialog.dismiss();
            // The result replaces lsTeachers even when it is null.
            lsTeachers = (ArrayList<StdTeachersVirtual>) o;
            if (lsTeachers != null)
            {
                if (lsTeachers.size() == 0)
                {
                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_empty));
                    // An empty or null result queues another load through AddTask; this path does
                    // not call ExecutePendingTask itself.
                    AddTask(new TaskGetTeachermateAlumni());
                } else
                {
                    text.setVisibility(View.GONE);
                    Collections.sort(lsTeachers, new TeacherNameSpellComparator());
                    adapter.setNewData(lsTeachers);
                }
            } else
            {
                AddTask(new TaskGetTeachermateAlumni());
            }
        }
    }

    private static class TeacherNameSpellComparator implements Comparator<StdTeachersVirtual>
    {

        @Override
        public int compare(StdTeachersVirtual o1, StdTeachersVirtual o2)
        {
            // Forces "@" spellings first and "#" last. Two equal markers compare as equal.
            int r1 = spellRank(o1.getTeacherNameSpell());
            int r2 = spellRank(o2.getTeacherNameSpell());
            // Different ranks, or two identical markers, are settled by rank alone; for example
            // "@" against "li" gives ranks 0 and 1, so "@" sorts first.
            if (r1 != r2 || r1 != 1)
            {
                return Integer.compare(r1, r2);
            } else if (o1.getTeacherNameSpell() == o2.getTeacherNameSpell())
            {
                // Both spellings rank 1 here. The same reference or two nulls count as equal, and
                // a lone null sorts before any spelling. Otherwise String.compareTo decides, so
                // "li" comes before "wang".
                return 0;
            } else if (o1.getTeacherNameSpell() == null)
            {
                return -1;
            } else if (o2.getTeacherNameSpell() == null)
            {
                return 1;
            } else
            {
                return o1.getTeacherNameSpell().compareTo(o2.getTeacherNameSpell());
            }
        }

        private static int spellRank(String spell)
        {
            // Only the exact strings "@" and "#" get ranks 0 and 2; null and every other spelling
            // get the middle rank 1.
            return "@".equals(spell) ? 0 : "#".equals(spell) ? 2 : 1;
        }
    }

    private class TaskGetTeachingTeamTeacher extends CustomAsyncTask
    {
        @Override
        protected Object doInBackground(Object[] params)
        {

            StdTeachersBLL stdTeachersBLL = new StdTeachersBLL();
            // CourseID is the only filter sent, and it is 0 when the caller gave none.
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("CourseID",mCourseID);
            return stdTeachersBLL.GetTeachingTeamTeacherAllListWhere(paramMap);

        }

        @Override
        protected void onCancelled()
        {
            super.onCancelled();
            loadingDialog.dismiss();
        }

        @Override
        protected void onPostExecute(Object o)
        {
            super.onPostExecute(o);
            loadingDialog.dismiss();
            lsTeachers = (ArrayList<StdTeachersVirtual>) o;
            if (lsTeachers != null)
            {
                if (lsTeachers.size() == 0)
                {
                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_empty));
                    AddTask(new TaskGetTeachingTeamTeacher());
                } else
                {
                    text.setVisibility(View.GONE);
                    Collections.sort(lsTeachers, new TeacherNameSpellComparator());
                    // The check mode is set before the data so rows bind using it.
                    adapter.setCanCheck(canCheck);
                    adapter.setNewData(lsTeachers);

                    tvCommit.setText("确定");
                    tvCommit.setVisibility(View.VISIBLE);
                    // The confirm button is wired only after a non-empty team load; if no teacher
                    // has been tapped, it finishes without setting a result.
                    tvCommit.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (info != null)
                            {

                                Intent intent = new Intent();
                                intent.putExtra("Teachers",info);
                                // The caller receives the chosen teacher under key Teachers with
                                // result code 101.
                                setResult(101,intent);
                            }
                            finish();
                        }
                    });


                }
            } else
            {
                AddTask(new TaskGetTeachingTeamTeacher());
            }
        }
    }
}
