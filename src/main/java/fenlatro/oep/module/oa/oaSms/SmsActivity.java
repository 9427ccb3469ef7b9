/*
 * Shows the SMS home menu with three rows: write, drafts and outbox. Each row is built from
 * parallel title and icon arrays and opens another screen when tapped. Each target gets a
 * "ClassName" extra: null for the editor, and a different string for each of the two list views of
 * SmsSendingActivity.
 */
package fenlatro.oep.module.oa.oaSms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.adapter.PlainItemAdapter;
import fenlatro.oep.module.base.BaseActivity;

public class SmsActivity extends BaseActivity {
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    /**
     * Parallel to lsImg by index; the loop runs over lsSubject's length, so lsImg needs at least
     * as many entries.
     */
    private String[] lsSubject = {"写短信", "草稿箱", "发件箱"};
    private int[] lsImg = {R.drawable.ic_mail_inbox, R.drawable.ic_mail_draft, R.drawable.ic_outgoing_letter};
    private Context mContext;

    /**
     * One menu row's data: a title and a drawable resource id, read by PlainItemAdapter.
     */
    public class Bean {
        int img;
        String subject;
        public String getSubject() {
            return subject;
        }
        public void setSubject(String subject) {
            this.subject = subject;
        }
        public int getImg() {
            return img;
        }
        public void setImg(int img) {
            this.img = img;
        }
    }

    private ArrayList<Bean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);
        x.view().inject(this);
        tv_title.setText("短信管理");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);//设置返回键可用
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        mContext = this;
        // Rows are added in array order, so list position equals the array index used in the click
        // switch.
        for (int i = 0; i < lsSubject.length; i++) {
            Bean bean = new Bean();
            bean.setSubject(lsSubject[i]);
            bean.setImg(lsImg[i]);
            list.add(bean);
        }
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(SmsActivity.this);
        //绑定布局
        PlainItemAdapter itemAdapter = new PlainItemAdapter(SmsActivity.this, list);
        mRecyclerView.setAdapter(itemAdapter);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 1 and 2 open the same screen and differ only in the string passed as
                // "ClassName".
                switch (position) {
                    case 0:
                        IntentView(EditSmsActivity.class,null);
                        break;
                    case 1:
                        IntentView(SmsSendingActivity.class,"SmsActivity_Status(-1)");
                        break;
                    case 2:
                        IntentView(SmsSendingActivity.class,"SmsActivity_Status(3)");
                        break;
                }
            }
        });
    }
    String smsActivity;
    /**
     * Always puts a bundle holding "ClassName", even when className is null; EditSmsActivity
     * relies on that bundle being present.
     */
    private void IntentView(Class cls ,String className) {
        Intent mIntent = new Intent(mContext, cls);
        // 存放数据
        Bundle mBundle = new Bundle();
        this.smsActivity = className;
        mBundle.putString("ClassName", smsActivity);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }
}
