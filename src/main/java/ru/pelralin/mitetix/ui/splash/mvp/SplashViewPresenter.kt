/*
 * Drives the splash screen. When a view attaches, the presenter shows loading and starts a server
 * ping in presenterScope, passing itself to a PresenterResultCallback. proceed checks whether a
 * user is logged in. If so, it posts AuthSuccessEvent; if not, it clears the stored session and
 * resets navigation through the optional router. Dependencies are taken in init from MitetixApp's
 * app component. Through MainContract, it turns messages into EventMessage events and every
 * exception into a ShowNoInternetConnectionEvent.
 */
package ru.pelralin.mitetix.ui.splash.mvp

import android.content.Context
import app.callbacks2.PresenterResultCallback
import contract.MainContract
import app.core.ErrorHandler
import app.callbacks.Callback
import app.messaging2.MultiRoleHandler
import app.observers.NoArgScreen
import orders.OrdersState
import model.AuthSuccessEvent
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import moxy.InjectViewState
import moxy.presenterScope
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixUserLogged
import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerParams
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixPingServer
import storage.AppPreferences

@InjectViewState
class SplashViewPresenter(private val router: MultiRoleHandler?) : BasePresenter<SplashView>(), MainContract {
    lateinit var networkUtils: ErrorHandler
    lateinit var settingsManager: AppPreferences
    lateinit var context: Context
    lateinit var appState: OrdersState


    /**
     * If MitetixApp.instance is null, none of the lateinit fields are set and the first read of any
     * of them throws.
     */
    init {
        val appComponent = MitetixApp.instance?.let { it.appComponent }
        appComponent?.apply {
            settingsManager = appPreferencesProvider.get()
            networkUtils = errorHandlerProvider.get()
            apiServiceProvider.get()
            this@SplashViewPresenter.context = contextProvider.get()
            appState = appState()
        }
    }

    override fun attachView(view: SplashView?) {
        super.attachView(view)
        // Runs on every attach, so a view that is recreated and attached again triggers another
        // ping and another showLoading(true).
        pingServer()
    }

    override fun logMessage(message: String?, action: Callback?) {
        EventBus.getDefault().post(EventMessage(message, action))
    }

    override fun logException(message: String?, action: Callback?) {
        // The message is ignored, so every exception is reported as a no-internet event carrying
        // false and the given action.
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(false, action))
    }

    fun pingServer() {
        viewState.showLoading(true)
        PelraLinMitetixPingServer(presenterScope).execute(
            PingServerParams(750L),
            PresenterResultCallback(this, 0)
        )
    }

    /**
     * The end of the loading chain (ping, regions, tariffs, help questions).
     */
    fun proceed() {
        checkUserLogged()
    }

    fun checkUserLogged() {
        // PelraLinMitetixUserLogged is executed synchronously here, and its Boolean result alone
        // picks the branch.
        if (PelraLinMitetixUserLogged().execute()) {
            EventBus.getDefault().post(AuthSuccessEvent())
        } else {
            // The session is cleared before navigation, so it is already gone when the next screen
            // starts.
            settingsManager.clearSession()
            // router is nullable; if it is null, the session is still cleared but no navigation
            // happens.
            router?.resetToFragment(NoArgScreen(5))
        }
    }
}
