/*
 * Abstract fragment base that adds one hook, postNotifyDataChanged, for subclasses to implement.
 */
package fenlatro.oep.module.base;

public abstract class BaseDownloadFragment extends BaseAliveFragment {

    public abstract void postNotifyDataChanged();

}
