/*
 * Keeps one WeChat OpenSDK API instance and app id for the process. initAppID loads the app id
 * from the backend through StdSystemBLL when none is cached. callWXLogin registers with the login
 * info's app id, checks that WeChat is installed and sends a SendAuth request. WXEntryActivity
 * handles the answer through the same wxApi.
 */
package fenlatro.oep.module.wx.api

import android.content.Context

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.application.MyApplication
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.WeChatLoginAuthorizationInfo
import fenlatro.oep.entity.enums.PickListCategory
import fenlatro.oep.utils.ToastUtil

/**
 * 对微信原生api的封装
 */
object WXApiHelper {
    var wxAppId:String? = null
    var wxApi:IWXAPI? = null
    private val systemBll by lazy { StdSystemBLL() }
    fun registerToWX(context: Context?, wxAppId:String?){
        this.wxAppId = wxAppId
        // The API is created and registered once. A later call with another app id updates wxAppId
        // but keeps the instance registered with the first id.
        if (wxApi==null){
            wxApi = WXAPIFactory.createWXAPI(MyApplication.CONTEXT, wxAppId, false)
            wxApi?.registerApp(wxAppId)
        }
    }
    fun isWXAppInstalled():Boolean{
        return wxApi?.isWXAppInstalled ?: false
    }

    /**
     * 调用微信app登录
     */
    fun callWXLogin(context: Context?, info: WeChatLoginAuthorizationInfo) {
        registerToWX(context, info.appID)
        if(!isWXAppInstalled()) {
            ToastUtil.showToast(MyApplication.CONTEXT, "您还未安装微信客户端")
            return
        }
        //wxEntryActivity中会触发此wx.login方法
        val req = SendAuth.Req()
        req.scope = info.scope
        req.state = info.state
        wxApi?.sendReq(req)
    }

    /**
     * 从后台读取微信配置,只执行一次
     */
    fun initAppID(result:(String?)->Unit){
        // This is true when wxAppId is null (the safe call yields null) or empty, and only then is
        // the backend queried.
        if(wxAppId?.isNullOrEmpty() != false) {
            object : CustomAsyncTask<Any, Any?>(){
                override fun doInBackground(objects: Array<Any?>): Any? {
                    return systemBll.GetWeChatLoginAuthorizationInfo(PickListCategory.OEPWeChatConfig)
                }

                override fun onPostExecute(o: Any?) {
                    super.onPostExecute(o)
                    val wxAuthInfo:WeChatLoginAuthorizationInfo? = o as WeChatLoginAuthorizationInfo?
                    if (!wxAuthInfo?.appID.isNullOrEmpty())
                        wxAppId = wxAuthInfo?.appID
                    result(wxAuthInfo?.appID)
                }
            }.execute()
        }else{
            result(wxAppId!!)
        }
    }
}
