/*
 * Connects the app to Umeng push through static calls that keep no state. preInit runs first and
 * gives PushAgent and UMConfigure the app key from resources, plus the message secret for
 * PushAgent. init then initialises UMConfigure fully, points the SDK at the app's resource
 * package, installs the message and click handlers, and registers the device, logging either the
 * token or an error. Last, it registers each vendor channel with ids read from string resources.
 */
package fenlatro.oep.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import fenlatro.oep.R;
import fenlatro.oep.utils.callback.NotificationClickHandler;
import fenlatro.oep.utils.callback.PushMessageHandler;

public class UmengPushHelper {
    private static final String TAG = "UmengPushHelper";

    /**
     * 预初始化--友盟推送
     */
    public static void preInit(Context context) {
        // The key is read once and the same value is given to both SDKs.
        String appKey = context.getResources().getString(R.string.UMENG_APPKEY);
        PushAgent.setup(context, appKey, context.getResources().getString(R.string.UMENG_MESSAGE_SECRET));
        // The channel string "Umeng" is the same one init later passes.
        UMConfigure.preInit(context, appKey, "Umeng");
    }

    /**
     * 初始化--友盟推送
     */
    public static void init(Context context) {
        //初始化友盟推送SDK
        UMConfigure.init(context,
                context.getResources().getString(R.string.UMENG_APPKEY), "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE,
                context.getResources().getString(R.string.UMENG_MESSAGE_SECRET));
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // R.class.getPackage().getName() yields the Java package of the generated R class, here
        // fenlatro.oep.
        mPushAgent.setResourcePackageName(R.class.getPackage().getName());
        //注册推送服务，每次调用register方法都会回调该接口
        pushSetting(context);

        // pushSetting has already run, so the handlers are set before registration is attempted.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "deviceToken --> " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // s carries the failure code and s1 its description.
                Log.e(TAG, "register failure：--> " + "code:" + s + ",desc:" + s1);
            }
        });
        //检查设备注册的各渠道服务
        registerDeviceChannel(context);
    }

    /**
     * 设备注册的各渠道服务
     */
    private static void registerDeviceChannel(Context context) {
        // 注册小米推送服务
        MiPushRegistar.register(context,
                context.getResources().getString(R.string.XIAOMI_PUSH_APPID),
                context.getResources().getString(R.string.XIAOMI_PUSH_APPKEY));
        // 注册华为推送服务
        HuaWeiRegister.register((Application) context.getApplicationContext());
        // 注册魅族推送服务
        MeizuRegister.register(context,
                context.getResources().getString(R.string.MEIZU_PUSH_APPID),
                context.getResources().getString(R.string.MEIZU_PUSH_APPKEY));
        // 注册OPPO推送服务
        OppoRegister.register(context,
                context.getResources().getString(R.string.OPPO_PUSH_APPKEY),
                context.getResources().getString(R.string.OPPO_PUSH_APPSECRET));
        // 注册VIVO推送服务
        VivoRegister.register(context);
        // 注册荣耀推送服务
        HonorRegister.register(context);

    }

    /**
     * 友盟PUSH 推送设置信息
     */
    private static void pushSetting(Context context) {
        // Both handlers are built with the context given to init.
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);
        // 在此设置Umeng消息处理回调
        mPushAgent.setMessageHandler(new PushMessageHandler(context));
        // 在此设置Umeng消息点击事件回调
        mPushAgent.setNotificationClickHandler(new NotificationClickHandler(context));
    }
}
