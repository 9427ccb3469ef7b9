/*
 * Shows one chapter's notes for the current user in a RecyclerView and reopens them for editing.
 * onCreateView builds the list, the empty view and the error view, and reads the chapter from the
 * arguments set by newInstance. getData then shows a loading view and runs TaskChapterNotes, whose
 * onPostExecute puts in the list, the no-data view or the error view. Tapping a note starts
 * EditNoteActivity, and its result codes 1, 2 or 3 trigger getData again so the list matches the
 * edit or deletion.
 */
package fenlatro.oep.module.oep.chapter.chapterNote;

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
import fenlatro.oep.adapter.ChapterNoteAdapter;
import fenlatro.oep.bll.EduChapterNotesBLL;
import fenlatro.oep.entity.EduChapterBasicInfoVirtual;
import fenlatro.oep.entity.EduChapterNotesVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 类描述：章节笔记界面
 */
public class ChapterNoteFragment extends BaseFragment {
    private static String TAG = ChapterNoteFragment.class.getSimpleName();
    private View view;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    private EduChapterBasicInfoVirtual Chapter;
    /**
     * Starts at 0 and is set from PreferencesUtils in onCreateView; the background query uses
     * whatever value it holds when the task runs.
     */
    private int UserID = 0;
    private TaskChapterNotes taskChapterNotes;
    private ChapterNoteAdapter mAdapter;
    private View errorView, notDataView;

    /**
     * The chapter goes into the arguments bundle under the same key onCreateView reads back, so it
     * is kept with the fragment's arguments when the framework re-creates the fragment.
     */
    public static Fragment newInstance(EduChapterBasicInfoVirtual Chapter) {
        ChapterNoteFragment fragment = new ChapterNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EduChapterBasicInfoVirtual", Chapter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a second call returns that same view without
        // injecting views again, re-reading the user or reloading data.
        if (view != null) {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(fenlatro.oep.R.layout.layout_recyclerview, container, false);
        x.view().inject(this, view);
        UserID = PreferencesUtils.getUserID();

        // Both placeholder views are inflated against the RecyclerView's parent only to get layout
        // parameters, with attach set to false. The adapter shows them when it has no data, and
        // tapping either one retries the load.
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

        mAdapter = new ChapterNoteAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Chapter is read when the item is clicked, after the arguments below have been applied.
        // Request code 2 is never checked later, because onActivityResult looks only at the result
        // code.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                EduChapterNotesVirtual chapterNote = (EduChapterNotesVirtual) baseQuickAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), EditNoteActivity.class);
                Bundle b = new Bundle();
                b.putInt("ChapterID", Chapter.getSysID());
                b.putSerializable("ChapterNote", chapterNote);
                intent.putExtras(b);
                startActivityForResult(intent, 2);
            }
        });

        // Chapter is resolved after the adapter is wired. Without it no query can be built, so the
        // error view is shown instead of starting a load.
        if (getArguments() != null) {
            Chapter = (EduChapterBasicInfoVirtual) getArguments().getSerializable("EduChapterBasicInfoVirtual");
        }
        if (Chapter != null) {
            getData();
        } else
            mAdapter.setEmptyView(errorView);
        return view;
    }


    private void getData() {
        // The loading view is set on every call, even while a task is still running; that running
        // task's onPostExecute later replaces it.
        mAdapter.setEmptyView(fenlatro.oep.R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());

        // Only one load runs at a time. A new TaskChapterNotes is queued only if none exists or
        // the last one has finished, since a finished CustomAsyncTask instance is not reused.
        if (taskChapterNotes == null || taskChapterNotes.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskChapterNotes = new TaskChapterNotes();
            this.AddTask(taskChapterNotes);
            this.ExecutePendingTask();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditNoteActivity sets 1 after a delete, 2 after saving an edit and 3 after saving a new
        // note. Any other result, such as RESULT_CANCELED (0) from a back press, leaves the list
        // unchanged.
        if (resultCode == 1 || resultCode == 2 || resultCode == 3) {
            getData();
        }
    }

    private class TaskChapterNotes extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            EduChapterNotesBLL bll = new EduChapterNotesBLL();
            HashMap<String, Object> whereValue = new HashMap<>();
            whereValue.put("ChapterID", Chapter.getSysID());
            whereValue.put("UserID", UserID);
            return bll.GetUserChapterNotesAllListWhere(whereValue);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // A null result means the query failed and shows the error view, which can be tapped
            // to retry; an empty list shows the no-data view, which also retries. Clearing the
            // data first with setNewData(null) lets the adapter show the empty view instead of
            // stale rows.
            ArrayList<EduChapterNotesVirtual> lstData = (ArrayList<EduChapterNotesVirtual>) o;
            if (lstData == null) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(errorView);
            } else if (lstData.size() == 0) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(notDataView);
            } else {
                mAdapter.setNewData(lstData);
            }
        }
    }

}
