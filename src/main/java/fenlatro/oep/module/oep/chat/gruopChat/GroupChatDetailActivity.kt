/*
 * Shows the group detail screen with a toolbar and two clickable rows, each opening another
 * screen: the member row opens GroupChatMemberActivity and the attachments row opens
 * GroupChatAttachmentActivity.
 */
package fenlatro.oep.module.oep.chat.gruopChat

import android.os.Bundle
import android.support.v7.widget.LinearLayoutCompat
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import fenlatro.oep.R
import fenlatro.oep.module.base.BaseActivity

class GroupChatDetailActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_chat_detail)
        initView()

    }

    private fun initView() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The action bar title is cleared so that only the layout's tv_title text shows.
        supportActionBar?.title = null
        findViewById<TextView>(R.id.tv_title).text = "群详情"

        // Both rows share this activity as their listener, and onClick tells them apart by view
        // id.
        findViewById<RelativeLayout>(R.id.rlGroupMember).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.llAttachments).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        // A null view or any other id falls through without starting anything.
        when (v?.id) {
            R.id.rlGroupMember -> startActivity(GroupChatMemberActivity::class.java)
            R.id.llAttachments -> startActivity(GroupChatAttachmentActivity::class.java)
        }

    }
}
