/*
 * Presenter for the phone login screen. init takes services from the app component, and the first
 * view attach picks the default country. Every attach then sends keyboard, focus and the held
 * country, and registers a result listener under key 201 on the router for the country picker.
 * loginByPhone starts the SDK login request, choosing the token type by a flavor check, and hands
 * its results to ObserverCallback along with the params.
 */
package ru.pelralin.mitetix.ui.auth.mvp

import android.Manifest
import android.content.Context
import android.os.Bundle
import app.observers.ArgScreen
import app.observers.ObserverCallback
import app.crash.RuntimePermissionRequest
import app.callbacks.Callback
import contract.MainContract
import app.core.CountryUtils
import app.core.ErrorHandler
import app.presenter.callbacks2.PresenterResultListener
import moxy.InjectViewState
import moxy.presenterScope
import app.messaging2.MultiRoleHandler
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import org.greenrobot.eventbus.EventBus
import app.converters.ApiService
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.models.Country
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyPhoneTokenType
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixLoginByPhone
import storage.AppPreferences

@InjectViewState
class LoginViewPresenter(val router: MultiRoleHandler): BasePresenter<LoginView>(), MainContract {

    /**
     * Null until onFirstViewAttach finds a default country, and it stays null if no loaded country
     * has the default ISO code.
     */
    var selectedCountry: Country? = null
    /**
     * Held as state; loginByPhone takes the phone as a parameter instead of reading this field.
     */
    var phoneNumber: String = ""

    /**
     * Filled only when MitetixApp.instance exists; otherwise networkUtils and context stay unset
     * and onFirstViewAttach throws on reading context.
     */
    init {
        MitetixApp.instance?.let { app ->
            val component = app.appComponent
            val appPrefs: AppPreferences = component.appPreferencesProvider.get()
            val apiService: ApiService = component.apiServiceProvider.get()
            this@LoginViewPresenter.networkUtils = component.errorHandlerProvider.get()
            this@LoginViewPresenter.context = component.contextProvider.get()
            val dateTimeHelper = component.dateTimeHelperProvider.get()
        }
    }

    lateinit var networkUtils: ErrorHandler

    lateinit var context: Context

    override fun logMessage(message: String?, action: Callback?) {
        EventBus.getDefault().post(EventMessage(message, null))
    }

    override fun logException(message: String?, action: Callback?) {
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(false, action))
    }

    override fun attachView(view: LoginView?) {
        super.attachView(view)

        viewState.setKeyboardVisible(true)
        viewState.setFocusPhoneNumber()
        // Registered again on every attach, each time pointing at this presenter.
        router.primary[201] = PresenterResultListener(this, 1)

        // In Moxy, super.attachView runs onFirstViewAttach on the first attach, so the default
        // country is already chosen here. Later attaches re-send whatever country is held.
        selectedCountry?.let { viewState.showCountry(it) }
    }

    override fun detachView(view: LoginView?) {
        // The keyboard is hidden before super.detachView, while the view is still attached and can
        // receive the command.
        viewState.setKeyboardVisible(false)

        super.detachView(view)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Keeps the loaded country whose iso2 equals the default ISO code; find gives null when
        // none matches.
        selectedCountry = CountryUtils.loadCountries(context).find {
            it.iso2 == CountryUtils.defaultCountryIso()
        }

        // the SMS permission is requested only in the HMS flavor
        if ("gmsIndividual".equals("hms", ignoreCase = true)) {
            viewState.requestPermissions(
                RuntimePermissionRequest(
                    permissions = arrayOf(Manifest.permission.SEND_SMS),
                    dialogText = null,
                )
            )
        }
    }

    /**
     * Opens the country picker with the current country marked; the picked country comes back
     * under key 201.
     */
    fun onCountryClick() {
        // selectedCountry may be null here, in which case "data" holds null.
        router.navigateTo(ArgScreen(Bundle().apply { putSerializable("data", selectedCountry) }, 9))
    }

    fun loginByPhone(phone: String, token: String) {

        // Loading is switched on first and is not cleared anywhere in this presenter.
        viewState.showLoading(true)

        // The same params object goes to the use case and to ObserverCallback, so the callback
        // gets exactly what was sent.
        LoginByPhoneParams(
            phone = phone,
            token = token,
            tokenType = if ("gmsIndividual".equals("hms", ignoreCase = true)) VerifyPhoneTokenType.USER_DETECT else VerifyPhoneTokenType.RECAPTCHA,
        ).let { params ->
            PelraLinMitetixLoginByPhone(presenterScope).execute(
                params, ObserverCallback(5, this, params)
            )
        }
    }
}
