/*
 * Answers whether the app runs as an instant app, caching the answer together with the application
 * context it was computed for.
 */
package instantapps;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public abstract class InstantAppChecker {
    public static Context appContext;
    public static Boolean cachedResult;

    public static synchronized boolean isInstantApp(Context context) {
        boolean booleanValue;
        synchronized (InstantAppChecker.class) {
            Context applicationContext = context.getApplicationContext();
            Context cachedContext = appContext;
            // Recomputes when nothing is cached or the application context differs; clearing the
            // result first means a lookup that throws leaves it null, so the next call retries.
            if (cachedContext == null || cachedResult == null || cachedContext != applicationContext) {
                cachedResult = null;
                if (PlatformVersion.isAtLeastO()) {
                    cachedResult = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
                } else {
                    try {
                        // Before Android O, the answer depends on whether this runtime class can
                        // be loaded.
                        context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                        cachedResult = Boolean.TRUE;
                    } catch (ClassNotFoundException unused) {
                        cachedResult = Boolean.FALSE;
                    }
                }
                appContext = applicationContext;
            }
            booleanValue = cachedResult.booleanValue();
        }
        return booleanValue;
    }
}
