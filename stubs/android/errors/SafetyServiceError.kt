// Stand-in for the failures the app's reCAPTCHA sign-in helper reports (see recaptcha.RecaptchaHelper).
package errors

sealed class SafetyServiceError {
    object ErrorApplicationNotInit : SafetyServiceError()

    object RecaptchaClientNotInit : SafetyServiceError()

    object ErrorEmptyToken : SafetyServiceError()

    class ExecuteError(val exception: Exception) : SafetyServiceError()

    class ClientError(val exception: Exception) : SafetyServiceError()
}
