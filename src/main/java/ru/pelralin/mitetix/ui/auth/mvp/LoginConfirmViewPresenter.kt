package ru.pelralin.mitetix.ui.auth.mvp

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import cc.MainContract
import app.core.ErrorHandler
import moxy.InjectViewState
import moxy.presenterScope
import app.messaging2.MultiRoleHandler
import app.mask.MaskedText
import org.greenrobot.eventbus.EventBus
import p7.ApiError
import p9.AppComponentImpl
import app.converters.ApiService
import qi.MaskCharFactory
import app.login.confirm.LoginConfirmScreenArgs
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyPhoneTokenType
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixLoginByPhone
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixVerifyLoginByPhone
import app.auth.callbacks.LoginConfirmResultHandler
import storage.AppPreferences

/**
 * Confirms the SMS code for the phone taken from the screen arguments, and can request a new code.
 */
@InjectViewState
class LoginConfirmViewPresenter(val router: MultiRoleHandler, arguments: Bundle?) : BasePresenter<LoginConfirmView>(), MainContract {
    lateinit var context: Context

    var code: String = ""

    /**
     * Parsed on first use; parseArgs throws when "data" is missing or is not a
     * LoginConfirmScreenArgs.
     */
    val args by lazy {
        return@lazy parseArgs(arguments)
    }

    private val phoneNumber by lazy {
        return@lazy args.phone
    }

    /**
     * Not lazy: reading args here parses the Bundle while the presenter is being built, so missing
     * arguments fail at construction.
     */
    var requestId: String = args.requestId

    private val deviceId by lazy {
        return@lazy args.deviceId
    }

    private val tokenType by lazy {
        return@lazy args.tokenType
    }

    lateinit var authRepository: AppPreferences

    lateinit var settings: ErrorHandler

    /**
     * Dependencies come from the app component. If MitetixApp.instance is null, the lateinit fields
     * stay unset and the first read throws.
     */
    init {
        MitetixApp.instance?.let { app ->
            val component = app.getAppComponent() as AppComponentImpl
            authRepository = component.appPreferencesProvider.get()
            val apiService: ApiService = component.apiServiceProvider.get()
            settings = component.errorHandlerProvider.get()
            context = component.contextProvider.get()
        }
    }

    /**
     * Main-looper handler, so the posted focus request runs after the current attach work has
     * finished.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val focusTask = Runnable {
        viewState.requestFocusOnFirstCodeSegment()
    }

    companion object {
        fun parseArgs(arguments: Bundle?): LoginConfirmScreenArgs {
            return if (arguments != null) {
                // From API 33 the typed getSerializable overload is used; older versions check the
                // untyped result's type by hand.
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

    override fun onMessage(message: String, error: ApiError) {
        androidx.compose.ui.node.e_2.w(message, null, EventBus.getDefault())
    }

    override fun onError(message: String, error: ApiError) {
        androidx.compose.ui.node.e_2.y(false, error, EventBus.getDefault())
    }

    override fun attachView(view: LoginConfirmView?) {
        super.attachView(view)
        // The focus request is posted again on every attach, not only the first one.
        handler.post(focusTask)
    }

    override fun detachView(view: LoginConfirmView?) {
        // The pending focus request is removed first so it cannot run after the view is gone.
        handler.removeCallbacks(focusTask)
        super.detachView(view)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.requestFocusOnFirstCodeSegment()
        // For a mask "+7 ___", '+', '7' and the space become fixed slots and the three underscores
        // become free slots.
        val counrtyMask = args.phoneCountry.phoneNumberMaskWithDialCode
        // Throws IllegalArgumentException when the country has no mask or its mask is empty.
        require(counrtyMask?.isNotEmpty() ?: false) {
            "String representation of the mask's slots is empty"
        }
        // '_' marks a free slot, any other character is fixed
        val maskChars = Array(counrtyMask!!.length, init = { index ->
            return@Array counrtyMask[index].takeUnless {
                    it == '_'
                }?.let {
                    MaskCharFactory.createFixedSlot(it)
                }
                ?: MaskCharFactory.createFreeSlot()
        })

        val phone = MaskedText(maskChars, true)
        phone.insertText(0, phoneNumber)
        viewState.showMaskedPhone(phone.toString())
        viewState.startSMSListener()
    }

    /**
     * An empty code only highlights the unfilled segments; no request is sent and loading is not
     * shown.
     */
    fun verifyCode() {
        viewState.showKeyboard(false)

        if(code.isEmpty()) {
            viewState.updateBackgroundNotFilledCodeSegments()
            return
        }

        viewState.showLoading(true)
        PelraLinMitetixVerifyLoginByPhone(presenterScope).execute(
            VerifyLoginByPhoneParams(
                phoneNumber = phoneNumber,
                requestId = requestId,
                code = code,
            ),
            LoginConfirmResultHandler(this, 0)
        )
    }

    fun resendCode() {
        // The typed code is cleared first so a later verify cannot send the code from before the
        // resend.
        code = ""
        viewState.clearAllSegmentsCode()
        // Resend is disabled before the new request goes out.
        viewState.setResendEnabled(false)

        PelraLinMitetixLoginByPhone(presenterScope).execute(
            LoginByPhoneParams(
                phoneNumber = phoneNumber,
                token = deviceId,
                tokenType = VerifyPhoneTokenType.fromIdentifier(id = tokenType),
            ),
            LoginConfirmResultHandler(this, 1)
        )
    }
}
