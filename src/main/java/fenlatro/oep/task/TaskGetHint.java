/*
 * Calls initData on each hint off the main thread and returns the list itself, so the callback
 * receives the same objects after initialisation; an empty list still reports onResponse.
 */
package fenlatro.oep.task;

import java.util.ArrayList;

import fenlatro.oep.module.other.mainHint.BaseHintAbs;

/**
 * Loads the data of every hint in the list, in order, and returns the same list.
 */
public class TaskGetHint extends BaseTask<ArrayList<BaseHintAbs>> {
    private final ArrayList<BaseHintAbs> hintList;

    public TaskGetHint(ArrayList<BaseHintAbs> hintList) {
        this.hintList = hintList;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        for (BaseHintAbs hint : hintList) {
            hint.initData();
        }
        return hintList;
    }
}
