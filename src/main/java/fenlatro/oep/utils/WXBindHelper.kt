/*
 * Links the signed-in user's account to a WeChat identity and removes that link, sending each
 * server call through the host activity's setRequest. Binding runs a chain of steps. It fetches
 * the login authorization config and launches the WeChat login. A broadcast receiver then catches
 * the authorization code and passes it to the stored mWXCodeCallback. Finally the code is
 * exchanged for OAuth user info and, once the account is confirmed to have no link, the relation
 * is saved. The receiver must be registered through onResume or registerReceiver before the login
 * returns, otherwise the code never reaches the callback. Unbinding does its lookup, check and
 * clear in one background call, and two lazily built popups show the bind and unbind prompts.
 */
package fenlatro.oep.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.SettingWeChatRelatedToUserInfo
import fenlatro.oep.entity.StdUsersVirtual
import fenlatro.oep.entity.WeChatLoginAuthorizationInfo
import fenlatro.oep.entity.WeChatOAuthUserInfo
import fenlatro.oep.entity.enums.PickListCategory
import fenlatro.oep.entity.enums.SettingActionType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseActivity.RequestAction
import fenlatro.oep.module.wx.api.WXApiHelper
import fenlatro.oep.view.popup.WXBindPopup
import fenlatro.oep.view.popup.WXUnBindPopup

/**
 *    desc   : 微信绑定工具类
 */
class WXBindHelper(val aty: BaseActivity) {
    /**
     * There is one task field per request kind, and each is handed to aty.setRequest together with
     * its RequestAction.
     */
    private var taskGetWeChatLoginAuthorizationInfo: CustomAsyncTask<*, *>? = null
    private var taskSettingWeChatRelatedToUser: CustomAsyncTask<*, *>? = null
    private var taskUnBindWX: CustomAsyncTask<*, *>? = null
    private var taskIsExistsWeChatRelatedToUser: CustomAsyncTask<*, *>? = null
    internal val systemBLL: StdSystemBLL by lazy { StdSystemBLL() }
    /**
     * The user is read from preferences on first access and then reused, so bindWX keeps that
     * first snapshot, while unBindWX reads preferences again on each run.
     */
    private val userInfo: StdUsersVirtual? by lazy {
        PreferencesUtils.getUserInfo()
    }
    private var taskGetWeChatOAuthUserInfo: CustomAsyncTask<*, *>? = null
    /**
     * A null or empty "code" extra reports the network-error text with a null code; otherwise the
     * code goes to mWXCodeCallback with a null error. Nothing happens if no callback has been set.
     */
    private val broadcastReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val seq = intent?.getStringExtra("code")
                if (seq.isNullOrEmpty()) {
                    mWXCodeCallback?.invoke("网络请求出错!", null)
                    return
                }
                intent?.getStringExtra("code").apply { mWXCodeCallback?.invoke(null, this) }
            }
        }
    }
    private val unBindPopup: WXUnBindPopup by lazy { WXUnBindPopup(aty) }
    private val bindPopup: WXBindPopup by lazy { WXBindPopup(aty) }
    /**
     * This flag makes repeated registerReceiver calls register only once, and unRegisterReceiver
     * clears it.
     */
    private var isReceiverRegistered = false

    /**
     * 注册广播接收者
     */
    fun registerReceiver() {
        if (isReceiverRegistered) return
        // Only senders holding ConstantUtil.PERMISSION_BROADCAST_RECEIVER can deliver the login
        // action, and the null handler makes onReceive run on the main thread.
        aty.registerReceiver(
            broadcastReceiver,
            IntentFilter(ConstantUtil.BROADCAST_RECEIVER_ACTION_WX_LOGIN),
            ConstantUtil.PERMISSION_BROADCAST_RECEIVER,
            null
        )
        isReceiverRegistered = true
    }

    /**
     * 取消注册广播接收者
     */
    fun unRegisterReceiver() {
        // This needs a prior registerReceiver, because Android throws IllegalArgumentException
        // when unregistering a receiver that is not registered.
        aty.unregisterReceiver(broadcastReceiver)
        isReceiverRegistered = false
    }

    /**
     * Registers the receiver on resume; while it is already registered, a later resume leaves it
     * registered once.
     */
    fun onResume() {
        registerReceiver()
    }

    fun onDestroy() {
        unRegisterReceiver()
    }

    /**
     * Holds the latest login callback. Each callWXLogin replaces it, so only the most recent
     * caller receives the next code.
     */
    var mWXCodeCallback: ((errorMsg: String?, code: String?) -> Unit)? = null

    /**
     * 调起[info]信息配置的微信登录
     * 返回授权code
     */
    fun callWXLogin(
        info: WeChatLoginAuthorizationInfo,
        callback: (errorMsg: String?, code: String?) -> Unit
    ) {
        // The callback is stored before WeChat is launched so that the broadcast arriving later
        // can find it.
        mWXCodeCallback = callback
        WXApiHelper.callWXLogin(aty, info)
    }

    /**
     * 授权码获取手机端用户基本信息
     */
    fun getWeChatOAuthUserInfo(
        code: String?,
        configID: Int?,
        state: String?,
        callback: (error: String?, info: WeChatOAuthUserInfo?) -> Unit
    ) {
        // The code exchange runs in doInBackground, and onPostExecute turns a null result into the
        // error text while passing a non-null result through with no error.
        aty.setRequest(object : RequestAction {
            override fun doInBackground(a: Any?): Any? {
                return systemBLL.GetWeChatOAuthUserInfo(configID, code, state)
            }

            override fun onPostExecute(a: Any?, unconnectedMsg: String?): Boolean {
                val info = a as WeChatOAuthUserInfo?
                callback.invoke(if (info == null) "获取微信授权用户信息失败" else null, info)
                return false
            }
        }, taskGetWeChatOAuthUserInfo)
    }

    /**
     * 调取微信授权用户信息
     */
    fun getWeChatOAuthUserInfo(
        callback: (error: String?, info: WeChatOAuthUserInfo?) -> Unit
    ) {
        // Trace: config fetched with no error, then WeChat launched, then a returned code such as
        // "abc" is exchanged using info.configID and info.state. A failure at any step goes
        // straight to callback with null info.
        getWeChatLoginAuthorizationInfo { error, info ->
            if (error.isNullOrBlank() && info != null) {
                callWXLogin(info) { e, c ->
                    if (e.isNullOrBlank() && !c.isNullOrBlank()) {
                        getWeChatOAuthUserInfo(
                            code = c,
                            configID = info.configID,
                            state = info.state
                        ) { err, info ->
                            callback.invoke(err, info)
                        }
                    } else {
                        // If e is null but the code is blank, the launch-failure text is used
                        // instead.
                        callback.invoke(e ?: "调起微信失败", null)
                    }
                }
            } else {
                callback.invoke(error, null)
            }
        }
    }

    /**
     * 将[info]中的微信用户授权信息缓存与[userID]用户进行关联
     */
    fun settingWeChatRelatedToUser(
        userID: Int?,
        account: String?,
        info: WeChatOAuthUserInfo?,
        callback: (error: String?, info: WeChatOAuthUserInfo?) -> Unit
    ) {
        // A non-null userID on the OAuth info means this WeChat account is already linked, so the
        // method stops before any request and returns the info with the message.
        if (info?.userID != null) {
            callback.invoke("该微信已绑定其他账户", info)
            return
        }

        // The existence check runs first, and only a blank error from it lets the update request
        // start.
        isExistsWeChatRelatedToUser(account, info?.configID) { error ->
            if (error.isNullOrBlank()) {
                aty.setRequest(object : RequestAction {
                    override fun doInBackground(a: Any?): Any? {
                        // With null info no settings object is built, and the false result becomes
                        // "绑定失败".
                        return if (info != null) {
                            SettingWeChatRelatedToUserInfo().apply {
                                this.settingActionType = SettingActionType.Update.value()
                                this.settingBy = userID
                                this.userID = userID
                                this.weChatOAuthCacheKey = info.weChatOAuthCacheKey
                            }.let {
                                systemBLL.SettingWeChatRelatedToUser(it)
                            }
                        } else false
                    }

                    override fun onPostExecute(a: Any?, unconnectedMsg: String?): Boolean {
                        // Only a Boolean true counts as success; null or any other value gives the
                        // failure text.
                        callback.invoke(if (a == true) null else "绑定失败", info)
                        return false
                    }
                }, taskSettingWeChatRelatedToUser)
            } else {
                callback.invoke(error, info)
            }
        }
    }

    /**
     * 与用户[account]关联的微信信息是否已存在
     */
    fun isExistsWeChatRelatedToUser(
        account: String?,
        WeChatConfigID: Int?,
        callback: (error: String?) -> Unit
    ) {
        aty.setRequest(object : RequestAction {
            override fun doInBackground(a: Any?): Any? {
                return systemBLL.IsExistsWeChatRelatedToUser(account, WeChatConfigID)
            }

            override fun onPostExecute(a: Any?, unconnectedMsg: String?): Boolean {
                // Only an exact false means no link exists. Both true and null report "已绑定微信", so
                // a check that yields null also blocks binding.
                if (a == false) {
                    callback.invoke(null)
                } else {
                    callback.invoke("已绑定微信")
                }
                return false
            }
        }, taskIsExistsWeChatRelatedToUser)
    }

    /**
     * 获取手机端微信登录授权信息
     */
    fun getWeChatLoginAuthorizationInfo(
        callback: (error: String?, info: WeChatLoginAuthorizationInfo?) -> Unit
    ) {
        aty.setRequest(object : RequestAction {
            override fun doInBackground(a: Any?): Any? {
                // The config lookup runs before the logged-out flag is checked. Being logged out
                // or getting a null lookup both make doInBackground return null, which
                // onPostExecute reports as failure.
                return systemBLL.GetWeChatLoginAuthorizationInfo(PickListCategory.OEPWeChatConfig)
                    .run {
                        if (PreferencesUtils.getIsUnLogin()) return null
                        this ?: return null
                    }
            }

            override fun onPostExecute(a: Any?, unconnectedMsg: String?): Boolean {
                val info = a as WeChatLoginAuthorizationInfo?
                callback.invoke(if (info == null) "获取微信登录授权信息失败" else null, info)
                return false
            }
        }, taskGetWeChatLoginAuthorizationInfo)
    }

    /**
     * 绑定微信
     */
    fun bindWX(callback: (error: String?, info: WeChatOAuthUserInfo?) -> Unit) {
        // This check runs before any network work, so a logged-out user gets "请先登录" without WeChat
        // being launched.
        if (PreferencesUtils.getIsUnLogin()) {
            callback.invoke("请先登录", null)
            return
        }

        getWeChatOAuthUserInfo { error, info ->
            if (error.isNullOrEmpty() && info != null) {
                // userID and account come from the cached userInfo, and either may be null if no
                // user is stored.
                settingWeChatRelatedToUser(
                    userID = userInfo?.sysID,
                    account = userInfo?.account,
                    info = info
                ) { e, i ->
                    callback.invoke(e, i)
                }
            } else {
                callback.invoke(error, info)
            }
        }
    }

    /**
     * 解绑微信
     */
    fun unBindWX(callback: (error: String?) -> Unit) {

        // The whole unbind runs in one background job: config lookup, logged-in check, existence
        // check, then a Clear action. Any step that fails ends with false.
        aty.setRequest(object : RequestAction {
            override fun doInBackground(a: Any?): Any? {
                systemBLL.GetWeChatLoginAuthorizationInfo(PickListCategory.OEPWeChatConfig)
                    .run {
                        if (PreferencesUtils.getIsUnLogin()) return false
                        this ?: return false
                        val userInfo = PreferencesUtils.getUserInfo()
                        val account = userInfo?.account
                        // The link is cleared only when the server answers exactly true. Any other
                        // answer falls through to the final false, so unbinding an account with no
                        // link reports failure.
                        if (systemBLL.IsExistsWeChatRelatedToUser(
                                account,
                                this.configID
                            ) == true
                        ) {
                            return SettingWeChatRelatedToUserInfo().apply {
                                val id = userInfo?.sysID
                                this.settingActionType = SettingActionType.Clear.value()
                                this.settingBy = id
                                this.userID = id
                            }.let {
                                systemBLL.SettingWeChatRelatedToUser(it)
                            }
                        }
                    }
                return false
            }

            override fun onPostExecute(a: Any?, unconnectedMsg: String?): Boolean {
                // Success follows the same true-only rule as binding, and the failure text is the
                // same one used there.
                callback.invoke(if (a == true) null else "绑定失败")
                return false
            }
        }, taskUnBindWX)
    }

    /**
     * 绑定微信悬浮提示
     */
    fun showBindWXHintDialog(callback: (() -> Unit)? = null) {
        // The popup opens only after the full login and OAuth exchange succeed. It receives the
        // OAuth info and the success callback; on failure the error is shown as a toast instead.
        getWeChatOAuthUserInfo { error, info ->
            if (error.isNullOrBlank() && info != null) {
                bindPopup.oAuthUserInfo = info
                bindPopup.bindSuccessCallback = callback
                // apply() with no block just returns the same popup, so show() is called on the
                // lazily built instance.
                bindPopup.apply().show()
            } else {
                aty.showToast(error)
            }
        }
    }

    /**
     * 解绑微信悬浮提示
     */
    fun showUnBindWXHintDialog(callback: (() -> Unit)? = null) {
        // The unbind popup opens straight away with no request first. Because it is reused, each
        // call replaces the earlier success callback.
        unBindPopup.unBindSuccessCallback = callback
        unBindPopup.apply().show()
    }
}
