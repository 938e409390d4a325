package app.core

import android.os.SystemClock
import android.view.View

// Ignores clicks that come within 600 ms of the last handled one.
class DebouncedClickListener(val listener: () -> Unit) : View.OnClickListener {
    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // The timestamp is taken after the listener runs, so the window counts from the end of a
        // handled click.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 600) return
        this.listener.invoke()
        this.lastClickTime = SystemClock.elapsedRealtime()
    }
}
