package mifare

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.d0_2

class NfcResumeObserver(private val enabled: Boolean) : DefaultLifecycleObserver {
    /**
     * Copies the [enabled] flag into the shared state each time the owner resumes.
     */
    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume, so the shared flag is rewritten each time the owner returns to the
        // foreground. With several observers, the one resumed last wins.
        if (enabled) {
            d0_2.a = true
            return
        }
        d0_2.a = false
    }
}
