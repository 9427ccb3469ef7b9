// Stand-in for PermissionGen (not served by the registry): only the members this app calls, written from its callers.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Requests runtime permissions for an Activity or a support Fragment and reports the outcome to the
 * target's methods annotated with {@link PermissionSuccess} / {@link PermissionFail} for the same
 * request code. Usage: {@code PermissionGen.with(this).addRequestCode(100).permissions(...).request()},
 * and forward {@code onRequestPermissionsResult} to {@link #onRequestPermissionsResult}.
 */
public class PermissionGen {

    private final Object mTarget;
    private int mRequestCode;
    private String[] mPermissions;

    private PermissionGen(Object target) {
        mTarget = target;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public static PermissionGen with(Fragment fragment) {
        return new PermissionGen(fragment);
    }

    public PermissionGen addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void request() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            invokeAnnotated(mTarget, PermissionSuccess.class, mRequestCode);
            return;
        }
        Context context = mTarget instanceof Fragment
                ? ((Fragment) mTarget).getActivity() : (Activity) mTarget;
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            invokeAnnotated(mTarget, PermissionSuccess.class, mRequestCode);
            return;
        }
        String[] toRequest = denied.toArray(new String[0]);
        if (mTarget instanceof Fragment) {
            ((Fragment) mTarget).requestPermissions(toRequest, mRequestCode);
        } else {
            ((Activity) mTarget).requestPermissions(toRequest, mRequestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        dispatchResult(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        dispatchResult(fragment, requestCode, grantResults);
    }

    private static void dispatchResult(Object target, int requestCode, int[] grantResults) {
        boolean allGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        // An empty result means the request was interrupted: nothing was granted.
        if (allGranted && grantResults.length > 0) {
            invokeAnnotated(target, PermissionSuccess.class, requestCode);
        } else {
            invokeAnnotated(target, PermissionFail.class, requestCode);
        }
    }

    /** Calls every method of the target's class carrying the given annotation with the given request code. */
    private static void invokeAnnotated(Object target, Class<? extends Annotation> annotationType, int requestCode) {
        // Every matching method runs here, while PermissionGen itself runs only the first method
        // it finds for the code.
        for (Method method : target.getClass().getDeclaredMethods()) {
            Annotation annotation = method.getAnnotation(annotationType);
            if (annotation == null) {
                continue;
            }
            int code = annotation instanceof PermissionSuccess
                    ? ((PermissionSuccess) annotation).requestCode()
                    : ((PermissionFail) annotation).requestCode();
            if (code != requestCode) {
                continue;
            }
            try {
                method.setAccessible(true);
                method.invoke(target);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
