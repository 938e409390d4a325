/*
 * Drives the SMS-code step of phone login. The constructor Bundle is parsed into
 * LoginConfirmScreenArgs, which supplies the phone, public code, token and token type, and init
 * pulls services from the app component. On the first view attach it formats the phone with the
 * country mask, starts SMS listening and starts a once-a-second resend countdown. Every attach
 * also posts a focus request, which detach cancels. verifyCode and resendCode call SDK use cases
 * in presenterScope and send their results to LoginConfirmResultHandler.
 */
package ru.pelralin.mitetix.ui.auth.mvp

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import app.callbacks.Callback
import contract.MainContract
import app.core.ErrorHandler
import moxy.InjectViewState
import moxy.presenterScope
import app.messaging2.MultiRoleHandler
import app.mask.MaskedText
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import org.greenrobot.eventbus.EventBus
import app.converters.ApiService
import app.mask.slots.MaskCharFactory
import app.login.confirm.LoginConfirmScreenArgs
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyPhoneTokenType
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixLoginByPhone
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixVerifyLoginByPhone
import app.auth.callbacks.LoginConfirmResultHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixGetSecondsSMSLoginTimeoutByPhone
import storage.AppPreferences

@InjectViewState
class LoginConfirmViewPresenter(val router: MultiRoleHandler, arguments: Bundle?) : BasePresenter<LoginConfirmView>(), MainContract {
    lateinit var context: Context

    /**
     * Entered code. If it is empty, verifyCode highlights the unfilled segments instead of sending
     * a request; resendCode resets it to empty.
     */
    var code: String = ""

    /**
     * Parsed on first use. Because requestId below reads args during construction, a Bundle
     * without valid "data" makes the constructor throw.
     */
    val args by lazy {
        return@lazy parseArgs(arguments)
    }

    private val phoneNumber by lazy {
        return@lazy args.enteredPhone
    }

    /**
     * Sent as codePublic by verifyCode; it starts as the public code from the screen args.
     */
    var requestId: String = args.publicCode

    private val deviceId by lazy {
        return@lazy args.token
    }

    private val tokenType by lazy {
        return@lazy args.tokenType
    }

    lateinit var settingsManager: AppPreferences

    lateinit var networkUtils: ErrorHandler

    /**
     * Dependencies come from the app component. If MitetixApp.instance is null, the lateinit fields
     * stay unset and the first read throws.
     */
    init {
        MitetixApp.instance?.let { app ->
            val component = app.appComponent
            settingsManager = component.appPreferencesProvider.get()
            val apiService: ApiService = component.apiServiceProvider.get()
            networkUtils = component.errorHandlerProvider.get()
            context = component.contextProvider.get()
        }
    }

    /**
     * Main-looper handler. focusTask is posted through it, so the focus request runs on a later
     * main-loop pass instead of inside attachView.
     */
    val handler = Handler(Looper.getMainLooper())

    val focusTask = Runnable {
        viewState.requestFocusOnFirstCodeSegment()
    }

    companion object {
        /**
         * On API 33 and above, the typed getSerializable returns null when "data" is not a
         * LoginConfirmScreenArgs. Below 33, the untyped value is type-checked by hand, so a wrong
         * type also ends as null. A null Bundle, a missing key or a wrong type all reach the elvis
         * operator and throw; a match returns straight out of parseArgs.
         */
        fun parseArgs(arguments: Bundle?): LoginConfirmScreenArgs {
            return if (arguments != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments.getSerializable("data", LoginConfirmScreenArgs::class.java)
                } else {
                    arguments.getSerializable("data").let {
                        if (it == null || it !is LoginConfirmScreenArgs)
                            return@let null
                        else it
                    }
                }?.let {
                    return@parseArgs it
                }
            } else {
                null
            } ?: throw Exception("LoginConfirmScreenArgs not passed")
        }
    }

    /**
     * Only the message is posted; action is not forwarded.
     */
    override fun logMessage(message: String?, action: Callback?) {
        EventBus.getDefault().post(EventMessage(message, null))
    }

    /**
     * The message is ignored; the event carries false and the given action for bus subscribers.
     */
    override fun logException(message: String?, action: Callback?) {
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(false, action))
    }

    override fun attachView(view: LoginConfirmView?) {
        super.attachView(view)
        // Posted on every attach, not just the first, so a re-attached view also gets focus on its
        // first code segment.
        handler.post(focusTask)
    }

    override fun detachView(view: LoginConfirmView?) {
        // Removed before super.detachView, so a focus request still pending in the queue does not
        // fire once the view is going away.
        handler.removeCallbacks(focusTask)
        super.detachView(view)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.requestFocusOnFirstCodeSegment()
        val countryMask = args.phoneCountry.phoneNumberMaskWithDialCode
        // Throws IllegalArgumentException when the mask is null or empty, which is why the !! on
        // the next statement cannot fail.
        require(countryMask?.isNotEmpty() ?: false) {
            "String representation of the mask's slots is empty"
        }
        // '_' marks a free slot, any other character is fixed
        val maskChars = Array(countryMask!!.length, init = { index ->
            return@Array countryMask[index].takeUnless {
                    it == '_'
                }?.let {
                    MaskCharFactory.fixed(it)
                }
                ?: MaskCharFactory.slot()
        })

        // Example: the mask "+1 (___)" becomes fixed '+', '1', ' ', '(' then three free slots and
        // a fixed ')'. The phone is inserted at position 0 of this mask.
        val maskedPhone = MaskedText(maskChars, true)
        maskedPhone.insertText(0, phoneNumber)
        // The formatted phone, the SMS listener and the resend countdown are started only on the
        // first attach.
        viewState.showMaskedPhone(maskedPhone.toString())
        viewState.startSMSListener()
        startResendTimer()
    }

    private var resendTimer: Disposable? = null

    /**
     * Counts down, once a second, the time the SDK keeps the sent code for this phone (a new code
     * is asked for only after it); then offers to send the code again.
     */
    fun startResendTimer() {
        // Disposing any earlier timer first keeps a second call from running two countdowns at
        // once.
        resendTimer?.dispose()
        // The initial delay is 0, so the first tick comes at once; ticks run on the Android main
        // thread, where viewState and context are used.
        resendTimer = Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
            // The remaining seconds are asked from the SDK on each tick rather than counted here,
            // so the shown text follows the SDK's value.
            val timeout = PelraLinMitetixGetSecondsSMSLoginTimeoutByPhone().execute(phoneNumber)
            if (timeout.seconds > 0) {
                viewState.showErrorMessage(SpannableString(timeout.messageError), false)
            } else {
                // At zero the timer stops itself. isClearCode is true only for this final message
                // and false for each countdown message.
                resendTimer?.dispose()
                viewState.showErrorMessage(SpannableString(context.getString(R.string.repeat_sent_code)), true)
            }
        }.also { addDisposable(it) }
    }

    fun verifyCode() {
        // The keyboard is hidden first, even when the code turns out to be empty.
        viewState.showKeyboard(false)

        if(code.isEmpty()) {
            viewState.updateBackgroundNotFilledCodeSegments()
            return
        }

        // Loading is switched on before the request and is not switched off in this method.
        viewState.showLoading(true)
        // Runs in presenterScope with phone, requestId and code. Results go to
        // LoginConfirmResultHandler built with this presenter and 0, while resendCode uses 1.
        PelraLinMitetixVerifyLoginByPhone(presenterScope).execute(
            VerifyLoginByPhoneParams(
                phone = phoneNumber,
                codePublic = requestId,
                codeSecret = code,
            ),
            LoginConfirmResultHandler(this, 0)
        )
    }

    fun resendCode() {
        // The stored code and the on-screen segments are cleared, and resend is disabled, before
        // the new request starts.
        code = ""
        viewState.clearAllSegmentsCode()
        viewState.setResendEnabled(false)

        // Reuses the token and token type from the screen args; fromIdentifier turns the stored
        // type into a VerifyPhoneTokenType.
        PelraLinMitetixLoginByPhone(presenterScope).execute(
            LoginByPhoneParams(
                phone = phoneNumber,
                token = deviceId,
                tokenType = VerifyPhoneTokenType.fromIdentifier(value = tokenType),
            ),
            LoginConfirmResultHandler(this, 1)
        )
    }
}
