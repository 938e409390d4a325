/*
 * Background loader over a set of API clients: it walks the set, then makes a timed tryAcquire on
 * a shared semaphore and returns null. onStartLoading empties the semaphore before forcing a load,
 * so a load only ever sees permits released after it started.
 */
package app.handler;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.google.android.gms.common.api.internal.p_2;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignInAccountLoader extends AsyncTaskLoader implements p_2 {
    /**
     * Created with zero permits and drained back to zero each time loading starts.
     */
    public final Semaphore permitSignal = new Semaphore(0);
    public final Set apiClients;

    public SignInAccountLoader(Context context, Set set) {
        super(context);
        this.apiClients = set;
    }

    public final Object loadInBackground() {
        Iterator iterator = this.apiClients.iterator();
        while (iterator.hasNext()) {
            ((com.google.android.gms.common.api.j) iterator.next()).getClass();
            throw new UnsupportedOperationException();
        }

        // Waits at most five seconds for a permit
        try {
            this.permitSignal.tryAcquire(0, 5, TimeUnit.SECONDS);
            return null;
        } catch (InterruptedException e2) {
            // On interruption the thread's interrupt flag is set again so code further up still
            // sees it, and null is returned just as on the normal path.
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e2);
            Thread.currentThread().interrupt();
            return null;
        }
    }

    public final void onStartLoading() {
        // Draining must come before forceLoad so that permits left from an earlier load cannot
        // satisfy the new one.
        this.permitSignal.drainPermits();
        forceLoad();
    }
}
