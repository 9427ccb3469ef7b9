/*
 * Shows a full-screen dimmed popup, anchored at the bottom, that removes the user's WeChat binding
 * only after re-checking their account password. Tapping the unbind button first requires a
 * non-empty password. verifyUserCurrentPassword then asks the activity to run the server check in
 * the background and passes the Boolean result back. On success wxBindHelper performs the unbind;
 * a blank result from it means success. That fires unBindSuccessCallback and opens a dialog that
 * closes the popup, while any other result is toasted. The logged-in user, read lazily from
 * preferences, supplies both the nickname in the hint and the ID sent for verification.
 */
package fenlatro.oep.view.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.StdUserBLL
import fenlatro.oep.component.ClearEditText
import fenlatro.oep.entity.StdUsersVirtual
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ToastUtil
import fenlatro.oep.utils.WXBindHelper
import fenlatro.oep.view.dialog.kDialog.UDialog
import fenlatro.oep.view.popup.base.BasePopup

class WXUnBindPopup(val aty: BaseActivity, var unBindSuccessCallback: (() -> Unit)? = null) :
    BasePopup<WXUnBindPopup>(), View.OnClickListener {
    private var taskVerifyUserCurrentPassword: CustomAsyncTask<*, *>? = null
    private var etPassword: ClearEditText? = null
    private var tvUnBindToWX: TextView? = null
    private var tvHint: TextView? = null
    private val wxBindHelper: WXBindHelper by lazy {
        WXBindHelper(aty)
    }
    /**
     * Read from preferences on first access; when it is null the hint shows an empty nickname and
     * a null userID is sent for verification.
     */
    private val users: StdUsersVirtual? by lazy { PreferencesUtils.getUserInfo() }
    private val userBLL: StdUserBLL by lazy { StdUserBLL() }

    init {
        setContext(aty)
    }

    fun show() {
        showAtBottom()
    }

    protected override fun initAttributes() {
        setContentView(R.layout.popup_wx_un_bind)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setBackgroundDimEnable(true)
            .setDimValue(0.6f)
    }

    protected override fun initViews(view: View, popupLogin: WXUnBindPopup) {
        val imgClose = view.findViewById<ImageView>(R.id.imgClose)
        imgClose.setOnClickListener { dismiss() }
        etPassword = view.findViewById(R.id.etPassword)
        tvUnBindToWX = view.findViewById(R.id.tvUnBindToWX)
        tvHint = view.findViewById(R.id.tvHint)
        // A missing nickname collapses to an empty string, so the hint still renders.
        tvHint?.text = "解除微信 ${users?.weChatNickname ?: ""} 的绑定，需输入账户密码验证"
        CommonHelper.setViewShape(tvUnBindToWX, R.color.colorPrimary, 5)
        tvUnBindToWX?.setOnClickListener(this)
        //隐藏软键盘
        val manager = view.context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?
        manager?.hideSoftInputFromWindow(this.etPassword?.windowToken, 0)
        //取消EditText的焦点
        etPassword?.clearFocus()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tvUnBindToWX) {
            // Stops before any network call when the password field is empty.
            if (!verifyInputData()) return
            verifyUserCurrentPassword(
                users?.sysID?.toString(),
                etPassword?.text.toString()
            ) { b: Boolean? ->
                if (b == true) {
                    // The callback's string is an error message; null or blank is treated as a
                    // successful unbind.
                    wxBindHelper.unBindWX {
                        if (it.isNullOrBlank()) {
                            // The caller is notified before the dialog appears, so it can refresh
                            // even if the user never taps the dialog button.
                            unBindSuccessCallback?.invoke()
                            UDialog.builder(aty, "解绑成功")
                                .confirmClick { _, dialog ->
                                    dialog.dismiss()
                                    // Closes the popup itself after the dialog, ending the flow.
                                    dismiss()
                                }
                                .button("关闭")
                                .build()
                        } else {
                            aty.showToast(it)
                        }

                    }
                } else {
                    // Reached for both false and null results, so a failed or empty background
                    // result counts as a wrong password.
                    aty.showToast("验证密码失败")
                }
            }
        }
    }


    /**
     * 通过HTTP接口验证用户当前的密码是否正确
     *
     * @param userID          用户ID
     * @param currentPassword 用户当前的密码
     * @param callback        回调函数，回调密码验证是否成功
     */
    private fun verifyUserCurrentPassword(
        userID: String?,
        currentPassword: String, callback: (Boolean?) -> Unit
    ) {
        aty.setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(obj: Any?): Any {
                val response = userBLL.VerifyUserCurrentPassword(userID, currentPassword)
                // True only when a response exists, its content equals Boolean.TRUE and its
                // success flag is set; for example, success=true with content=false yields false.
                return response != null && response.content == java.lang.Boolean.TRUE && response.success
            }

            override fun onPostExecute(o: Any?, unconnectedMsg: String?): Boolean {
                // Nullable cast: a null result is passed through, and onClick handles it like
                // false.
                val b = o as Boolean?
                callback.invoke(b)
                return false
            }
        }, taskVerifyUserCurrentPassword)
    }

    /**
     * 校验输入项的合法性
     *
     * @return 校验是否成功
     */
    private fun verifyInputData(): Boolean {
        // Only empty or null text is rejected; a whitespace-only password passes and goes to the
        // server.
        if (etPassword?.text.isNullOrEmpty()) {
            ToastUtil.showToast(mContext, "密码不能为空")
            return false
        }
        return true
    }

}
