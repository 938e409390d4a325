/*
 * Counts resumed activities, reporting foreground when the count leaves zero and background when
 * it returns to zero.
 */
package tracer2

import android.app.Activity
import android.os.Bundle
import lifecycle.ForegroundListener
import tracer.TracerLifecycleCallbacks

/** Reports to [ForegroundListener] when the application goes to the background or back to the foreground */
class ForegroundTracker(
    val listener: ForegroundListener
) : TracerLifecycleCallbacks {

    /**
     * Activities resumed and not yet paused; zero means the app is in the background.
     */
    var resumedCount: Int = 0

    override fun onActivityResumed(activity: Activity) {
        // Checked before the increment, so only a resume from zero reports foreground.
        if (resumedCount == 0) {
            listener.onBackgroundChanged(false)
        }
        resumedCount++
    }

    override fun onActivityPaused(activity: Activity) {
        // Moving between activities pauses one and then resumes the next, so the count goes 1 to 0
        // to 1, reporting background and then foreground.
        if (--resumedCount == 0) {
            listener.onBackgroundChanged(true)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
