/*
 * A bottom popup shows a WeChat account's avatar and nickname from oAuthUserInfo and lets the
 * signed-in user bind that account. initViews fills the views and wires the close icon and the
 * bind button. A tap on the bind button sends the stored user's sysID and account, together with
 * oAuthUserInfo, to WXBindHelper. A null or blank message in its callback counts as success:
 * bindSuccessCallback runs, then a dialog opens whose button closes both itself and the popup. Any
 * other message is shown as a toast.
 */
package fenlatro.oep.view.popup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import fenlatro.oep.R
import fenlatro.oep.entity.StdUsersVirtual
import fenlatro.oep.entity.WeChatOAuthUserInfo
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.WXBindHelper
import fenlatro.oep.view.dialog.kDialog.UDialog
import fenlatro.oep.view.popup.base.BasePopup

class WXBindPopup(
        private val aty: BaseActivity,
        var oAuthUserInfo: WeChatOAuthUserInfo? = null,
        var bindSuccessCallback: (() -> Unit)? = null
) : BasePopup<WXBindPopup>(), View.OnClickListener {

    private var imgWXCover: ImageView? = null
    private var tvWXName: TextView? = null
    private var tvBindToWX: TextView? = null
    private val wxBindHelper by lazy { WXBindHelper(aty) }
    /**
     * The user is read from preferences on the first tap and kept for the popup's lifetime; if no
     * user is stored, null sysID and account are passed on.
     */
    private val users: StdUsersVirtual? by lazy { PreferencesUtils.getUserInfo() }

    init {
        setContext(aty)
    }

    fun show() {
        this.showAtBottom()
    }

    override fun initAttributes() {
        setContentView(R.layout.popup_wx_bind)
        setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true)
                .setDimValue(0.6f)
    }


    override fun initViews(view: View, popupLogin: WXBindPopup) {
        view.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            this@WXBindPopup.dismiss()
        }
        imgWXCover = view.findViewById(R.id.imgWXCover)
        tvWXName = view.findViewById(R.id.tvWXName)
        tvBindToWX = view.findViewById(R.id.tvBindToWX)
        imgWXCover?.let {
            // The default logo serves as both placeholder and error image, so a missing or failed
            // avatar still shows a picture.
            Picasso.with(view.context)
                    .load(oAuthUserInfo?.weChatUserHeadImgURL)
                    .placeholder(R.drawable.ic_default_user_logo)
                    .error(R.drawable.ic_default_user_logo)
                    .into(it)
        }
        // A missing nickname leaves the name empty.
        tvWXName?.text = oAuthUserInfo?.weChatUserNickname ?: ""
        CommonHelper.setViewShape(tvBindToWX, R.color.colorPrimary, 5)
        tvBindToWX?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvBindToWX -> {
                wxBindHelper.settingWeChatRelatedToUser(
                        users?.sysID,
                        users?.account,
                        oAuthUserInfo) { msg, _ ->
                    if (msg.isNullOrBlank()) {
                        // The success callback runs before the dialog appears, so it fires whether
                        // or not the user later closes the dialog.
                        bindSuccessCallback?.invoke()
                        UDialog.builder(aty, "绑定成功")
                                .confirmClick { _, dialog ->
                                    dialog.dismiss()
                                    this@WXBindPopup.dismiss()
                                }
                                .button("关闭")
                                .build()
                    } else aty.showToast(msg?: "")
                }
            }
            else -> {

            }
        }
    }
}
