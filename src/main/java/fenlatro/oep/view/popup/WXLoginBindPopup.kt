/*
 * Presents a full-screen, dimmed bottom popup that lets a user link a WeChat OAuth identity to an
 * existing account by entering an account and a password. Clicking the bind button validates both
 * fields, then a background task checks whether the account already has a WeChat link, logs in,
 * and writes an Update link record keyed by the OAuth cache key. The task stores its three
 * outcomes in fields that onPostExecute reads to pick a toast and, on success, hands a ResultInfo
 * to the hosting LoginActivity and dismisses the popup. The companion adds a debug helper that
 * clears an existing link in the same way with a Clear action.
 */
package fenlatro.oep.view.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

import kotlin.jvm.JvmStatic

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.bll.StdUserBLL
import fenlatro.oep.component.ClearEditText
import fenlatro.oep.entity.ResultInfo
import fenlatro.oep.entity.SettingWeChatRelatedToUserInfo
import fenlatro.oep.entity.UserDetailsVirtual
import fenlatro.oep.entity.WeChatOAuthUserInfo
import fenlatro.oep.entity.enums.SettingActionType
import fenlatro.oep.entity.extra.HttpResponseMessage
import fenlatro.oep.module.sign.LoginActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ToastUtil
import fenlatro.oep.utils.WebServiceHelper
import fenlatro.oep.view.popup.base.BasePopup

/**
 * The popup only acts when its context is a LoginActivity; with any other context a bind click
 * does nothing after validation.
 */
class WXLoginBindPopup(context: Context, private var oAuthUserInfo: WeChatOAuthUserInfo?) : BasePopup<WXLoginBindPopup>(), View.OnClickListener {

    private var imgWXCover: ImageView? = null

    private var tvWXName: TextView? = null

    private var etAccount: ClearEditText? = null

    private var etPassword: ClearEditText? = null

    private var tvBindToWX: TextView? = null

    /**
     * Null means the existence check gave no value, and onPostExecute treats that as a failed
     * request.
     */
    private var isExistsWeChatRelatedToUser: Boolean? = null

    /**
     * Set only when the account has no existing link; read in onPostExecute to build the
     * ResultInfo.
     */
    private var loginResult: HttpResponseMessage<UserDetailsVirtual, Int>? = null

    /**
     * Set only after a successful login that returned content; true is the one case that counts as
     * a completed bind.
     */
    private var settingWeChatRelatedToUserResult: Boolean? = null

    var onBindSuccessListener: OnBindSuccessListener? = null

    /**
     * Kept so that a second click is refused while the previous task has not reached FINISHED.
     */
    private var taskGetLogin: CustomAsyncTask<*, *>? = null

    /**
     * Lazy, so the BLL objects are created on first use inside the background task.
     */
    private val systemBLL: StdSystemBLL by lazy { StdSystemBLL() }

    private val userBLL: StdUserBLL by lazy { StdUserBLL() }

    init {
        setContext(context)
    }

    fun show() {
        showAtBottom()
    }

    override fun initAttributes() {
        // MATCH_PARENT in both directions with a 0.6 dim covers the whole screen behind the
        // layout.
        setContentView(R.layout.popup_wx_login_bind)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setBackgroundDimEnable(true).setDimValue(0.6f)
    }

    override fun initViews(view: View, popupLogin: WXLoginBindPopup) {
        view.findViewById<ImageView>(R.id.imgClose).run {
            this.setOnClickListener {
                dismiss()
            }
        }
        // 微信用户信息
        imgWXCover = view.findViewById(R.id.imgWXCover)
        tvWXName = view.findViewById(R.id.tvWXName)
        // 输入框
        etAccount = view.findViewById(R.id.etAccount)
        etPassword = view.findViewById(R.id.etPassword)
        tvBindToWX = view.findViewById(R.id.tvBindToWX)
        // 微信用户信息
        imgWXCover?.run {
            // Picasso loads the head image URL asynchronously, and a failed load shows the default
            // user logo.
            Picasso.with(view.context)
                    .load(oAuthUserInfo?.weChatUserHeadImgURL)
                    .placeholder(R.drawable.ic_default_user_logo)
                    .error(R.drawable.ic_default_user_logo)
                    .into(this)
        }
        tvWXName?.run {
            // A missing nickname leaves the name blank instead of showing "null".
            text = oAuthUserInfo?.weChatUserNickname ?: ""
        }
        // 按钮圆角
        CommonHelper.setViewShape(tvBindToWX, R.color.colorPrimary, 5)
        // 事件
        tvBindToWX?.run {
            // The popup itself is the click listener, so onClick dispatches by view id.
            this.setOnClickListener(this@WXLoginBindPopup)
        }

        // 隐藏软键盘
        val inputMethodManager = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(etAccount?.getWindowToken(), 0)
        inputMethodManager?.hideSoftInputFromWindow(etPassword?.getWindowToken(), 0)

        // 监听EditText编辑情况
        etAccount?.run {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Shows the clear icon only while the account field has text; for example,
                    // typing "a" shows it and deleting back to empty hides it. The password field
                    // gets no such watcher.
                    etAccount?.setClearIconVisible(!(s == null || s.isEmpty()))
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }

        // The watcher fires only on later edits, so the icon state is set once here for any text
        // already in the field.
        etAccount?.setClearIconVisible(!(etAccount?.text == null || etAccount?.text!!.isEmpty()))
        etAccount?.clearFocus()
        etPassword?.clearFocus()
    }

    override fun onClick(v: View) {
        //登陆
        if (v.id == R.id.tvBindToWX) {
            // 验证输入数据
            if (!verifyInputData())
                // A failed check has already shown a toast naming the empty field.
                return
            // 绑定
            setBind(etAccount?.text.toString(), etPassword?.text.toString())
        }
    }

    private fun setBind(accountStr: String, passwordStr: String) {
        // Without a LoginActivity host there is nowhere to deliver the login result, so the bind
        // is skipped silently.
        val loginAty = getLoginAty() ?: return
        // A task that exists but is PENDING or RUNNING blocks a new one; a null task or a FINISHED
        // one lets a new request start.
        if (taskGetLogin != null && taskGetLogin?.status != CustomAsyncTask.Status.FINISHED) {
            ToastUtil.showToast(loginAty, "正在处理上一个请求，请稍后")
            return
        }

        taskGetLogin = object : CustomAsyncTask<Any, Any>() {
            // Runs off the main thread and calls three backend operations in strict order:
            // existence check, then login, then linking. Each step runs only if the previous one
            // gave the needed result.
            override fun doInBackground(objects: Array<Any>): Any? {

                isExistsWeChatRelatedToUser = systemBLL.IsExistsWeChatRelatedToUser(accountStr, oAuthUserInfo?.configID)
                if (isExistsWeChatRelatedToUser == false) {
                    // The OAuth login code is sent along with the device info, so the login also
                    // carries the WeChat authorization.
                    loginResult = userBLL.UserLogin(accountStr, passwordStr, CommonHelper.getAccessDeviceInfo(), oAuthUserInfo?.userLoginOAuthCode)
                    if (loginResult != null && loginResult?.success == true && loginResult?.content != null) {
                        // 微信关联用户信息
                        val sysID = loginResult?.content?.stdUsers?.sysID
                        val settingWeChatRelatedToUserInfo = SettingWeChatRelatedToUserInfo()
                        // Update writes the link between the logged-in user and the cached WeChat
                        // OAuth data; the same user id is used both as the setter and as the
                        // target.
                        settingWeChatRelatedToUserInfo.settingActionType = SettingActionType.Update.value()
                        settingWeChatRelatedToUserInfo.settingBy = sysID
                        settingWeChatRelatedToUserInfo.userID = sysID
                        settingWeChatRelatedToUserInfo.weChatOAuthCacheKey = oAuthUserInfo?.weChatOAuthCacheKey
                        settingWeChatRelatedToUserResult = systemBLL.SettingWeChatRelatedToUser(settingWeChatRelatedToUserInfo)
                    }
                }

                // Results travel through the fields rather than through the return value.
                return null
            }

            override fun onPostExecute(o: Any?) {
                super.onPostExecute(o)
                // Failure covers a null check result, or an unlinked account where login or
                // linking produced no result. For example, a first attempt whose login returns
                // success false never sets the link result, so it stays null and lands here.
                if (isExistsWeChatRelatedToUser == null || (isExistsWeChatRelatedToUser == false && (loginResult == null || settingWeChatRelatedToUserResult == null))) {
                    ToastUtil.showToast(loginAty, "获取数据失败，请重试")
                } else if (isExistsWeChatRelatedToUser == true) {
                    ToastUtil.showToast(loginAty, "已存在微信关联用户")
                } else if (isExistsWeChatRelatedToUser == false) {
                    if (settingWeChatRelatedToUserResult == true) {
                        ToastUtil.showToast(loginAty, "绑定成功")

                        // 登录信息
                        val responseMessage = if (loginResult?.success == true) {
                            "绑定成功"
                        } else if (loginResult?.message == null || loginResult?.message?.isEmpty()!!) {
                            // Falls back to the loginFail string resource when the server message
                            // is null or empty.
                            loginAty.resources.getString(R.string.loginFail)
                        } else {
                            loginResult?.message ?: ""
                        }

                        val resultInfo = ResultInfo(if (loginResult?.success == true) true else false, responseMessage, loginResult, 0)

                        getLoginAty()?.handleLoginResultData(resultInfo)

                        dismiss()
                    } else {
                        // Reached when login succeeded but the link request returned false.
                        ToastUtil.showToast(loginAty, "绑定失败")
                    }
                }
            }
        }
        taskGetLogin?.execute()
    }

    private fun verifyInputData(): Boolean {
        if (etAccount?.text == null || etAccount?.text!!.isEmpty()) {
            // The account is checked before the password, so with both fields empty only the
            // account message shows.
            ToastUtil.showToast(mContext, "工号/学号不能为空")
            return false
        }

        if (etPassword?.text == null || etPassword?.text!!.isEmpty()) {
            ToastUtil.showToast(mContext, "密码不能为空")
            return false
        }

        return true
    }

    private fun getLoginAty(): LoginActivity? {
        return if (mContext is LoginActivity) mContext as LoginActivity else null
    }

    interface OnBindSuccessListener {

        fun onBindSuccess(loginResult: ResultInfo<HttpResponseMessage<UserDetailsVirtual, Int>>)
    }

    companion object {
        /**
         * 调试情况下绑定新的微信用户（需要清除原来的绑定信息）
         */
        @JvmStatic
        fun unBindWXWhenDebug(mContext: Context, oAuthUserInfo: WeChatOAuthUserInfo?, accountStr: String, passwordStr: String) {
            // Debug-only reverse of setBind: it proceeds only when a link already exists, logs in,
            // and sends a Clear action. The task's return value then picks the toast.
            object : CustomAsyncTask<Any, Any>() {
                override fun doInBackground(objects: Array<Any>): Any? {
                    val systemBLL = StdSystemBLL()
                    val userBLL = StdUserBLL()
                    val isExistsWeChatRelatedToUser = systemBLL.IsExistsWeChatRelatedToUser(accountStr, oAuthUserInfo?.configID)
                    if (isExistsWeChatRelatedToUser == true) {
                        val loginResult = userBLL.UserLogin(accountStr, passwordStr, CommonHelper.getAccessDeviceInfo(), oAuthUserInfo?.userLoginOAuthCode)
                        if (loginResult != null && loginResult?.success == true && loginResult?.content != null) {
                            // 微信关联用户信息
                            val sysID = loginResult?.content?.stdUsers?.sysID
                            val settingWeChatRelatedToUserInfo = SettingWeChatRelatedToUserInfo()
                            settingWeChatRelatedToUserInfo.settingActionType = SettingActionType.Clear.value()
                            settingWeChatRelatedToUserInfo.settingBy = sysID
                            settingWeChatRelatedToUserInfo.userID = sysID
                            settingWeChatRelatedToUserInfo.weChatOAuthCacheKey = oAuthUserInfo?.weChatOAuthCacheKey
                            return systemBLL.SettingWeChatRelatedToUser(settingWeChatRelatedToUserInfo)
                        }
                    }
                    return null
                }

                override fun onPostExecute(o: Any?) {
                    super.onPostExecute(o)
                    // A null return from an early exit, or false from the server, both show the
                    // failure message.
                    if (o == true) {
                        ToastUtil.showToast(mContext, "解绑成功")
                    } else {
                        ToastUtil.showToast(mContext, "解绑失败")
                    }
                }
            }.execute()
        }

        /**
         * True when WebServiceHelper allows the debug popup; the second operand compares two fixed
         * literals, so it does not change at runtime.
         */
        @JvmStatic
        val isCanUnBindWX: Boolean
            get() = WebServiceHelper.shouldShowDebugPopup() || "fenlatro.oep.guangdong.yangjiang.production".contains("fenlatro.oep.demo")
    }
}
