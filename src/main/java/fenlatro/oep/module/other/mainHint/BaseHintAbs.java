/*
 * Base for hint providers: initData caches the result of requestData in mData, and subclasses read
 * it back through getData in createDialog.
 */
package fenlatro.oep.module.other.mainHint;

import android.app.Dialog;
import android.content.Context;

/**
 * 消息提醒类的基类
 * 实现接口和dialog创建方法，其余缓存逻辑已在基类实现，后续不可再修改
 */
public abstract class BaseHintAbs<T> {

    private T mData = null;

    public T getData() {
        return mData;
    }


    public abstract T requestData();
    /**
     * 根据获取到的数据创建dialog，没有自定义直接返回null
     * @param context 上下文
     * @param noDataHint 没有数据的提示，可以不使用或者做成toast提醒还是dialog提醒
     * @return 可以返回null
     */
    public abstract Dialog createDialog(Context context, final String noDataHint);


    /**
     * 可以调用进行初始化数据
     */
    public void initData() {
        // Fetches only while the cache is null, so a null result is requested again on the next
        // call and a non-null one is never refreshed.
        if (mData == null) {
            mData = requestData();
        }
    }
}
