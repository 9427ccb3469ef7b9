/*
 * Abstract BaseActivity whose subclasses must implement postNotifyDataChanged.
 */
package fenlatro.oep.module.base;

public abstract class BaseDownloadActivity extends BaseActivity{
    public abstract void postNotifyDataChanged();
}
