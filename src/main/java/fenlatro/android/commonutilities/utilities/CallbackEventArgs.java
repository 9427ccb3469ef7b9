/*
 * Empty base type that callback argument classes, such as CustomAsyncResultCallbackEventArgs,
 * extend to carry their data.
 */
package fenlatro.android.commonutilities.utilities;

public class CallbackEventArgs {
}
