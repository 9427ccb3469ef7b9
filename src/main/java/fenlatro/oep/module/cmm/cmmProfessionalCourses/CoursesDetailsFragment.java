/*
 * Shows a course's chapters as an expandable list and opens the chapter screen for a tapped
 * chapter. The document ID and course fields arrive as fragment arguments; onCreateView reads them
 * and calls getData, which starts a background task that fetches the chapters for that document.
 * onPostExecute turns the flat list into groups: each chapter with parent ID 0 becomes a group,
 * and its sub-items are the chapters whose parent ID equals its SysID. A tapped group title or
 * child row is sent as JSON, with the course ID, code and name, to CoursesDetailsTabActivity. The
 * empty and error views retry the load when clicked.
 */
package fenlatro.oep.module.cmm.cmmProfessionalCourses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.adapter.CourseChapterAdapter;
import fenlatro.oep.bll.EduChapterBasicInfoBLL;
import fenlatro.oep.entity.EduChapterBasicInfoVirtual;
import fenlatro.oep.entity.ExpParent.ExpParentEduChapterBasic;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;

public class CoursesDetailsFragment extends BaseFragment {

    private static String TAG = "DocChapterFragment";
    /**
     * Stays 0 until the arguments are read, and it is the only value the chapter query receives.
     */
    private int mDocumentID = 0;
    private int mCourseID = 0;
    private String mCourseCode = "";
    private String mCourseName = "";

    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private CourseChapterAdapter mAdapter;
    private View notDataView;
    private View errorView;

    private View view;

    /**
     * Arguments are set only when sysID is non-null. Without them, onCreateView shows the error
     * view and never loads.
     */
    public static Fragment newInstance(Integer sysID, Integer courseID, String CourseCode, String CourseName) {
        CoursesDetailsFragment fragment = new CoursesDetailsFragment();
        if (sysID != null) {
            Bundle args = new Bundle();
            args.putInt("DocumentID", sysID);
            args.putInt("CourseID", courseID);
            args.putString("CourseCode", CourseCode);
            args.putString("CourseName", CourseName);
            fragment.setArguments(args);
        }
        return fragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a fragment that comes back reuses its existing
        // list and adapter instead of rebuilding and reloading.
        if (view != null) {
            return view;
        } else {
            super.onCreateView(inflater, container, savedInstanceState);
            view = inflater.inflate(fenlatro.oep.R.layout.layout_recyclerview, container, false);
            x.view().inject(this, view);
            // Both placeholder views retry the load on click, and getData ignores the click while
            // a load is still running.
            notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
            notDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getData();
                }
            });
            errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
            mAdapter = new CourseChapterAdapter(null);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Handles child clicks on a group row. The expand icon toggles the group's sub-items,
            // and the title opens the chapter screen for the group's own chapter. position indexes
            // the adapter's visible data, which includes expanded children.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    if (id == fenlatro.oep.R.id.img_Expand) {
                        if (((ExpParentEduChapterBasic) adapter.getData().get(position)).isExpanded())
                            adapter.collapse(position);
                        else
                            adapter.expand(position);
                    } else if (id == fenlatro.oep.R.id.tv) {
                        EduChapterBasicInfoVirtual eduChapterBasicInfoVirtual = ((ExpParentEduChapterBasic) adapter.getData().get(position)).getEduChapterBasicInfoVirtual();
                        Intent intent = new Intent(getActivity(), CoursesDetailsTabActivity.class);
                        Bundle bundle = new Bundle();
                        // The chapter travels as a JSON string built from a type token, and
                        // CoursesDetailsTabActivity parses it back with the same type.
                        bundle.putString("Chapter", JSONConvertor.ToJson(new JSONTypeToken<EduChapterBasicInfoVirtual>() {
                        }.getType(), eduChapterBasicInfoVirtual));
                        bundle.putInt("CourseID", mCourseID);
                        bundle.putString("CourseCode", mCourseCode);
                        bundle.putString("CourseName", mCourseName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Whole-row clicks open a chapter only when the row's view tag is 1. The item
                    // at that position is then cast to a plain chapter entity, which is the type
                    // of the sub-items added in onPostExecute.
                    if ((int) view.getTag() == 1) {
                        EduChapterBasicInfoVirtual eduChapterBasicInfoVirtual = (EduChapterBasicInfoVirtual) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), CoursesDetailsTabActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Chapter", JSONConvertor.ToJson(new JSONTypeToken<EduChapterBasicInfoVirtual>() {
                        }.getType(), eduChapterBasicInfoVirtual));
                        bundle.putInt("CourseID", mCourseID);
                        bundle.putString("CourseCode", mCourseCode);
                        bundle.putString("CourseName", mCourseName);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            // Without arguments no document ID is known, so the error view is shown instead of
            // starting a load.
            if (getArguments() != null) {
                mDocumentID = getArguments().getInt("DocumentID", 0);
                mCourseID = getArguments().getInt("CourseID", 0);
                mCourseCode = getArguments().getString("CourseCode");
                mCourseName = getArguments().getString("CourseName");
                getData();
            } else
                mAdapter.setEmptyView(errorView);
            return view;
        }
    }

    private TaskGetChapterBasicInfo taskGetChapterBasicInfo;

    private void getData() {
        // A new task is created only when none exists or the previous one has finished, so
        // repeated retries never run two loads at once.
        if (taskGetChapterBasicInfo == null || taskGetChapterBasicInfo.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetChapterBasicInfo = new TaskGetChapterBasicInfo();
            AddTask(taskGetChapterBasicInfo);
            ExecutePendingTask();
        }

    }

    /**
     * 课程目录
     */
    private class TaskGetChapterBasicInfo extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            EduChapterBasicInfoBLL _BLL = new EduChapterBasicInfoBLL();
            HashMap<String, Object> objHashMap = new HashMap<String, Object>();
            // Only the document ID goes into the query map; the course fields are used only when
            // navigating.
            objHashMap.put("DocumentID", mDocumentID);
            return _BLL.GetChapterBasicInfoAllListWhere(objHashMap);
        }

        @Override
        protected void onPostExecute(Object objData) {
            super.onPostExecute(objData);
            ArrayList<EduChapterBasicInfoVirtual> objArrayList = (ArrayList<EduChapterBasicInfoVirtual>) objData;
            // Null is treated as a failed request, and an empty list as a document with no
            // chapters.
            if (objArrayList == null) {
                mAdapter.setEmptyView(errorView);
            } else if (objArrayList.size() == 0) {
                mAdapter.setEmptyView(notDataView);
            } else {
                ArrayList<EduChapterBasicInfoVirtual> eduChapterBasicInfoVirtuals = new ArrayList<>();
                for (EduChapterBasicInfoVirtual eduChapterBasicInfoVirtual : objArrayList) {
                    // Top-level chapters are those with parent ID 0, kept in the order the server
                    // returned them.
                    if (eduChapterBasicInfoVirtual.getParentID() == 0)
                        eduChapterBasicInfoVirtuals.add(eduChapterBasicInfoVirtual);
                }
                ArrayList List = new ArrayList<>();
                for (EduChapterBasicInfoVirtual eduChapterBasicInfoVirtual : eduChapterBasicInfoVirtuals) {
                    ExpParentEduChapterBasic expParentEduChapterBasic = new ExpParentEduChapterBasic();
                    expParentEduChapterBasic.setEduChapterBasicInfoVirtual(eduChapterBasicInfoVirtual);
                    // Every chapter is scanned once for each top-level chapter, and only chapters
                    // whose parent is a top-level chapter are attached. For example, A (id 1,
                    // parent 0), B (id 2, parent 1) and C (id 3, parent 2) give one group A with
                    // child B, and C appears nowhere.
                    for (EduChapterBasicInfoVirtual eduChapterBasicInfoVirtual1 : objArrayList) {
                        if (eduChapterBasicInfoVirtual1.getParentID().equals(eduChapterBasicInfoVirtual.getSysID()))
                            expParentEduChapterBasic.addSubItem(eduChapterBasicInfoVirtual1);
                    }
                    List.add(expParentEduChapterBasic);
                }
                // If no chapter had parent ID 0, the empty view is set instead of any data.
                if (List.size() > 0)
                    mAdapter.setNewData(List);
                else
                    mAdapter.setEmptyView(notDataView);
            }
        }
    }
}
