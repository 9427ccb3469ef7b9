/*
 * Shows a document's chapters as a two-level expandable list. newInstance packs the IDs into
 * arguments, and onCreateView inflates the layout once, adds empty and error placeholders that
 * retry on tap, then calls getData. getData starts TaskGetChapterBasicInfo when the document ID is
 * nonzero. The task fetches every chapter of the document and groups them: rows with ParentID 0
 * become parent rows, and each other row is attached under the parent whose SysID equals its
 * ParentID. Tapping a parent toggles it; tapping a child opens ChapterTabActivity with the chapter
 * as JSON plus the course fields.
 */
package fenlatro.oep.module.oep.document.chapterList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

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
import fenlatro.oep.module.oep.chapter.ChapterTabActivity;

public class DocChapterFragment extends BaseFragment  {
    private static String TAG = DocChapterFragment.class.getSimpleName();
    /**
     * Cached so that later onCreateView calls return the same layout instead of inflating and
     * fetching again.
     */
    private View view;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;

    private CourseChapterAdapter mAdapter;
    private View notDataView;
    private View errorView;

    /**
     * 0 means no document; getData then shows the no-data view instead of fetching.
     */
    private int mDocumentID =0;
    private int mCourseID=0;
    private String mCourseCode = "";
    private String mCourseName = "";

    private TaskGetChapterBasicInfo taskGetChapterBasicInfo=null;

    public DocChapterFragment() {
    }

    /**
     * A null documentID leaves the fragment without arguments, which onCreateView shows as the
     * error view. When documentID is non-null, mCourseID must also be non-null, because putInt
     * unboxes it.
     */
    public static Fragment newInstance(Integer documentID, Integer mCourseID, String mCourseCode, String mCourseName) {
        DocChapterFragment fragment = new DocChapterFragment();
        if (documentID != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("DocumentID", documentID);
            bundle.putInt("CourseID", mCourseID);
            bundle.putString("CourseCode", mCourseCode);
            bundle.putString("CourseName", mCourseName);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This early return skips all of the setup below, so the adapter, listeners and fetch are
        // only set up on first creation.
        if(view != null) {
            return view;
        } else {
            super.onCreateView(inflater,container,savedInstanceState);
            //第一次创建
            view = inflater.inflate(fenlatro.oep.R.layout.layout_recyclerview, container, false);
            x.view().inject(this, view);
        }

        // The placeholders are inflated against the list's parent for layout parameters but not
        // attached; the adapter shows them as its empty view.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Starts with no data; the task fills it through setNewData.
        mAdapter = new CourseChapterAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 对item点击的区分
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row view's tag is read as a row type: 0 is handled as a parent row and 1 as
                // a chapter row, and any other value does nothing.
                int viewType = (int)view.getTag();
                // 区分点击的是折叠列表还是普通列表
                switch (viewType){
                    case 0:
                        int pos = position;
                        // The position indexes the adapter's flat data, which includes expanded
                        // children, so the cast relies on the tag matching the row.
                        ExpParentEduChapterBasic chapterParent = (ExpParentEduChapterBasic) adapter.getData().get(pos);
                        if (chapterParent.isExpanded()) {
                            adapter.collapse(pos);
                        } else {
                            adapter.expand(pos);
                        }
                        break;
                    case 1:
                        EduChapterBasicInfoVirtual chapterBasicInfoVirtual= (EduChapterBasicInfoVirtual) adapter.getData().get(position);
                        Intent intent =new Intent(getActivity(), ChapterTabActivity.class);
                        Bundle bundle =new Bundle();
                        // The chapter is serialized to a JSON string under "Chapter" alongside the
                        // course fields.
                        bundle.putString("Chapter",JSONConvertor.ToJson(new JSONTypeToken<EduChapterBasicInfoVirtual>(){}.getType() ,chapterBasicInfoVirtual ));
                        bundle.putInt("CourseID", mCourseID);
                        bundle.putString("CourseCode", mCourseCode);
                        bundle.putString("CourseName", mCourseName);

                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });

        // Without arguments, the error view is shown and no fetch is made.
        if(getArguments() == null) {
            mAdapter.setEmptyView(errorView);
        }else {
            mDocumentID = getArguments().getInt("DocumentID", 0);
            mCourseID = getArguments().getInt("CourseID", 0);
            mCourseCode = getArguments().getString("CourseCode");
            mCourseName = getArguments().getString("CourseName");
            getData();
        }

        return view;

    }

    private void getData()
    {
        if(mDocumentID!=0)
        {
            if(taskGetChapterBasicInfo==null|| taskGetChapterBasicInfo.getStatus()== CustomAsyncTask.Status.FINISHED ) {
                taskGetChapterBasicInfo=new TaskGetChapterBasicInfo();
                AddTask(taskGetChapterBasicInfo);
                ExecutePendingTask();
            }
        }
        else
        {
            mAdapter.setEmptyView(notDataView);
        }
    }

    private class TaskGetChapterBasicInfo extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Unlike the activity's fetch, this one runs without a network check; the null or
            // empty result is handled in onPostExecute.
            EduChapterBasicInfoBLL chapterBasicInfoBLL=new EduChapterBasicInfoBLL();
            HashMap<String, Object> mapwhere=new HashMap<String, Object>();
            mapwhere.put("DocumentID", mDocumentID);
            return chapterBasicInfoBLL.GetChapterBasicInfoAllListWhere(mapwhere);
        }
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduChapterBasicInfoVirtual> chapterBasicInfosTmp=(ArrayList<EduChapterBasicInfoVirtual>)result;
            // Null is treated as a failed fetch (error view), and an empty list as no chapters
            // (no-data view).
            if(chapterBasicInfosTmp==null)
            {
                mAdapter.setEmptyView(errorView);
            }
            else if(chapterBasicInfosTmp.size()==0)
            {
                mAdapter.setEmptyView(notDataView);
            }
            else
            {
                // 获取所有父类标题
                ArrayList<EduChapterBasicInfoVirtual> chapterBasicInfoFather=new ArrayList<>();
                for (EduChapterBasicInfoVirtual eduChapterBasicInfoVirtual:chapterBasicInfosTmp)
                {
                    // ParentID 0 marks a top-level chapter.
                    if(eduChapterBasicInfoVirtual.getParentID()==0)
                        chapterBasicInfoFather.add(eduChapterBasicInfoVirtual);
                }
                ArrayList<ExpParentEduChapterBasic> expParentQuestionsList = new ArrayList<>();
                for (EduChapterBasicInfoVirtual eduChapterBasicInfo : chapterBasicInfoFather) {
                    ExpParentEduChapterBasic courseChapterExpBean = new ExpParentEduChapterBasic();
                    courseChapterExpBean.setEduChapterBasicInfoVirtual(eduChapterBasicInfo);
                    for (EduChapterBasicInfoVirtual eduChapter:chapterBasicInfosTmp){
                        // Example: chapters (SysID 5, parent 0), (6, parent 5), (7, parent 5), (9,
                        // parent 3) give one parent row for 5 with children 6 and 7; 9 is left out
                        // because no top-level chapter has SysID 3.
                        if(eduChapter.getParentID().equals(eduChapterBasicInfo.getSysID()))
                            courseChapterExpBean.addSubItem(eduChapter);
                    }
                    expParentQuestionsList.add(courseChapterExpBean);
                }
                // Zero groups only happens when chapters exist but none of them is top-level;
                // those chapters are then shown as the no-data view.
                if(expParentQuestionsList.size()>0)
                    mAdapter.setNewData(expParentQuestionsList);
                else
                    mAdapter.setEmptyView(notDataView);
            }
        }
    }
}
