/*
 * Single-method contract for objects released through an explicit Dispose call.
 */
package fenlatro.android.commonutilities.utilities;

/**
 * 描述：用户显式释放非托管资源
 */
public interface IDisposable {
    public void Dispose();
}
