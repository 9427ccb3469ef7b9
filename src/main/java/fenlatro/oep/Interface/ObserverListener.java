package fenlatro.oep.Interface;

import android.os.Bundle;

/**
 * 观察者接口
 * */

public interface ObserverListener {
    /**
     * 观察者更新数据
     */
    void observerUpData(Bundle bundle);
}
