/*
 * Receives WeChat's reply to the login request: onCreate and onNewIntent pass the intent to
 * WXApiHelper.wxApi, which calls onReq or onResp. A successful SendAuth response has its code
 * broadcast, and every response closes the activity.
 */
package fenlatro.oep.module.wx.api

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 接收微信登录后,将认证码code通过广播发送出去
 */
class WXEntryActivity : Activity(),IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXApiHelper.wxApi?.handleIntent(intent,this);
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the new one.
        setIntent(intent)
        WXApiHelper.wxApi?.handleIntent(intent,this);
    }

    override fun onReq(baseReq: BaseReq?) {
        val openId = baseReq?.openId
    }

    override fun onResp(baseResp: BaseResp?) {
        when(baseResp?.errCode){
            BaseResp.ErrCode.ERR_OK -> {
                //获取code,将code发送给广播接受者,由广播执行其它操作,比如登录请求
                if(baseResp?.type == ConstantsAPI.COMMAND_SENDAUTH){
                    // The cast holds because the type check above limits this branch to SendAuth
                    // responses.
                    val code = (baseResp as SendAuth.Resp).code
                    val intent = Intent().apply {
                        action = "broadcast.receiver.action.wx.login"
                        putExtra("code", code)
                    }
                    // Only receivers holding this permission get the code.
                    sendBroadcast(intent,"fenlatro.oep.permission.RECEIVE_PERMISSION")
                }
                finish()
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED->{
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL->{
                //用户取消
                finish()
            }
            else ->{
                finish()
            }
        }
    }
}
