package confirmation

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * What the SMS consent receiver needs from the code-entry screen: the launcher that shows the
 * consent prompt, and where a failure is reported.
 */
interface LoginConfirmBehavior {
    val smsConsentLauncher: ActivityResultLauncher<Intent>

    fun onOtpReceivedError(e: Throwable)
}
