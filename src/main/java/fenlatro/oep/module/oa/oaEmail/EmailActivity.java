/*
 * Shows the mail home screen as a list of three mailbox rows and a compose button. onCreate builds
 * one Bean per subject string with the icon at the same index and hands the list to
 * SimpleItemAdapter in a RecyclerView. A tapped row's position is mapped to TYPE_INBOX,
 * TYPE_OUTBOX or TYPE_DRAFTS and sent to EmailListActivity under KEY_LIST_TYPE. The floating
 * button opens EditEmailActivity to write a new email. EmailDetailActivity compares its own type
 * extra against the same constants.
 */
package fenlatro.oep.module.oa.oaEmail;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import fenlatro.oep.adapter.SimpleItemAdapter;
import fenlatro.oep.module.base.BaseActivity;

public class EmailActivity extends BaseActivity {
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;

    /**
     *以下是各模块的类型
     */
    private int[] lsSubject =new int[] {R.string.email_inbox,R.string.email_outbox,R.string.email_drafts};
    /**
     * The loop pairs image i with subject i, so this array needs at least as many entries as
     * lsSubject or building the rows throws ArrayIndexOutOfBoundsException.
     */
    private int[] lsImg =new int[] {R.drawable.ic_mail_inbox,R.drawable.ic_mail_draft,R.drawable.ic_outgoing_letter,R.drawable.ic_mail_delete,R.drawable.ic_mail_rubbish };
    private ArrayList<Bean> list = new ArrayList<>();

    /**
     * Extra key read by EmailListActivity; the value is one of the three int constants below,
     * which EmailDetailActivity also compares its "lsType" extra against.
     */
    public final static String KEY_LIST_TYPE = "list_type";
    public final static int TYPE_OUTBOX = 100;
    public final static int TYPE_INBOX = 101;
    public final static int TYPE_DRAFTS = 102;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        // Injection must run before any annotated field is touched; tv_title and toolbar are null
        // until then.
        x.view().inject(this);
        tv_title.setText("邮箱");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);// 设置是否有返回箭头
       actionBar.setDisplayHomeAsUpEnabled(true);
        // Clearing the default title leaves tv_title as the only visible heading.
        actionBar.setTitle(null);

        // Row order here fixes the position mapping in the click handler: row 0 inbox, 1 outbox, 2
        // drafts.
        for (int i=0;i<lsSubject.length;i++){
            Bean item = new Bean();
            item.setSubject(getString(lsSubject[i]));
            item.setImg(lsImg[i]);
            list.add(item);
        }
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        SimpleItemAdapter simpleItemAdapter = new SimpleItemAdapter(EmailActivity.this, list);
        mRecyclerView.setAdapter(simpleItemAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //***添加item row的点击事件***
        simpleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Inbox is the fallback for any position outside 0 to 2; for example, tapping
                // position 1 sends TYPE_OUTBOX, which is 100.
                int type=TYPE_INBOX;
                switch (position){
                    case 0:
                        type=TYPE_INBOX;
                        break;
                    case 1:
                        type=TYPE_OUTBOX;
                        break;
                    case 2:
                        type=TYPE_DRAFTS;
                        break;
                }
                Intent intent = new Intent(EmailActivity.this,EmailListActivity.class);
                intent.putExtra(KEY_LIST_TYPE,type);
                startActivity(intent);

            }
        });
        FloatingActionButton fab= (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditEmailActivity.startActivityForCreate(EmailActivity.this);
            }
        });
    }


    /**
     * Row model for SimpleItemAdapter: display text plus a drawable resource id.
     */
    public static class Bean {
        String subject;

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        int img;

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }
    }
}
