/*
 * Presenter for the notifications screen. It builds a cached paged flow of push notifications,
 * collects it while a view is attached, and passes each PagingData to the view state. Adapter
 * events come back through handleAdapterIntent. Bound unread items are gathered in unreadIds and
 * marked read by a debounced task; taps start either a signed ticket request or a tariff load.
 * Errors go to ErrorHandler with this presenter as its MainContract, whose logMessage and
 * logException post to the EventBus. Injected fields exist only after init has run.
 */
package ru.pelralin.mitetix.ui.notifications.mvp

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import android.os.Bundle
import app.converters.ApiService
import app.callbacks.Callback
import app.loader.PushListPagingSource
import app.mvp.binding.PresenterCallbackAdapter
import app.model.KeyValuePair
import app.notifications.NotificationsCallback
import app.notifications.NotificationsTask
import app.observers.ObserverCallback
import com.squareup.moshi.Types
import contract.MainContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import notifications.NotificationClickEvent
import notifications.NotificationEvent
import notifications.OnNotificationBind
import ru.pelralin.mitetix.core.schemas.requests.GetTicketByOrderTariffIdRequestBody
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import org.greenrobot.eventbus.EventBus
import app.messaging2.MultiRoleHandler
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import app.core.ErrorHandler
import app.core.TariffLoader

/**
 * Makes Moxy create this presenter's viewState through the generated ViewStateProvider, which
 * returns a NotificationsView$$State.
 */
@InjectViewState
class NotificationsViewPresenter(
    val router: MultiRoleHandler
) : BasePresenter<NotificationsView>(),
    MainContract {
    /**
     * Fetched from the SDK once per presenter. With requestFactory below, it builds and signs the
     * ticket request in handleAdapterIntent.
     */
    val keyStore: KeyStore = PelraLinMitetixSdk.getStoreHelper()
    val requestFactory: RequestFactory = PelraLinMitetixSdk.requestFactory()

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var networkUtils: ErrorHandler

    /** The mark-read request in flight, disposed when a newer one starts. */
    var markReadDisposable: Disposable? = null

    @Inject
    lateinit var context: Context

    /**
     * Runs after keyStore and requestFactory are set and before the properties declared below. If
     * instance or appComponent is null, nothing is injected and the lateinit fields throw on first
     * use.
     */
    init {
        // Dependencies come from the application component
        MitetixApp.instance?.appComponent?.inject(this)
    }

    private val tariffLoader = TariffLoader()

    /**
     * Main-looper handler that owns the delayed runnables. detachView clears refreshRunnable and
     * retryRunnable from it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Both runnables request a list refresh through the view state, which reaches only a view
     * attached when they run.
     */
    val refreshRunnable = Runnable { viewState.refreshNotifications() }
    private val retryRunnable = Runnable { viewState.refreshNotifications() }

    /** Marks the shown unread notifications read; posted a moment after the last one is shown. */
    val markReadRunnable = NotificationsTask(this, 1)

    /** Marks every notification read. */
    val markAllReadRunnable = NotificationsTask(this, 0)

    /**
     * The first load asks for 5 items and later pages for 10. The next page is fetched when the
     * list is within 1 item of the loaded end. cachedIn(presenterScope) keeps loaded pages across
     * re-attachment, so each new collector in attachView gets the cached pages.
     */
    val pagingFlow: Flow<PagingData<Any>> = Pager(
        PagingConfig(pageSize = 10, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 5)
    ) {
        // Paging calls this factory for every new generation, so each refresh starts from a new
        // PushListPagingSource.
        PushListPagingSource()
    }.flow.cachedIn(presenterScope)

    /**
     * Keeps insertion order and holds no duplicates, so an id bound many times while scrolling is
     * queued once.
     */
    val unreadIds: LinkedHashSet<Int> = linkedSetOf()
    val readIds: LinkedHashSet<Int> = linkedSetOf()

    /**
     * The current collection of pagingFlow. It is replaced on each attachView.
     */
    private var pagingJob: Job? = null

    /**
     * The toolbar's read-all action: with unread notifications ([isVisible]) every notification is
     * marked read 4 s later unless the snackbar's cancel comes first (PresenterCallbackAdapter 15).
     */
    fun onUnreadNotificationClicked(isVisible: Boolean) {
        PresenterCallbackAdapter(1, this, NotificationsViewPresenter::class.java, "onUnreadNotificationClicked", "onUnreadNotificationClicked(Z)V", 0, 15)
            .invoke(isVisible)
    }

    /**
     * A shown unread notification is queued to be marked read; the queue is sent 2000 ms after
     * the last one is shown. A tapped notification opens what it points to: the ticket of its
     * order tariff, or the purchase of its tariff for its card.
     */
    fun handleAdapterIntent(event: NotificationEvent) {
        when (event) {
            is OnNotificationBind -> {
                val record = event.notification
                val id = record.id
                // Notifications already read, and those without an id, are not queued.
                if (!record.isMessageRead && id != null) {
                    unreadIds.add(id)
                    // Removing and reposting the task pushes the send back on each new bind. For
                    // example, binds at 0 ms and 1500 ms lead to one run at 3500 ms with both ids.
                    handler.removeCallbacks(markReadRunnable)
                    handler.postDelayed(markReadRunnable, 2000L)
                }
            }
            is NotificationClickEvent -> {
                val payload = event.notification.pushPageData?.pushDataPayload
                val orderTariffId = payload?.orderTariffId
                val cardNumber = payload?.cardNumber
                val tariffId = payload?.tariffId
                // orderTariffId takes priority. A payload that also has a card and a tariff id
                // takes only the ticket route, and a payload with none of these does nothing.
                if (orderTariffId != null) {
                    val body = GetTicketByOrderTariffIdRequestBody()
                    body.orderTariffId = orderTariffId
                    val request = requestFactory.createRequest(body, phone = PelraLinMitetixAuthorizedPhoneNumber().execute())
                    // The signature covers the request typed as
                    // ServerRequest<GetTicketByOrderTariffIdRequestBody> and the authorized phone
                    // number, which is read again here.
                    val signature = keyStore.getSignature(
                        request,
                        Types.newParameterizedType(ServerRequest::class.java, GetTicketByOrderTariffIdRequestBody::class.java),
                        PelraLinMitetixAuthorizedPhoneNumber().execute()
                    )
                    // getAndDecrement returns 3, 2 and 1 for the first three errors, so the chain
                    // is resubscribed up to three times. The fourth error sees 0 and goes to
                    // processError.
                    val attempts = AtomicInteger(3)
                    addDisposable(
                        apiService.getTicketByOrderTariffId(request, signature)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .retry { _: Throwable -> attempts.getAndDecrement() > 0 }
                            .subscribe(
                                { response -> NotificationsCallback(this, 0).invoke(response) },
                                { error -> networkUtils.processError(error, this, null) }
                            )
                    )
                } else if (cardNumber != null && tariffId != null) {
                    // The loading flags go to showLoading, which here toggles the empty-list text.
                    // A found tariff is passed to ObserverCallback paired with the tapped card
                    // number.
                    tariffLoader.loadTariffs(
                        presenterScope,
                        tariffId,
                        { loading -> viewState.showLoading(loading) },
                        { tariff -> ObserverCallback(6, this, KeyValuePair(tariffId, cardNumber)).invoke(tariff) },
                        { error -> NotificationsCallback(this, 1).invoke(error) }
                    )
                }
            }
        }
    }

    /**
     * Posts the message without its action.
     */
    override fun logMessage(message: String?, action: Callback?) {
        EventBus.getDefault().post(EventMessage(message, null))
    }

    /**
     * Reports every exception as a no-connection event carrying the action; message is not used.
     */
    override fun logException(message: String?, action: Callback?) {
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(true, action))
    }

    override fun attachView(view: NotificationsView?) {
        super.attachView(view)

        // Cancels the collector from an earlier attachment so that only one collector forwards
        // pages.
        pagingJob?.cancel()
        pagingJob = presenterScope.launch {
            // collectLatest abandons work on older PagingData when a newer one arrives.
            pagingFlow.collectLatest { viewState.showNotifications(it) }
        }
    }

    override fun detachView(view: NotificationsView?) {
        // Pending refreshes are removed before detaching. pagingJob is not cancelled here and runs
        // until the next attach or until presenterScope ends.
        handler.removeCallbacks(refreshRunnable)
        handler.removeCallbacks(retryRunnable)

        super.detachView(view)
    }
}
