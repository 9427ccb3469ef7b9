package fenlatro.oep.utils;

import android.content.Context;

import java.lang.reflect.Type;

import fenlatro.oep.appconfig.AppConfig;
import fenlatro.oep.application.MyApplication;

/**
 * SharedPreferences 写入读取工具类
 */
public class SharedPreferencesHelper {
    /**
     * This is a static-only wrapper, so it is never instantiated.
     */
    private SharedPreferencesHelper() {
    }

    /**
     * 持久化保存对象至SharedPreferences（使用本应用上下文对象），提供AES加密支持
     *
     * @param wantToSave 要保存至SharedPreferences的对象
     * @param <TR>       允许保存的对象类型
     * @return 是否保存成功
     */
    public static <TR> boolean SaveSharedPreferences(Type type,TR wantToSave) {
        // Every save and read uses the same seed from AppConfig. Data written with one seed has to
        // be read back with that same seed.
        return fenlatro.android.commonutilities.utilities.SharedPreferencesHelper.SaveSharedPreferences(MyApplication.getContext(),type,wantToSave, AppConfig.GetAESEncryptSeed());
    }

    /**
     * 持久化保存对象至SharedPreferences（使用自定义上下文对象），提供AES加密支持
     *
     * @param context    context
     * @param wantToSave 要保存至SharedPreferences的对象
     * @param <TR>       允许保存的对象类型
     * @return 是否保存成功
     */
    public static <TR> boolean SaveSharedPreferences(Context context,Type type, TR wantToSave) {
        return fenlatro.android.commonutilities.utilities.SharedPreferencesHelper.SaveSharedPreferences(context,type,wantToSave, AppConfig.GetAESEncryptSeed());
    }

    /**
     * 从SharedPreferences中读取保存的对象（使用本应用上下文对象），提供AES解密支持
     *
     * @param type 读取出实例类型
     * @param <TR> 允许读取的实例类型
     */
    public static <TR> TR GetSharedPreferences(Type type) {
        // The type argument decides the returned instance type. The unchecked generic return means
        // a mismatched TR only fails where the result is used.
        return fenlatro.android.commonutilities.utilities.SharedPreferencesHelper.GetSharedPreferences(MyApplication.getContext(),type, AppConfig.GetAESEncryptSeed());
    }

    /**
     * 从SharedPreferences中读取保存的对象（使用自定义上下文对象），提供AES解密支持
     *
     * @param context  上下文对象
     * @param type 读取出实例类型
     * @param <TR> 允许读取的实例类型
     */
    public static <TR> TR GetSharedPreferences(Context context,Type type) {
        return fenlatro.android.commonutilities.utilities.SharedPreferencesHelper.GetSharedPreferences(context,type, AppConfig.GetAESEncryptSeed());
    }

}
