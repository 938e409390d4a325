package confirmation

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS User Consent broadcast: on success it launches the consent prompt through the
 * screen's launcher, which hands the message text back to the screen.
 */
class SmsConsentReceiver : BroadcastReceiver() {

    var behavior: LoginConfirmBehavior? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode == CommonStatusCodes.SUCCESS) {
            val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
            try {
                behavior?.smsConsentLauncher?.launch(consentIntent)
            } catch (e: ActivityNotFoundException) {
                behavior?.onOtpReceivedError(e)
            }
        }
    }
}
