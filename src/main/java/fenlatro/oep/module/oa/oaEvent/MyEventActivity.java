/*
 * Shows a screen with a titled toolbar and a vertical list of events. onCreate inflates the layout
 * and lets xUtils fill the annotated view fields. It then sets the title and up navigation, fills
 * the list with six default-constructed OACase_MM_FileCirculation items, and binds them through an
 * EventAdapter using a linear layout manager.
 */
package fenlatro.oep.module.oa.oaEvent;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.adapter.EventAdapter;
import fenlatro.oep.entity.OACase_MM_FileCirculation;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;

public class MyEventActivity extends BaseActivity {

    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    private EventAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter, so later changes to it are changes to the
     * adapter's data.
     */
    ArrayList<OACase_MM_FileCirculation> list = new ArrayList<OACase_MM_FileCirculation>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_my_event);
        // Injection must come after setContentView, because the annotated ids are looked up in the
        // inflated layout. Otherwise the title line below would reach a null field.
        x.view().inject(this);

        tv_title.setText("我的事务");
        //toolbar导航栏
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true); // 设置返回键可用
        ab.setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is cleared, so only the tv_title text shows in the toolbar.
        ab.setTitle(null);

        // Six blank entries are added, so the list shows six rows built from default-constructed
        // objects.
        for (int i = 0; i < 6; i++) {
            OACase_MM_FileCirculation file = new OACase_MM_FileCirculation();
            list.add(file);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mAdapter = new EventAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
    }
}
