/*
 * Shows the classmates and alumni of one class in a list indexed by letter. newInstance stores the
 * class id in the fragment arguments, and onCreateView reads it back. onCreateView then queues a
 * TaskClassmate to fetch the list and builds the side bar, RecyclerView and adapter. When the task
 * finishes, it replaces the shared students list, sorts it with StudentNameSpellComparator and
 * hands it to the adapter, or it shows an empty or error tip instead. Touching a side-bar letter
 * scrolls to that letter's first entry, and tapping a row opens that student's detail page.
 */
package fenlatro.oep.module.oep.mateAlumni;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Student_ClassmateAlumniAdapter;
import fenlatro.oep.bll.StdStudentsBLL;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.info.StudentInfoActivity;
import fenlatro.oep.view.SideBar;
import fenlatro.oep.view.dialog.LoadingDialog;

/**
 * 校友列表。
 */
public class ClassmateAlumniFragment  extends BaseFragment {
    @ViewInject(R.id.listView)
    private RecyclerView sortListView;
    @ViewInject(R.id.sidrbar)
    private SideBar sideBar;
    @ViewInject(R.id.dialog)
    private TextView dialog;
    private Student_ClassmateAlumniAdapter adapter;
    private View view;
    /**
     * Starts empty so that initViews can build the adapter before any data arrives. onPostExecute
     * replaces it with the fetched list, which may be null, so the side-bar listener checks for
     * null before reading it.
     */
    private ArrayList<StdStudentsVirtual> students=new ArrayList<>();
    /**
     * Set when a load starts and cleared at the end of onPostExecute; together with taskClassmate
     * it decides whether getClassmateAlumni may start another load.
     */
    private boolean isLoading=false;
    private LoadingDialog loadingDialog;
    private TaskClassmate taskClassmate;
    /**
     * Class whose list is fetched, read from the "ClassID" argument; 0 until onCreateView runs.
     */
    private int ClassID=0;
    @ViewInject(R.id.text)
    private TextView tvTip;
    /**
     * Puts the class id in the arguments bundle rather than a field, so Android hands it back when
     * it recreates the fragment; onCreateView reads it under the same "ClassID" key.
     */
    public static Fragment newInstance(int ClassID){
        ClassmateAlumniFragment fragment=new ClassmateAlumniFragment();
        Bundle b=new Bundle();
        b.putInt("ClassID",ClassID);
        fragment.setArguments(b);
        return  fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view=inflater.inflate(R.layout.content_traching_plan_student,container,false);
        x.view().inject(this, view);

        loadingDialog=new LoadingDialog(getActivity(),getResources().getString(R.string.loading));
        // Relies on the arguments set by newInstance; a fragment created any other way has no
        // arguments, and this call fails.
        ClassID=getArguments().getInt("ClassID");
        // The load is queued before initViews creates the adapter that onPostExecute later fills
        // with the results.
        this.getClassmateAlumni();
        this.initViews();

        return view;
    }

    private void getClassmateAlumni(){
        // Starts a load only when none has been started yet or the last one has finished. On the
        // first call isLoading is false and taskClassmate is null, so the left side is true and
        // getStatus is not reached.
        if((!isLoading&&taskClassmate==null)||taskClassmate.getStatus()== CustomAsyncTask.Status.FINISHED){
            loadingDialog.show();
            // Touching outside must not close the dialog, because in this class only onPostExecute
            // dismisses it.
            loadingDialog.setCanceledOnTouchOutside(false);
            isLoading=true;
            taskClassmate=new TaskClassmate();
            this.AddTask(taskClassmate);
            this.ExecutePendingTask();
        }
    }

    private void initViews() {
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                if(students!=null&&students.size()>0&&adapter!=null){
                    // getStandingInitialChar turns the touched letter into the adapter's section
                    // key, and getPositionForSection finds the first row under it. A result of -1
                    // means no student falls under that letter, so the list does not move.
                    int position = adapter.getPositionForSection(adapter.getStandingInitialChar(s));
                    if (position != -1){
                        sortListView.smoothScrollToPosition(position);
                    }
                }

            }
        });
        // The adapter is built on the empty students list; fetched data later reaches it through
        // setNewData.
        adapter=new Student_ClassmateAlumniAdapter(students);
        sortListView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContext);
        sortListView.setLayoutManager(linearLayoutManager);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            StdStudentsVirtual item = (StdStudentsVirtual) adapter.getItem(position);
            // Rows without a SysID have no detail page to open, so the tap is ignored.
            if(item!=null&&item.getSysID()!=null){
                StudentInfoActivity.startAty(getActivity(),item.getSysID());
            }

        });
    }

    /**
     * Orders students by name spelling: "@" before everything, "#" after everything, a null
     * spelling before any other spelling, and the rest by String.compareTo. For example, "@"
     * against "WANG" gives -1, "#" against "AN" gives 1, and "LI" against "WANG" is negative
     * because 'L' comes before 'W'.
     */
    private static class StudentNameSpellComparator implements Comparator<StdStudentsVirtual>
    {
        public int compare(StdStudentsVirtual o1, StdStudentsVirtual o2) {
            if(o1.getStudentNameSpell()!=null&&o1.getStudentNameSpell().equals(o2.getStudentNameSpell()))
            {
                return 0;
            }else if("@".equals(o1.getStudentNameSpell())||"#".equals(o2.getStudentNameSpell()))
            {
                return -1;
            }else if("#".equals(o1.getStudentNameSpell())||"@".equals(o2.getStudentNameSpell())){
                return 1;
            }else{
                // Reached only when neither spelling is "@" or "#"; the identity test returns 0
                // for two nulls before the null checks below run.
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

    private class TaskClassmate extends CustomAsyncTask{

        @Override
        protected Object doInBackground(Object... params) {
            StdStudentsBLL stdStudentsBLL=new StdStudentsBLL();
            if(IsNetWorkConnected()){
                // The class id is sent to the query as text, so 12 becomes "12".
                return stdStudentsBLL.GetClassmateAlumniAllListWhere(ClassID+"");
            }else{
                // With no network the task returns null, which onPostExecute shows as the data
                // error tip.
                return null;
            }

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            loadingDialog.dismiss();
            // The result replaces the shared list; a null from the no-network branch is stored as
            // it is.
            students=(ArrayList<StdStudentsVirtual>)result;
            if(students!=null){
                // An empty result only shows the empty tip; setNewData is not called on this path.
                if(students.size()==0) {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText(getResources().getString(R.string.data_empty));
                }else{
                    tvTip.setVisibility(View.GONE);
                    // Sorted in place before the adapter receives it, so rows appear in spelling
                    // order.
                    Collections.sort(students, new StudentNameSpellComparator());
                    adapter.setNewData(students);
                }
            }else{
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText(getResources().getString(R.string.data_error));
            }

            // Cleared last, so that a later getClassmateAlumni call may start a new load.
            isLoading=false;
        }


    }

}
