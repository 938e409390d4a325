/*
 * Lazily creates one PackageManagerWrapper and shares it through INSTANCE, guarded by that
 * object's monitor.
 */
package instantapps;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public final class ManagerHolder {
    public static final ManagerHolder INSTANCE;
    public PackageManagerWrapper manager;

    static {
        ManagerHolder managerHolder = new ManagerHolder();
        managerHolder.manager = null;
        INSTANCE = managerHolder;
    }

    public static PackageManagerWrapper getManager(Context context) {
        PackageManagerWrapper result;
        ManagerHolder managerHolder = INSTANCE;
        synchronized (managerHolder) {
            // Only the first caller's context is kept; later contexts are ignored once the wrapper
            // exists.
            if (managerHolder.manager == null) {
                // Prefers the application context, falling back to the given one when that is
                // null.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                managerHolder.manager = new PackageManagerWrapper(context);
            }
            result = managerHolder.manager;
        }
        return result;
    }
}
