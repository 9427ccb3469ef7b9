/*
 * Callback contract receiving the sender and arguments typed as a CallbackEventArgs subtype.
 */
package fenlatro.android.commonutilities.utilities;

public interface ICallbackEventHandler<CallbackEventArgs extends fenlatro.android.commonutilities.utilities.CallbackEventArgs> {
    public void OnCallbackEvent(Object sender, CallbackEventArgs callbackEventArgs);
}
