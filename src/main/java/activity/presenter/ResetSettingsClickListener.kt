/*
 * On a dialog click, whichever button was pressed, it cancels any pending removeIntentRunnable
 * post, clears the session and resets navigation to NoArgScreen(9).
 */
package activity.presenter

import android.content.DialogInterface
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import ru.pelralin.mitetix.ui.activity.MainActivity
import app.observers.NoArgScreen

class ResetSettingsClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val activityPresenter: ActivityViewPresenter = activity.presenter
        // Cancelling first keeps the delayed post from PushIdUpdateHandler from running after the
        // session is cleared.
        activityPresenter.mainHandler.removeCallbacks(activityPresenter.removeIntentRunnable)
        activityPresenter.settingsManager.clearSession()
        activityPresenter.router.resetToFragment(NoArgScreen(9))
    }
}
