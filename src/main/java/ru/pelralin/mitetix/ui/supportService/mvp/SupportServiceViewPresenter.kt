/*
 * Presenter for the support screen that watches cellular and Wi-Fi networks while a view is
 * attached. It takes a Context from the application component at construction, and each method
 * here uses that Context. attachView and detachView register and unregister a
 * SupportNetworkCallback, and callbackRegistered keeps those calls balanced. showSupportChatError
 * reports a failure as an EventMessage with localized text posted on EventBus.
 */
package ru.pelralin.mitetix.ui.supportService.mvp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import javax.inject.Provider
import app.messaging2.MultiRoleHandler
import app.observers.ScreenPresenterLambda
import model.EventMessage
import model.FlagHolder
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.navigation.BasePresenter
import storage.AppPreferences
import mitetix.support.SupportNetworkCallback

@InjectViewState
class SupportServiceViewPresenter(@JvmField val router: MultiRoleHandler) : BasePresenter<SupportServiceView>() {
    lateinit var context: Context

    /**
     * context is assigned only when MitetixApp.instance is non-null. Otherwise the first later read
     * of context throws UninitializedPropertyAccessException.
     */
    init {
        MitetixApp.instance?.let { app ->
            val appComponent = app.appComponent
            val preferences = (appComponent.preferencesProvider as Provider<*>).get() as AppPreferences
            context = (appComponent.contextProvider as Provider<*>).get() as Context
        }
    }

    /**
     * The same instance is registered and later unregistered, which ConnectivityManager requires,
     * because unregistering a callback it never registered throws IllegalArgumentException.
     */
    @JvmField
    val networkCallback: SupportNetworkCallback = SupportNetworkCallback(this)

    /**
     * Kept as a builder and built again at each registration; listing both transports matches a
     * network that offers either cellular or Wi-Fi.
     */
    @JvmField
    val requestBuilder: NetworkRequest.Builder = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

    override fun detachView(view: SupportServiceView?) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Unregisters only what was registered, so a second detach without an attach in between
        // does nothing.
        if (callbackRegistered) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            callbackRegistered = false
        }
        super.detachView(view)
    }

    /**
     * True exactly while networkCallback is registered with ConnectivityManager, so repeated
     * attach or detach calls never register twice or unregister an unknown callback.
     */
    private var callbackRegistered = false

    override fun attachView(view: SupportServiceView?) {
        super.attachView(view)
        if (!callbackRegistered) {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .registerNetworkCallback(requestBuilder.build(), networkCallback)
            callbackRegistered = true
        }
    }

    /**
     * A metered active network at first attach posts FlagHolder(true). The fragment posts
     * FlagHolder(false) when it is destroyed. attachView then registers the callback to follow
     * later network changes.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.isActiveNetworkMetered) {
            EventBus.getDefault().post(FlagHolder(true))
        }
    }

    /**
     * Reports over EventBus rather than through SupportServiceView, and reads its text from
     * context, so it also needs init to have set it.
     */
    fun showSupportChatError() {
        EventBus.getDefault().post(
            EventMessage(
                context.getString(R.string.error_open_support_chat),
                ScreenPresenterLambda(this, 8)
            )
        )
    }
}
