/*
 * Coordinates the main activity with push notifications and the FCM token. On construction it
 * pulls its dependencies from the app component, and attachView starts a deep-link check and a
 * token fetch. A push intent enters through setIntent, is flagged by handlePushIntent and resolved
 * by checkIntentForDeepLink into a signed, retried ticket request, a tariff load or a fallback
 * screen. isViewAttached, pendingIntent and isPushPending are shared across these calls, and the
 * async callbacks clear isPushPending when a push finishes.
 */
package ru.pelralin.mitetix.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.callbacks.Callback
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Types
import contract.MainContract
import activity.presenter.PushIdUpdateHandler
import com.google.android.gms.tasks.OnCompleteListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import app.core.ErrorHandler
import app.core.TariffLoader
import app.callbacks.MultiCallback
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import moxy.InjectViewState
import moxy.presenterScope
import app.converters.ApiService
import org.greenrobot.eventbus.EventBus
import javax.inject.Provider
import app.messaging2.MultiRoleHandler
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.models.PushDataPayload
import ru.pelralin.mitetix.core.schemas.requests.GetTicketByOrderTariffIdRequestBody
import ru.pelralin.mitetix.core.schemas.responses.GetTicketByOrderTariffResponseBody
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixUserLogged
import app.observers.NoArgScreen
import app.observers.ObserverCallback
import app.model.KeyValuePair
import storage.AppPreferences
import tracer.Tracer

@InjectViewState
class ActivityViewPresenter(
    val router: MultiRoleHandler
) : BasePresenter<ActivityView>(), MainContract {

    /**
     * Both SDK helpers are fetched once at construction and used only to build and sign the ticket
     * request in checkIntentForDeepLink.
     */
    val keyStore: KeyStore = PelraLinMitetixSdk.getStoreHelper()
    val requestFactory: RequestFactory = PelraLinMitetixSdk.requestFactory()
    private val tariffLoader = TariffLoader()

    /**
     * isViewAttached tracks attach and detach, pendingIntent holds the last intent until a check
     * consumes it, and isPushPending stays true from handlePushIntent until a result callback or
     * the fallback clears it.
     */
    private var isViewAttached: Boolean = false
    private var pendingIntent: Intent? = null
    private var isPushPending = false

    private var deepLinkJob: Job? = null
    private var pushJob: Job? = null

    lateinit var settingsManager: AppPreferences
    lateinit var networkUtils: ErrorHandler
    lateinit var context: Context

    override fun logMessage(message: String?, action: Callback?) {
        EventBus.getDefault().post(EventMessage(message, null))
    }

    /**
     * Ignores the message text and always reports a lost connection, passing the given action
     * along with the event.
     */
    override fun logException(message: String?, action: Callback?) {
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(true, action))
    }

    /**
     * Bound to the main looper; detachView removes removeIntentRunnable from it, and running that
     * runnable clears pendingIntent.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    val removeIntentRunnable = Runnable(this::onRemoveIntentRunnableStart)

    fun onRemoveIntentRunnableStart() {
        pendingIntent = null
    }

    lateinit var apiService: ApiService

    /**
     * Requires MitetixApp.instance at construction; otherwise the dependencies stay unset and the
     * networkUtils read below throws.
     */
    init {
        // Each provider is read as Provider<*> and its result is cast, so a provider that yields
        // another type throws ClassCastException here.
        MitetixApp.instance?.let { app ->
            val appComponent = app.appComponent
            settingsManager = (appComponent.preferencesProvider as Provider<*>).get() as AppPreferences
            networkUtils = (appComponent.networkUtilsProvider as Provider<*>).get() as ErrorHandler
            context = (appComponent.contextProvider as Provider<*>).get() as Context
            apiService = (appComponent.apiServiceProvider as Provider<*>).get() as ApiService
        }

        Tracer.setValue("termSerial", networkUtils.getTerminalSerial())
    }

    /**
     * isViewAttached must be set before the direct checkIntentForDeepLink call, because that
     * method returns at once while it is false; the two launched jobs run in presenterScope.
     */
    override fun attachView(view: ActivityView) {
        super.attachView(view)

        deepLinkJob = presenterScope.launch {
            checkIntentForDeepLink()
        }

        pushJob = presenterScope.launch {
            fetchFcmToken()
        }

        isViewAttached = true
        checkIntentForDeepLink()
        isPushPending = false
    }

    /**
     * Cancels both launched jobs and any queued removeIntentRunnable, so no intent cleanup runs
     * after detach.
     */
    override fun detachView(view: ActivityView) {
        super.detachView(view)
        deepLinkJob?.cancel()
        pushJob?.cancel()
        isViewAttached = false
        mainHandler.removeCallbacks(removeIntentRunnable)
    }

    /**
     * Only for a logged-in user, this asks Firebase for the messaging token asynchronously; only a
     * successful task's result reaches PushIdUpdateHandler.
     */
    fun fetchFcmToken() {
        if (PelraLinMitetixUserLogged().execute()) {
            // fails early when the context has not been injected
            context
            val onTokenReceived = PushIdUpdateHandler(this, 0)
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) onTokenReceived(task.result)
            })
        }
    }

    /**
     * The log line runs even when a guard returns early. The method continues only if the view is
     * attached, an intent is pending, the user is logged in and handlePushIntent has flagged a
     * push. Branch order gives orderTariffId priority: an intent carrying an orderTariffId
     * together with a card and tariff still fetches the ticket.
     */
    fun checkIntentForDeepLink() {
        Logger.log("MainActivity.checkIntentForDeepLink | pushIntentData:${pendingIntent?.data}")
        val isAuth = PelraLinMitetixUserLogged().execute()

        if (!isViewAttached || pendingIntent == null || !isAuth) return
        if (!isPushPending) return

        // A missing or differently typed push_data extra gives null, so all three ids are null and
        // the else branch opens NoArgScreen(4).
        val pushData = pendingIntent?.getSerializableExtra("push_data") as? PushDataPayload
        val orderTariffId = pushData?.orderTariffId
        val cardNumber = pushData?.cardNumber
        val tariffId = pushData?.tariffId
        when {
            orderTariffId != null -> {
                val requestObject = GetTicketByOrderTariffIdRequestBody().apply {
                    this.orderTariffId = orderTariffId
                }
                // The signature is computed from this same request object, its full generic type
                // ServerRequest<GetTicketByOrderTariffIdRequestBody> and the phone, and the two
                // are sent together.
                val configuredRequest =
                    requestFactory.createRequest(requestObject, phone = PelraLinMitetixAuthorizedPhoneNumber().execute())
                val requestType = Types.newParameterizedType(
                    ServerRequest::class.java,
                    GetTicketByOrderTariffIdRequestBody::class.java
                )
                val signature = keyStore.getSignature(
                    configuredRequest,
                    requestType,
                    PelraLinMitetixAuthorizedPhoneNumber().execute()
                )
                val ticketRequest = apiService.api.getTicketByOrderTariffId(configuredRequest, signature)
                val ioScheduler = Schedulers.io()
                // retry answers true while the counter read before decrementing is above zero:
                // true at 3, 2 and 1, then false, so one first try plus three retries, four
                // requests at most, before the error handler runs.
                val retryAttempts = AtomicInteger(3)
                // subscribes on the io scheduler and observes on the main thread
                val disposable = ticketRequest.subscribeOn(ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .retry { _: Throwable -> retryAttempts.getAndDecrement() > 0 }
                    .subscribe(
                        { response: ServerResponse<GetTicketByOrderTariffResponseBody> ->
                            onGetTicketByOrderTariffIdSuccess(response)
                        },
                        { throwable: Throwable -> onGetTicketByOrderTariffIdError(throwable) }
                    )
                addDisposable(disposable)
            }

            // Both values must be present: the tariff is loaded, then bought for the card.
            cardNumber != null && tariffId != null -> {
                // The lambda that ends in onLoadTariffsSuccess first hands its result to
                // ObserverCallback(4, this, KeyValuePair(tariffId, cardNumber)); the last lambda
                // falls back through onLoadTariffsFailure.
                tariffLoader.loadTariffs(
                    presenterScope,
                    tariffId,
                    { },
                    { ObserverCallback(4, this, KeyValuePair(tariffId, cardNumber)).invoke(it); onLoadTariffsSuccess() },
                    { onLoadTariffsFailure() }
                )
            }

            else -> {
                router.pushFragment(NoArgScreen(4))
                isPushPending = false
            }
        }

        // Runs after every branch, even while a request or load is still in flight, so a later
        // call finds no intent; isPushPending is reset only by the callbacks or the else branch.
        pendingIntent = null
    }

    /**
     * Shared fallback for a failed tariff load and a failed ticket request: it opens
     * NoArgScreen(4) and ends the pending push.
     */
    private fun onLoadTariffsFailure() {
        router.pushFragment(NoArgScreen(4))
        isPushPending = false
    }

    private fun onLoadTariffsSuccess() {
        isPushPending = false
    }

    /**
     * The pushed ticket opens on the main screen, ready to be recorded.
     */
    private fun onGetTicketByOrderTariffIdSuccess(response: ServerResponse<GetTicketByOrderTariffResponseBody>) {
        MultiCallback(this, 9).accept(response)
        isPushPending = false
    }

    /**
     * Reached only after the retries run out; the error itself is not inspected.
     */
    private fun onGetTicketByOrderTariffIdError(throwable: Throwable) {
        onLoadTariffsFailure()
    }

    fun setIntent(intent: Intent?) {
        Logger.log("ActivityViewPresenter.setIntent: isViewAttached:${isViewAttached} | intent:$intent")
        pendingIntent = intent
        handlePushIntent()
    }

    /**
     * Only an attached view and an intent whose mitetix_push_notification extra is true start
     * handling; otherwise the intent just stays in pendingIntent.
     */
    fun handlePushIntent() {
        val intent = pendingIntent
        if (intent != null && isViewAttached && intent.getBooleanExtra("mitetix_push_notification", false)) {
            isPushPending = true
            checkIntentForDeepLink()
        }
    }

}
