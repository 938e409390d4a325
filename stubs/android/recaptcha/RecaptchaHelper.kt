// Stand-in for the app's reCAPTCHA Enterprise sign-in helper, whose vendor client
// (com.google.android.recaptcha) is not on Maven Central: it answers every check with a token of
// its own and hands it to the login presenter, as the real helper does with the vendor's token.
package recaptcha

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import errors.SafetyServiceError
import java.util.UUID
import ru.pelralin.mitetix.ui.auth.LoginFragment

class RecaptchaHelper : DefaultLifecycleObserver {

    /** The login screen the token goes to; set when the screen attaches. */
    var fragment: LoginFragment? = null

    private var clientReady = false

    override fun onCreate(owner: LifecycleOwner) {
        clientReady = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        clientReady = false
    }

    /**
     * Runs the LOGIN check; on success the presenter logs in with the phone number the screen
     * stored and the token, otherwise the screen gets the error.
     */
    fun executeEnterpriseRecaptcha(owner: LifecycleOwner) {
        val fragment = fragment ?: return
        if (fragment.activity?.application == null) {
            fragment.onSafetyServiceError(SafetyServiceError.ErrorApplicationNotInit)
            return
        }
        if (!clientReady) {
            fragment.onSafetyServiceError(SafetyServiceError.RecaptchaClientNotInit)
            return
        }
        val token = "stand-in-recaptcha-" + UUID.randomUUID()
        fragment.presenter.loginByPhone(fragment.presenter.phoneNumber, token)
    }
}
