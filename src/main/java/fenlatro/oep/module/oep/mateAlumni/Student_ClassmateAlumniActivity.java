/*
 * Lists the signed-in student's own classmates and alumni, with a letter side bar and a search
 * box. onCreate takes the student id from the user settings saved in shared preferences, queues a
 * TaskClassmate and then builds the views. The task's result replaces the shared students list,
 * which is sorted and handed to the adapter. Once the list holds entries, filterData searches it
 * on every keystroke. A null result leaves students null and sets no tip, so the side-bar and
 * search listeners check for null first.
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
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Student_ClassmateAlumniAdapter;
import fenlatro.oep.bll.StdStudentsBLL;
import fenlatro.oep.component.ClearEditText;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.view.SideBar;
import fenlatro.oep.view.dialog.LoadingDialog;

public class Student_ClassmateAlumniActivity extends BaseActivity {
    private RecyclerView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private Student_ClassmateAlumniAdapter adapter;
    @ViewInject(R.id.text)
    private TextView text;
    /**
     * Shared by the adapter, the side bar and filterData; it is null after a load that returned
     * null.
     */
    private ArrayList<StdStudentsVirtual> students=new ArrayList<>();
    private boolean isLoading=false;
    private LoadingDialog loadingDialog;
    private TaskClassmate taskClassmate;
    /**
     * Student whose classmates are fetched; 0 when the saved settings hold no student id.
     */
    private int StudentID;
    private ClearEditText mClearEditText;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    private int stuid;

    //region Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_activity_classmatealumni);
        x.view().inject(this);

        loadingDialog=new LoadingDialog(this,getResources().getString(R.string.loading));

        tv_title.setText(R.string.main_classmates);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);// 左上角可点击
        actionBar.setDisplayHomeAsUpEnabled(true);// 是否启用左上角可点击，并显示图标
        actionBar.setTitle(null);


        //region 获取学生ID
        UserSettingInfo<StudentDetailsVirtual> userSettingInfo=(UserSettingInfo<StudentDetailsVirtual>)SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>(){}.getType());
        // Any missing link in the chain, from the settings down to the SysID, falls back to
        // StudentID 0.
        if(userSettingInfo!=null&&userSettingInfo.getUserInfo()!=null&&userSettingInfo.getUserInfo().getStdStudents()!=null&&userSettingInfo.getUserInfo().getStdStudents().getSysID()!=null){
            this.StudentID=userSettingInfo.getUserInfo().getStdStudents().getSysID();
        }else{
            this.StudentID=0;
        }
        //endregion

        if((!isLoading&&taskClassmate==null)||taskClassmate.getStatus()== CustomAsyncTask.Status.FINISHED){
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
                if(students!=null&&students.size()>0){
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

        adapter.setOnItemClickListener((adapter1, view, position) -> {
        });
        mClearEditText = (ClearEditText) findViewById(R.id.filter_edit);
        mClearEditText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filtering starts only after a non-empty list has loaded, so until then typing
                // leaves the list unchanged. The check also keeps filterData from looping over a
                // null students.
                if(adapter!=null&&students!=null&&students.size()>0){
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
     * Uses the same matching as the schedule screen: empty text restores the full list; otherwise
     * a student matches on a name containing the text or a spelling starting with it,
     * case-sensitive. For example, "L" keeps the spelling "LIMING" but not "WANGLI".
     */
    private void filterData(String filterStr) {

        List<StdStudentsVirtual> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // Uses the full list itself, so the sort below reorders students in place.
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
        Collections.sort(filterDateList, new StudentNameSpellComparator());
        this.adapter.setNewData(filterDateList);

    }


    /**
     * Gives the same order as the other screens: "@" first, "#" last, nulls before other
     * spellings, then String.compareTo. Its first test returns 0 only for two "@" or two "#"
     * spellings. Other equal spellings still get 0, from the identity test for two nulls or from
     * compareTo for equal strings.
     */
    private static class StudentNameSpellComparator implements Comparator<StdStudentsVirtual>
    {
        public int compare(StdStudentsVirtual o1, StdStudentsVirtual o2) {
            if(("@".equals(o1.getStudentNameSpell())||"#".equals(o1.getStudentNameSpell()))&&o1.getStudentNameSpell().equals(o2.getStudentNameSpell()))
            {
                return 0;
            }else if("@".equals(o1.getStudentNameSpell())||"#".equals(o2.getStudentNameSpell()))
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
                // The student id is sent as text, so a missing stored student becomes "0".
                return stdStudentsBLL.GetStudentClassmateAlumniAllListWhere(StudentID+"");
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
            // A null result, such as from the no-network branch, is stored as it is, and on that
            // path no error tip is set.
            students=(ArrayList<StdStudentsVirtual>)result;
            if(students!=null){
                if(students.size()==0) {
                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_empty));
                    // Queues another TaskClassmate through AddTask; unlike onCreate, no
                    // ExecutePendingTask call follows it here.
                    AddTask(new TaskClassmate());
                }else{
                    text.setVisibility(View.GONE);
                    // Sorted in place before it is handed to the adapter, so the rows and later
                    // filters use spelling order.
                    Collections.sort(students, new StudentNameSpellComparator());
                    adapter.setNewData(students);
                }

            }
            // Cleared whether the result was null, empty or filled.
            isLoading=false;
        }

    }
    //endregion
}
