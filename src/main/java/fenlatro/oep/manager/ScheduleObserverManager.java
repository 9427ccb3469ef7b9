/*
 * Process-wide subject that keeps a list of ObserverListener objects. It passes each Bundle given
 * to notifyObserver to every one of them, in the order they were added.
 */
package fenlatro.oep.manager;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.Interface.ObserverListener;
import fenlatro.oep.Interface.SubjectListener;

//  主题的默认实现
public class ScheduleObserverManager implements SubjectListener {


    private static ScheduleObserverManager observerManager;
    private List<ObserverListener> list = new ArrayList<>();

    /**
     * Double-checked locking ensures only one instance is ever constructed.
     */
    public static ScheduleObserverManager getInstance() {
        if (observerManager == null) {
            synchronized (ScheduleObserverManager.class) {
                if (observerManager == null) {
                    observerManager = new ScheduleObserverManager();
                }
            }
        }
        return observerManager;
    }
    // 添加观察者
    @Override
    public void add(ObserverListener listener) {
        list.add(listener);
    }

    @Override
    public void notifyObserver(Bundle bundle) {
        // 通知观察者
        for (ObserverListener listener : list) {
            // Observers must not add or remove listeners from observerUpData, or the list iterator
            // throws ConcurrentModificationException.
            listener.observerUpData(bundle);
        }

    }
    // 移除观察者
    @Override
    public void remove(ObserverListener listener) {
        if (list.contains(listener)) {
            list.remove(listener);
        }
    }
}
