/*
 * Shows a list of document types, each row with its display name and a horizontal strip of that
 * type's latest documents. Each bind starts a background task that queries up to five open
 * documents of that type. The task then fills the row's nested RecyclerView with a
 * CmmProfessionalAdapter. The click listener passed to the constructor serves the nested lists.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.bll.EduDocumentCounterBLL;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdPickListVirtual;

public class DocumentTypePickAdapter extends BaseQuickAdapter<StdPickListVirtual, BaseViewHolder>{
    private OnItemClickListener listener;
    private Context context;

    /**
     * The listener is not registered on this adapter; it is only handed to each nested list.
     */
    public DocumentTypePickAdapter(ArrayList<StdPickListVirtual> listDate, Context context, OnItemClickListener listener) {
        super(R.layout.item_main_recyclerview, listDate);
        this.context=context;
        this.listener = listener;
    }
    @Override
    protected void convert(BaseViewHolder helper, StdPickListVirtual item) {
        // Each bind starts a new background query; fast scrolling can run several queries for one
        // recycled holder, and only the query from the latest bind sets the nested list.
        helper.setText(R.id.tv_name,item.getDisplayName());
        String takKeyItem=item.getKeyItem();
        RecyclerView recyclerView=helper.getView(R.id.rv_the_latest_course);
        // load the latest documents of this type into the nested list
        TaskTheLatestCourse task = new TaskTheLatestCourse(takKeyItem, recyclerView);
        // The tag holds the newest task for this view; onPostExecute checks it by identity.
        recyclerView.setTag(task);
        task.execute();
        // The "latest" header on the row reports clicks through the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.tv_theLatestCourse);
    }

    /**
     * Carries the type key and the target view from bind time, so the result goes to the view that
     * started the query.
     */
    private class TaskTheLatestCourse extends CustomAsyncTask{

        String takKeyItem;
        RecyclerView recyclerView;

        TaskTheLatestCourse(String takKeyItem, RecyclerView recyclerView) {
            this.takKeyItem = takKeyItem;
            this.recyclerView = recyclerView;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            Object eduDocument = null;
            EduDocumentCounterBLL eduDocumentCounterBLL = new EduDocumentCounterBLL();
            HashMap<String, Object> valuePairs = new HashMap<>();
            // Filters for documents with AllowOpenTo 1 of the given type. Page 1 with size 5 gives
            // at most the first five matches.
            valuePairs.put("AllowOpenTo",1);
            valuePairs.put("DocumentType",takKeyItem);
            PagingInfo pagingInfo = eduDocumentCounterBLL.GetDocumentCounterPageListWhere(valuePairs, 1, 5);
            if(pagingInfo!=null)
                eduDocument=pagingInfo.getContent();
            return eduDocument;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            if (recyclerView.getTag() != this)
                return;
            // The result is null when the query returned no paging info.
            ArrayList listDetailData = (ArrayList) result;
            // A new horizontal layout manager and adapter are made on each completed bind,
            // replacing the ones a recycled row had.
            LinearLayoutManager layoutManager=new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.HORIZONTAL,false);
            recyclerView.setLayoutManager(layoutManager);
            CmmProfessionalAdapter cmmProfessionalAdapter = new CmmProfessionalAdapter(listDetailData);
            recyclerView.setAdapter(cmmProfessionalAdapter);
            // A tap on a nested document goes to the same listener given to this adapter.
            cmmProfessionalAdapter.setOnItemClickListener(listener);
        }
    }
}
