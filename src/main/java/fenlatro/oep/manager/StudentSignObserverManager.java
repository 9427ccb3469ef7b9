/*
 * Singleton subject that keeps an ordered list of ObserverListener objects; notifyObserver hands
 * the same Bundle to each one, in insertion order.
 */
package fenlatro.oep.manager;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.Interface.ObserverListener;
import fenlatro.oep.Interface.SubjectListener;

public class StudentSignObserverManager implements SubjectListener{
    private static StudentSignObserverManager observerManager;
    private List<ObserverListener> list = new ArrayList<>();

    public static StudentSignObserverManager getInstance() {
        if (observerManager == null) {
            synchronized (StudentSignObserverManager.class) {
                if (observerManager == null) {
                    observerManager = new StudentSignObserverManager();
                }
            }
        }
        return observerManager;
    }

    @Override
    public void add(ObserverListener listener) {
        // Duplicates are allowed: a listener added twice is called twice per notification, and
        // remove drops only one copy.
        list.add(listener);
    }

    @Override
    public void notifyObserver(Bundle bundle) {
        // Listeners must not add or remove observers while being notified, or the iterator throws
        // ConcurrentModificationException.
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
