// Stand-in for the lifecycle callbacks interface of the app's reCAPTCHA sign-in helper: the host
// screen passes its lifecycle events on to the helper (see recaptcha.RecaptchaHelper).
package safety

import androidx.lifecycle.DefaultLifecycleObserver

interface LifecycleCallbacks : DefaultLifecycleObserver
