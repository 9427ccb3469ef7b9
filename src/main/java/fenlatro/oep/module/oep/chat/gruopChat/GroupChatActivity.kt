/*
 * Hosts the group chat screen: it sets up the toolbar and embeds an emotion keyboard fragment
 * bound to the message area, and clicks open the group detail or notice screens. Two works are
 * registered with a PollingHelper, which runs in onResume, pauses in onStop and is cancelled in
 * onDestroy. The helper and its works are lazy, so they are built on first access, normally the
 * first onResume.
 */
package fenlatro.oep.module.oep.chat.gruopChat

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import fenlatro.oep.R
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.oep.chat.groupChatNotice.GroupChatNoticeActivity
import fenlatro.oep.utils.PollingHelper
import fenlatro.oep.utils.audioRecord.MyRecordAudioView
import fenlatro.oep.view.emotion.EmotionMainFragment
import fenlatro.oep.view.emotion.OnIMMenuClickListener

class GroupChatActivity : BaseActivity(),
    View.OnClickListener,
    MyRecordAudioView.IRecordAudioListener,
    OnIMMenuClickListener {

    /**
     * Built lazily on first use, and building it pulls in both works below, new messages first and
     * then the notice.
     */
    private val pollingHelper: PollingHelper by lazy {
        PollingHelper.builder.addWork(workGetNewMsg).addWork(workGetNotice).create()
    }
    private val workGetNewMsg: PollingHelper.WorkEntity by lazy {
        PollingHelper.WorkEntity({
        }, 5)
    }
    private val workGetNotice: PollingHelper.WorkEntity by lazy {
        PollingHelper.WorkEntity({
        }, 10)
    }

    /**
     * 输入框EmotionKeyboard
     */
    val emotionMainFragment: EmotionMainFragment by lazy {
        // The flags in this bundle go to the fragment through newInstance, and the fragment is
        // created once and reused on every later access.
        val bundle = Bundle()
        bundle.putBoolean("bind_to_edittext", true)
        bundle.putBoolean("hide bar's editText and btn", false)
        EmotionMainFragment.newInstance(EmotionMainFragment::class.java, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_chat)
        initView()
        findViewById<AppCompatTextView>(R.id.textBannerView).setOnClickListener(this)
    }

    private fun initView() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = null
        findViewById<TextView>(R.id.tv_title).text = "2021秋工商企业管理班204180..."
        findViewById<ImageView>(R.id.img_filter).visibility = android.view.View.VISIBLE
        findViewById<ImageView>(R.id.img_filter).setImageResource(R.drawable.ic_add_msg)
        findViewById<ImageView>(R.id.img_filter).setOnClickListener(this)

        initEmotionMainFragment()
    }

    private fun initEmotionMainFragment() {
        // Binding happens before the transaction, so the content view is set before the fragment
        // is added to flEmotionviewMain.
        emotionMainFragment.bindToContentView(findViewById<RelativeLayout>(R.id.rlIMContentView))
        emotionMainFragment.onAttach(mContext)
        //替换fragment到容器中
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flEmotionviewMain, emotionMainFragment)
        // commitAllowingStateLoss does not throw if the activity state was already saved, and the
        // transaction is applied later rather than immediately.
        transaction.commitAllowingStateLoss()
        emotionMainFragment.setOnRecordAudioListener(this)
    }

    override fun onBackPressed() {
        if (!emotionMainFragment.isInterceptBackPress()) { //不拦截的话，走正常的事件处理流程
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // Polling pauses whenever the activity stops and starts again from onResume.
        pollingHelper.pauseWork()
    }

    override fun onResume() {
        super.onResume()
        pollingHelper.run()
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancelAll ends the works; if onResume never ran, this access is what first builds the
        // helper.
        pollingHelper.cancelAll()
    }

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.img_filter -> startActivity(GroupChatDetailActivity::class.java)
            R.id.textBannerView -> startActivity(GroupChatNoticeActivity::class.java)
        }
    }

    /**
     * Recording callbacks from the emotion fragment arrive in these overrides, which take no
     * action.
     */
    override fun onRecordStart() {

    }

    override fun onRecordStop() {

    }

    override fun onRecordSuccess(path: String?, duration: Int) {
    }

    override fun onRecordCancel() {
    }

    override fun onFingerPress() {
    }

    override fun onSlideRight() {
    }

    override fun onMenuSendClicked(text: Any?) {
        // Only delegates to the default handling in OnIMMenuClickListener.
        super.onMenuSendClicked(text)
    }

}
