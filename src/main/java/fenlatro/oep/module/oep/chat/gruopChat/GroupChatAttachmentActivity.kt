/*
 * Shows the group file list screen: it only sets the layout, enables the toolbar's up button and
 * replaces the cleared action bar title with the layout's own tv_title text.
 */
package fenlatro.oep.module.oep.chat.gruopChat

import android.os.Bundle
import android.widget.TextView

import fenlatro.oep.R
import fenlatro.oep.module.base.BaseActivity

class GroupChatAttachmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_chat_attachment)
        initView()
    }

    private fun initView() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = null
        findViewById<TextView>(R.id.tv_title).text = "群文件列表"
    }
}
