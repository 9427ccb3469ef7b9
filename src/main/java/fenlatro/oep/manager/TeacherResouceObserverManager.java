/*
 * Singleton subject like the other observer managers. add appends an ObserverListener,
 * notifyObserver passes one Bundle to every listener in insertion order, and remove drops the
 * first equal entry.
 */
package fenlatro.oep.manager;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.Interface.ObserverListener;
import fenlatro.oep.Interface.SubjectListener;

public class TeacherResouceObserverManager implements SubjectListener {
    private static TeacherResouceObserverManager observerManager;
    private List<ObserverListener> list = new ArrayList<>();

    /**
     * The second null check, made while holding the class lock, stops two racing first callers
     * from creating two instances.
     */
    public static TeacherResouceObserverManager getInstance() {
        if (observerManager == null) {
            synchronized (TeacherResouceObserverManager.class) {
                if (observerManager == null) {
                    observerManager = new TeacherResouceObserverManager();
                }
            }
        }
        return observerManager;
    }

    @Override
    public void add(ObserverListener listener) {
        // There is no duplicate check, so a listener added twice gets two calls per notification.
        list.add(listener);
    }

    @Override
    public void notifyObserver(Bundle bundle) {
        for (ObserverListener listener:list){
            listener.observerUpData(bundle);
        }

    }

    @Override
    public void remove(ObserverListener listener) {
        if (list.contains(listener)){
            list.remove(listener);
        }
    }
}
