/*
 * Lists the classmates and alumni tied to one class and one curriculum schedule, with a letter
 * side bar and a search box. onCreate reads ClassID and CurriculumScheduleID from the intent, sets
 * up the toolbar, queues a TaskClassmate and then builds the views. The task's result becomes the
 * shared students list, which is sorted with StudentNameSpellComparator and shown by the adapter.
 * On every keystroke in the search box, filterData derives a new displayed list from that same
 * field, and tapping a row opens the student's detail page.
 */
package fenlatro.oep.module.oep.mateAlumni;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Student_ClassmateAlumniAdapter;
import fenlatro.oep.bll.StdStudentsBLL;
import fenlatro.oep.component.ClearEditText;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.info.StudentInfoActivity;
import fenlatro.oep.view.SideBar;
import fenlatro.oep.view.dialog.LoadingDialog;

public class ScheduleClassmateAlumniActivity extends BaseActivity {
    private RecyclerView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private Student_ClassmateAlumniAdapter adapter;
    @ViewInject(R.id.text)
    private TextView text;
    /**
     * Full list behind both the adapter and filterData. onPostExecute replaces it as a whole and
     * leaves it non-null, even when the load fails.
     */
    private ArrayList<StdStudentsVirtual> students=new ArrayList<>();
    private boolean isLoading=false;
    private LoadingDialog loadingDialog;
    private TaskClassmate taskClassmate;
    /**
     * Both ids come from the intent extras; each stays 0 when its extra is missing.
     */
    private int ClassID=0;
    private int CurriculumScheduleID=0;
    private ClearEditText mClearEditText;
    /**
     * Injected from a flavour-specific R class, not fenlatro.oep.R, so these ids must exist in that
     * package's resources.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;

    //region Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_activity_classmatealumni);
        x.view().inject(this);

        loadingDialog=new LoadingDialog(this,getResources().getString(R.string.loading));

        // The custom tv_title view shows the title, and the action bar's own title is cleared
        // below so that the title does not appear twice.
        tv_title.setText(R.string.main_classmates);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);// 左上角可点击
        actionBar.setDisplayHomeAsUpEnabled(true);// 是否启用左上角可点击，并显示图标
        actionBar.setTitle(null);

        //region 获取ClassID
        try{
            // getExtras() is null when the intent carries no extras. The NullPointerException that
            // follows is caught below and leaves both ids at 0, while a missing key alone also
            // makes getInt return 0.
            Bundle b=this.getIntent().getExtras();
           this.ClassID=b.getInt("ClassID");
            this.CurriculumScheduleID=b.getInt("CurriculumScheduleID");

        }catch (Exception e){
            e.printStackTrace();
        }
        //endregion

        if((!isLoading&&taskClassmate==null)||taskClassmate.getStatus()== CustomAsyncTask.Status.FINISHED){
            // The dialog is closed by onPostExecute, or by onCancelled if the task is cancelled.
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);
            isLoading=true;
            taskClassmate=new TaskClassmate();
            this.AddTask(taskClassmate);
            this.ExecutePendingTask();
        }
        this.initViews();
    }
    //endregion


    private void initViews() {
        sideBar=(SideBar) findViewById(R.id.sidrbar);
        dialog=(TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if(students.size()>0){
                    // Maps the touched letter to its first row; -1 means no student is under that
                    // letter, so nothing scrolls.
                    int position = adapter.getPositionForSection(adapter.getStandingInitialChar(s));
                    if (position != -1){
                        sortListView.smoothScrollToPosition(position);
                    }
                }

            }
        });

        sortListView=(RecyclerView)findViewById(R.id.listView);
        adapter=new Student_ClassmateAlumniAdapter(students);
        sortListView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContext);
        sortListView.setLayoutManager(linearLayoutManager);

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            StdStudentsVirtual bizModel =(StdStudentsVirtual) adapter1.getItem(position);

            if(bizModel!=null&&bizModel.getSysID()!=null){
                StudentInfoActivity.startAty(ScheduleClassmateAlumniActivity.this,bizModel.getSysID());
            }
        });

        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        mClearEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Every change, including clearing the box, reruns the filter against the full
                // students list.
                if(s!=null){
                    filterData(s.toString());
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds the list shown for a search. An empty filter shows every student; otherwise a student
     * matches when the name contains the text anywhere or the spelling starts with it, both
     * case-sensitive. For example, "ZH" matches the spelling "ZHANGSAN" but not "LIZHI", while a
     * piece of a name matches at any position.
     */
    private void filterData(String filterStr) {

        List<StdStudentsVirtual> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // Uses the full list itself rather than a copy, so the sort below reorders students in
            // place.
            filterDateList = students;
        } else {
            for (StdStudentsVirtual sortModel : students) {
                String name = sortModel.getStudentName();
                String spellName=sortModel.getStudentNameSpell();
                if ((name!= null&& name.indexOf(filterStr)>=0)|| (spellName!= null&&spellName.startsWith(filterStr))) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // Matches are sorted again so that search results keep the same spelling order as the full
        // list.
        Collections.sort(filterDateList, new StudentNameSpellComparator());
        this.adapter.setNewData(filterDateList);

    }


    /**
     * Gives the same order as the fragment's comparator: "@" first, "#" last, null spellings
     * before other spellings, and the rest by String.compareTo. TextUtils.equals returns 0 for two
     * equal spellings, including two nulls, before any other rule runs.
     */
    private static class StudentNameSpellComparator implements Comparator<StdStudentsVirtual>
    {
        public int compare(StdStudentsVirtual o1, StdStudentsVirtual o2) {
            if(TextUtils.equals(o1.getStudentNameSpell(),o2.getStudentNameSpell())){
                return 0;
            }
            if("@".equals(o1.getStudentNameSpell())||"#".equals(o2.getStudentNameSpell()))
            {
                return -1;
            }else if("#".equals(o1.getStudentNameSpell())||"@".equals(o2.getStudentNameSpell())){
                return 1;
            }else{
                if(o1.getStudentNameSpell()==o2.getStudentNameSpell()){
                    return 0;
                }else if(o1.getStudentNameSpell()==null){
                    return -1;
                }else if(o2.getStudentNameSpell()==null){
                    return 1;
                }
                else
                return  o1.getStudentNameSpell().compareTo(o2.getStudentNameSpell());
            }
        }
    }

    //region inner class
    private class TaskClassmate extends CustomAsyncTask{

        @Override
        protected Object doInBackground(Object... params) {
            StdStudentsBLL stdStudentsBLL=new StdStudentsBLL();
            if(IsNetWorkConnected()){
                // Both ids are sent as text; for example, ClassID 12 with a missing schedule extra
                // becomes "12" and "0".
                return stdStudentsBLL.GetClassmateAlumniAllListWhere(ClassID+"",CurriculumScheduleID+"");
            }else{
                return null;
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            loadingDialog.dismiss();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            loadingDialog.dismiss();
            // Replaces the list that filterData reads; a null result is replaced by an empty
            // list below.
            students=(ArrayList<StdStudentsVirtual>)result;
            // A non-null result is either empty, which shows the empty tip, or sorted and shown.
            if(students!=null){
                if(students.size()==0) {
                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_empty));
                }else{
                    text.setVisibility(View.GONE);
                    // Sorted in place before it is handed to the adapter, so the list and later
                    // filters start in spelling order.
                    Collections.sort(students, new StudentNameSpellComparator());
                    adapter.setNewData(students);
                }

            }else{
                // filterData loops over students, and the side-bar listener calls students.size()
                // without a null check. For that reason a failed load must still leave a list
                // behind.
                students=new ArrayList<>();
                text.setVisibility(View.VISIBLE);
                text.setText(getResources().getString(R.string.data_error));
            }

            // Cleared after the list and the tip have been updated.
            isLoading=false;
        }

    }
    //endregion
}
