// Stand-in for PermissionGen (kr.co.namee.permissiongen), which no registry serves: asks for
// runtime permissions for an activity or a support fragment and, on the answer, calls the
// caller's method annotated @PermissionSuccess or @PermissionFail with the same request code.
// Written from the calls in this app (with(..).addRequestCode(..).permissions(..).request(),
// onRequestPermissionsResult).
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissionGen {

    private final Object mTarget;
    private int mRequestCode;
    private String[] mPermissions = new String[0];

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

    /**
     * Asks the system for the permissions not yet granted. When all are granted already, the
     * @PermissionSuccess method for the request code runs at once.
     */
    public void request() {
        Context context = mTarget instanceof Fragment ? ((Fragment) mTarget).getActivity() : (Activity) mTarget;
        boolean allGranted = true;
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            invoke(mTarget, PermissionSuccess.class, mRequestCode);
        } else if (mTarget instanceof Fragment) {
            ((Fragment) mTarget).requestPermissions(mPermissions, mRequestCode);
        } else {
            ActivityCompat.requestPermissions((Activity) mTarget, mPermissions, mRequestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        dispatch(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        dispatch(fragment, requestCode, grantResults);
    }

    private static void dispatch(Object target, int requestCode, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        invoke(target, granted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    /**
     * Calls the first no-argument method of the target's class (or a superclass), private ones
     * included, that carries the annotation with this request code. Nothing happens if none does.
     */
    private static void invoke(Object target, Class<? extends Annotation> annotation, int requestCode) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation a = method.getAnnotation(annotation);
                if (a == null || method.getParameterTypes().length != 0) {
                    continue;
                }
                int code = a instanceof PermissionSuccess
                        ? ((PermissionSuccess) a).requestCode() : ((PermissionFail) a).requestCode();
                if (code != requestCode) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new RuntimeException(cause);
                }
                return;
            }
        }
    }
}
