/*
 * Extends a services API client with a synchronized check that works out an availability status
 * once and caches it in a static field shared by all instances.
 */
package signin;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import availability.AvailabilityChecker;
import availability.PlayAvailability;
import com.google.android.gms.common.api.g;
import modules.ModuleVersions;

public final class PlayServicesApi extends g {

    // 1 means the status has not been resolved yet.
    public static int cachedStatus = 1;

    /**
     * A checker result of 0 gives status 4. Otherwise the status is 3 when the checker offers no
     * resolution and the named fallback module has a nonzero local version, and 2 in every other
     * case. For example, result 2 with no resolution and the module absent gives 2.
     */
    public final synchronized int resolveAvailability() {
        if (cachedStatus == 1) {
            Context context = this.a;
            AvailabilityChecker checker = PlayAvailability.INSTANCE;
            // The checker is called only while the cache still holds 1, so later calls skip it.
            int result = checker.checkAvailability(12451000, context);
            int status;
            if (result == 0) {
                status = 4;
                cachedStatus = 4;
            } else if (checker.getResolution(context, result, null) == null && ModuleVersions.getLocalVersion(context, "com.google.android.gms.auth.api.fallback") != 0) {
                status = 3;
                cachedStatus = 3;
            } else {
                status = 2;
                cachedStatus = 2;
            }

            return status;
        } else {
            return cachedStatus;
        }
    }

    public PlayServicesApi(Context context, FragmentActivity activity, com.google.android.gms.common.api.e_2 api,
            com.google.android.gms.common.api.b.d options, com.google.android.gms.common.api.f_2 settings) {
        super(context, activity, api, options, settings);
    }
}
