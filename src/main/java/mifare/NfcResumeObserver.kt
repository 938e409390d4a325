package mifare

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class NfcResumeObserver(private val enabled: Boolean) : DefaultLifecycleObserver {
    /**
     * Copies the [enabled] flag into the shared state each time the owner resumes.
     */
    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume, so the shared flag is rewritten each time the owner returns to the
        // foreground. With several observers, the one resumed last wins.
        if (enabled) {
            canDisplayScreen = true
            return
        }
        canDisplayScreen = false
    }

    companion object {
        /**
         * Whether the resumed screen lets a card tag open the main screen.
         */
        @JvmStatic
        var canDisplayScreen: Boolean = false
    }
}
