/*
 * Shows the exams the signed-in teacher invigilates in the current school term, grouped by start
 * time and ordered by progress. getList runs a background task that checks the network, the
 * current school-year month and the arrangement-display flag, records the server time in
 * mServerTime, and fetches the teacher's exam rooms. On the UI thread createList groups the rooms
 * into one parent per start time. sortDataList then orders those parents into not-started, started
 * and finished blocks using mServerTime and the adapter's time checks, and the result is shown
 * fully expanded. Tapping a room row opens its detail screen.
 */
package fenlatro.oep.module.oep.exam.examArrangement;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.ExamArrangementAdapter;
import fenlatro.oep.bll.EduExamManageBLL;
import fenlatro.oep.bll.EduExamsArrangementBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduExamManageVirtual;
import fenlatro.oep.entity.EduExamRoomVirtual;
import fenlatro.oep.entity.EntityBase;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.ExpParent.ExpParent;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * Use the {@link MyInvigilateExamFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyInvigilateExamFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    private static final String ARG_PARAM1 = "param1";

    /**
     * Both view fields are filled by the xUtils injection in initView and are null before that
     * call.
     */
    @ViewInject(R.id.recList) private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.R.id.swipeRefresh) private SwipeRefreshLayout mSwipeRefreshLayout;
    private ExamArrangementAdapter mAdapter = null;

    private String mParam1;

    /**
     * Handle of the most recent load task; getList checks its status so that only one load runs at
     * a time.
     */
    private CustomAsyncTask taskGetList = null;

    private EduExamsArrangementBLL examsArrangementBLL = new EduExamsArrangementBLL();

    private View notDataView;
    private int teacherID;
    /**
     * The background task writes this value, and onPostExecute and sortDataList read it
     * afterwards; it is also given to the adapter, so sorting and display judge each exam against
     * the same clock.
     */
    private Date mServerTime = null;

    /**
     * Orders parents by their entity's start time with the later one first, since it returns 1
     * when lhs starts before rhs and -1 otherwise. Example: starts at 9:00 and 14:00 sort as
     * 14:00, 9:00. It is used for the finished block, so the most recent finished exams come
     * first.
     */
    private Comparator<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>> comparatorBefore = new Comparator<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>>() {
        @Override
        public int compare(ExpParent<EduExamRoomVirtual, EduExamRoomVirtual> lhs, ExpParent<EduExamRoomVirtual, EduExamRoomVirtual> rhs) {
            int flag = -1;
            if (lhs.getEntity().getExamStartTime().before(rhs.getEntity().getExamStartTime())) {
                flag = 1;
            }
            return flag;
        }
    };

    /**
     * Orders parents by start time with the earlier one first, since it returns 1 when lhs starts
     * after rhs and -1 otherwise. It is used for the not-started and started blocks, so the
     * earliest start is at the top of each.
     */
    private Comparator<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>> comparatorAfter = new Comparator<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>>() {
        @Override
        public int compare(ExpParent<EduExamRoomVirtual, EduExamRoomVirtual> lhs, ExpParent<EduExamRoomVirtual, EduExamRoomVirtual> rhs) {
            int flag = -1;
            if (lhs.getEntity().getExamStartTime().after(rhs.getEntity().getExamStartTime())) {
                flag = 1;
            }
            return flag;
        }
    };

    public MyInvigilateExamFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment MyInvigilateExamFragment.
     */
    public static MyInvigilateExamFragment newInstance(String param1) {
        MyInvigilateExamFragment fragment = new MyInvigilateExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflate the layout for this fragment
        View view = inflater.inflate(fenlatro.oep.R.layout.fragment_my_invigilate_exam, container, false);
        initView(view);
        // Starts the first load as soon as the views exist; initView has to run first because
        // onRefresh and the task's callback use the swipe layout and the adapter.
        onRefresh();
        return view;
    }

    private void initView(View v){
        x.view().inject(this, v);
        LayoutInflater inflater = getLayoutInflater();
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup)mRecyclerView.getParent(), false);
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new ExamArrangementAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        getList();
    }

    private void getList(){
        // Only one load runs at a time: a refresh that arrives before the previous task has
        // FINISHED is dropped, and that task's onPostExecute still clears the spinner.
        if (taskGetList == null || taskGetList.getStatus() == CustomAsyncTask.Status.FINISHED){
            taskGetList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    SchoolYearMonthInfo monthInfo = new StdSystemBLL().GetSchoolYearMonth();
                    if(IsNetWorkConnected() && monthInfo != null && monthInfo.getCurrent() != null){
                        SchoolYearMonthItemInfo itemInfo = monthInfo.getCurrent();
                        EduExamManageBLL manageBLL = new EduExamManageBLL();
                        EduExamManageVirtual examManageVirtual = manageBLL.GetExamManageDetail(itemInfo.getSchoolDateTime());
                        if (examManageVirtual != null &&
                                examManageVirtual.getArrangementDisplayAvailable() != null &&
                                examManageVirtual.getArrangementDisplayAvailable() == true){
                            // 获取监考考试安排
                            mServerTime = new StdSystemBLL().GetServerTime();
                            return examsArrangementBLL.GetTeacherExamArrangementAllListWhere(
                                    getTeacherID(),
                                    null, CommonHelper.date2Str(itemInfo.getSchoolDateTime()));
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    ArrayList<EduExamRoomVirtual> arrangemRoom = (ArrayList<EduExamRoomVirtual>) result;
                    // Grouping comes before sorting because sortDataList orders time-group
                    // parents, not single rooms.
                    List<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>> expParentArrayList = createList(arrangemRoom);
                    List<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>> datas = sortDataList(expParentArrayList);
                    // sortDataList returns null for a null or empty list, so a failed gate, a null
                    // result and zero rooms all end in the else branch.
                    if (datas != null && datas.size() > 0) {
                        mAdapter.getData().clear();
                        // The server time is given to the adapter before the rows, so the rows are
                        // drawn against the same time that was used for sorting.
                        mAdapter.setServerTime(mServerTime);
                        mAdapter.addData(datas);
                        // Expands every time group, so its room rows show under the header at
                        // once.
                        mAdapter.expandAll();
                    }else {
                        // Old rows are cleared and the adapter is notified, so the previous list
                        // does not stay visible behind the empty view.
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(notDataView);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };
            AddTask(taskGetList);
            ExecutePendingTask();
        }
    }

    /**
     * Splits parents into three blocks with the adapter's checks against mServerTime and joins
     * them in order: neither started nor finished (earliest start first), started (earliest
     * first), finished (latest first). Example: if the 9:30 exam counts as started, the 8:00 one
     * as finished and the 14:00 one as neither, the output is 14:00, 9:30, 8:00. Parents without
     * an entity are dropped, and the method returns null for null or empty input.
     */
    private List<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>> sortDataList(List<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>> data){
        List<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>> list = new ArrayList<>();
        if(data != null && data.size() != 0) {
            List<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>> beforeList = new ArrayList<>();
            List<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>> afterList = new ArrayList<>();
            List<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>> processList = new ArrayList<>();
            for(ExpParent<EduExamRoomVirtual, EduExamRoomVirtual> item : data) {
                if(item.getEntity() != null){
                    EduExamRoomVirtual room = item.getEntity();
                    Date start = room.getExamStartTime();
                    Date end = room.getExamEndTime();
                    // isStart is tested before isFinished, so an exam that passes both checks goes
                    // to the started block.
                    if (mAdapter.isStart(start, end, mServerTime)){
                        processList.add(item);
                    }else if (mAdapter.isFinished(end, mServerTime)){
                        afterList.add(item);
                    }else {
                        beforeList.add(item);
                    }
                }
            }
            if (beforeList.size() > 0){
                Collections.sort(beforeList, comparatorAfter);
                list.addAll(beforeList);
            }
            if (processList.size() > 0){
                Collections.sort(processList, comparatorAfter);
                list.addAll(processList);
            }
            if (afterList.size() > 0){
                Collections.sort(afterList, comparatorBefore);
                list.addAll(afterList);
            }
            return list;
        }else {
            return null;
        }
    }

    /**
     * Groups rooms by their exact exam start time in a HashMap and turns each group into one
     * parent of the adapter's time-group type, with the rooms as its children. Example: rooms A
     * and B at 9:00 and C at 14:00 give two parents, 9:00 with A and B, and 14:00 with C. Rooms
     * without a start time are skipped, and the HashMap gives no order, which sortDataList
     * supplies afterwards.
     */
    private List<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>> createList(ArrayList<EduExamRoomVirtual> exams) {
        List<ExpParent<EduExamRoomVirtual, EduExamRoomVirtual>> roomList = new ArrayList<>();
        if(exams != null && exams.size() > 0) {
            final Map<Date, ArrayList<EduExamRoomVirtual>> map = new HashMap<>();
            for(final EduExamRoomVirtual e : exams) {
                if(e.getExamStartTime() == null)
                    continue;
                // A repeated start time adds the room to the list already stored under that key;
                // the first room for a given time creates a one-element list.
                if(map.containsKey(e.getExamStartTime())) {
                    ArrayList<EduExamRoomVirtual> examVirtualList = map.get(e.getExamStartTime());
                    if(null == examVirtualList) {
                        examVirtualList = new ArrayList<>();
                    }
                    examVirtualList.add(e);
                    continue;
                }
                map.put(e.getExamStartTime(), new ArrayList<EduExamRoomVirtual>() {{
                    add(e);
                }});
            }
            if(map.size() > 0) {
                for (Map.Entry<Date, ArrayList<EduExamRoomVirtual>> entry : map.entrySet()) {
                    ArrayList<EduExamRoomVirtual> examRoomVirtualArrayList = entry.getValue();
                    if (examRoomVirtualArrayList != null && examRoomVirtualArrayList.size() > 0) {
                        // 3: room item type, 2: time group type of the adapter
                        ArrayList list = ExpChild.createList(examRoomVirtualArrayList, 3);
                        // The first room of each group is passed to createParent along with the
                        // child rows; every room in the group shares the start time that served as
                        // the key.
                        EntityBase exam = examRoomVirtualArrayList.get(0);
                        ExpParent parent = ExpParent.createParent(exam, 2, list);
                        roomList.add(parent);
                    }
                }
            }
        }
        return roomList;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are either time-group parents or room children, and only children of the room type
        // (3) react to taps; a tap on a header does nothing here.
        MultiItemEntity entity = mAdapter.getItem(position);
        if (entity instanceof ExpChild){
            ExpChild child = (ExpChild)entity;
            if (child.getEntity() == null){
                return;
            }
            if (child.getItemType() == 3){
                EduExamRoomVirtual roomVirtual = (EduExamRoomVirtual)child.getEntity();
                if(roomVirtual.getSysID() != null){
                    // Opens the detail screen with the room entity and its SysID, and passes null
                    // as the last argument.
                    StudentExamArrangementDetailActivity.startAty(mActivity, roomVirtual, roomVirtual.getSysID(), null);
                }
            }
        }
    }

    /**
     * Reads the teacher ID from preferences on first use and caches it; a value of zero or less is
     * read again on every call.
     */
    private int getTeacherID(){
        if (teacherID <= 0){
            teacherID = PreferencesUtils.getTeacherID();
        }
        return  teacherID;
    }
}
