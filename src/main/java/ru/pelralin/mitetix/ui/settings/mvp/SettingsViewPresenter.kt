/*
 * Drives the settings screen. On every view attach it pushes stored preferences and SDK values
 * through viewState. On logout it clears the session and resets navigation, and it can send a
 * signed debug report to the server. Dependencies are resolved once in init, some from SDK
 * singletons and some from the application component. The MainContract callbacks turn messages and
 * errors into EventBus events.
 */
package ru.pelralin.mitetix.ui.settings.mvp

import android.content.Context
import storage.AppPreferences
import app.callbacks.Callback
import com.orhanobut.hawk.Hawk
import com.squareup.moshi.Types
import contract.MainContract
import nfc.debuginfo.DebugInfoCollector
import app.core.ErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import moxy.InjectViewState
import app.converters.ApiService
import app.messaging2.MultiRoleHandler
import app.observers.NoArgScreen
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.requests.SendDebugInfoRequestBody
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixEnabledMultipleRecord
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixGetDeviceCompatibilityStatus

@InjectViewState
class SettingsViewPresenter(@JvmField val router: MultiRoleHandler) : BasePresenter<SettingsView>(), MainContract
{
    private val keyStore: KeyStore
    private val requestFactory: RequestFactory
    lateinit var preferences: AppPreferences
    lateinit var context: Context
    lateinit var networkUtils: ErrorHandler
    lateinit var apiService: ApiService
    lateinit var debugInfoCollector: DebugInfoCollector

    init
    {

        keyStore = PelraLinMitetixSdk.storeHelper
        requestFactory = PelraLinMitetixSdk.requestFactory()
        // If MitetixApp.instance or appComponent is null, this block is skipped and every lateinit
        // property stays unset. The first later access to preferences, apiService or the others
        // then throws UninitializedPropertyAccessException.
        MitetixApp.instance?.appComponent?.run {
            preferences = appPreferences.get()
            // Inside run, an unqualified context means the component's own member, so the
            // presenter's field needs the qualified label; apiService below works the same way.
            this@SettingsViewPresenter.context = context.get()
            networkUtils = errorHandler.get()
            this@SettingsViewPresenter.apiService = apiService.get()
            debugInfoCollector = DebugInfoCollector(errorHandler.get(), context.get(), moshi.get())
        }
    }

    // The switches show the stored settings on every attached view, also one recreated while the
    // presenter is kept.
    private fun showStoredSwitches()
    {
        preferences.checkPreferences()
        // Defaults to true when the key has never been written.
        viewState.setNotificationsEnabled(
            Hawk.get("is_show_notification_enable", true)
        )

        viewState.setMultipleRecordEnabled(PelraLinMitetixEnabledMultipleRecord().execute())

        preferences.checkPreferences()
        // The default covers a missing key and the elvis covers a stored null, so the view gets
        // false in both cases.
        viewState.setExperimentalFeaturesEnabled(
            Hawk.get<Boolean>("is_experimental_features", false) ?: false
        )
    }

    override fun attachView(view: SettingsView?)
    {
        super.attachView(view)

        showStoredSwitches()

        viewState.showNotificationsCount(
            Hawk.get<Int>("NOTIFICATIONS_COUNT", 0)
        )

        viewState.setTitle()

        viewState.setDeviceCompatibilityStatus(
            PelraLinMitetixGetDeviceCompatibilityStatus().execute()
        )

        // Two fixed strings are compared ignoring case. They differ, so the negation passes true
        // on every attach.
        viewState.setGmsFlowVisible(!"gmsIndividual".equals("individual", true))
    }

    private fun getSettingsManager(): AppPreferences
    {
        return preferences
    }

    override fun logMessage(message: String?, callback: Callback?)
    {
        // callback is not used; the text reaches listeners as an EventMessage on the default
        // EventBus.
        EventBus.getDefault().post(EventMessage(message, null))
    }

    override fun logException(message: String?, callback: Callback?)
    {
        // message is ignored; only the flag true and the callback travel in the event.
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(true, callback))
    }

    /**
     * Clears the login and the session data, then starts again from the splash screen, which
     * sends a logged-out user to onboarding.
     */
    fun onLogoutClicked()
    {
        preferences.clearSession()
        router.resetToFragment(NoArgScreen(9))
    }

    fun sendDebugInfo()
    {
        // The tag stored in preferences is handed to the collector, which builds the message text
        // from it.
        val tag = getSettingsManager().nfcTag
        val message = debugInfoCollector.collectDebugInfo(tag)

        val request: ServerRequest<SendDebugInfoRequestBody> =
            requestFactory.createRequest(
                SendDebugInfoRequestBody().also {
                    it.message = message
                },
                null,
                null,
                phone = PelraLinMitetixAuthorizedPhoneNumber().execute()
            )

        // The signature covers the finished request, so the body and phone must be set before this
        // call. The Type describes ServerRequest<SendDebugInfoRequestBody> as a whole, not the raw
        // class.
        val signature = keyStore.getSignature(
            request,
            Types.newParameterizedType(ServerRequest::class.java, SendDebugInfoRequestBody::class.java),
            PelraLinMitetixAuthorizedPhoneNumber().execute()
        )

        // Allows up to three retries of a failed request
        val attemptsLeft = AtomicInteger(3)

        // getAndDecrement returns 3, 2, 1 and then 0, so the fourth failure stops retrying and
        // goes to processError along with this presenter and sendDebugInfo itself. doOnSubscribe
        // and doFinally sit below retry, so the loader turns on once and off once. A null
        // response, message or head logs the text "null".
        apiService.api.sendDebugInfo(request, signature)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retry { _: Throwable -> attemptsLeft.getAndDecrement() > 0 }
            .doOnSubscribe { viewState.showLoading(true) }
            .doFinally { viewState.showLoading(false) }
            .subscribe(
                { response -> logMessage(response?.message?.head?.resultMessage.toString(), null) },
                { throwable -> networkUtils.processError(throwable, this, ::sendDebugInfo) }
            )
            .also(::addDisposable)
    }
}
