/*
 * Shows a fixed set of subject labels as a two-column grid. onCreate inflates the layout and
 * injects the view fields, then builds one Function per entry of the string array and hands that
 * list to a ReadinghistoryAdapter.
 */
package fenlatro.oep.module.cmm.cmmDocument;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.adapter.ReadinghistoryAdapter;
import fenlatro.oep.entity.Function;
import fenlatro.oep.module.base.BaseActivity;

public class DocumentListActivity extends BaseActivity {
    @ViewInject(R.id.recycleractiytyss)
    private RecyclerView recycleractiytyss;
    /**
     * Repeated labels are kept as separate entries, and each element becomes one grid cell, so
     * these eight entries fill four rows of two.
     */
    private String[] initFunctions = new String[]{"信息技术", "计算机应用", "信息技术", "计算机应用", "信息技术", "计算机应用", "信息技术", "计算机应用"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum);
        x.view().inject(this);//必须写在setcontentview之后
        // Needs recycleractiytyss to be injected already, so it has to run after the inject call
        // or the field would still be null.
        initFunctionss();

    }

    private void initFunctionss() {
        ArrayList<Function> subjectList = new ArrayList<>();
        for (String function : initFunctions) {
            Function subjectModel = new Function();
            subjectModel.setSubject(function);
            subjectList.add(subjectModel);
        }

        // A span count of 2 lays the items out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recycleractiytyss.setLayoutManager(gridLayoutManager);
        ReadinghistoryAdapter subjectAdapter = new ReadinghistoryAdapter(subjectList);
        recycleractiytyss.setAdapter(subjectAdapter);
    }
}
