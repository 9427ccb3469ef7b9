/*
 * Subject side of an observer setup: adds, removes and notifies listeners with a Bundle.
 */
package fenlatro.oep.Interface;

import android.os.Bundle;

/**
 * 被观察者接口
 * */

public interface SubjectListener {
    void add(ObserverListener listener);
    void remove(ObserverListener listener);
    void notifyObserver(Bundle bundle);
}
