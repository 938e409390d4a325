package ru.pelralin.mitetix.ui.notifications.mvp

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.node.Logger2
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.converters.ApiService
import callbacks.Callback
import contracts.MainContract
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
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
import subscriptions.SubscriptionPair
import app.core.ErrorHandler
import app.core.TariffLoader

@InjectViewState
class NotificationsViewPresenter(
    val router: MultiRoleHandler
) : BasePresenter<NotificationsView>(),
    MainContract {
    private val keyStore: KeyStore = PelraLinMitetixSdk.getStoreHelper()
    private val requestFactory: RequestFactory = PelraLinMitetixSdk.requestFactory()

    @Inject
    lateinit var storage: ApiService

    @Inject
    lateinit var networkUtils: ErrorHandler

    lateinit var resourceProvider: SubscriptionPair

    @Inject
    lateinit var context: Context

    init {
        // Dependencies come from the application component
        MitetixApp.instance?.appComponent()?.inject(this)
    }

    private val notificationsState = TariffLoader()

    private val handler = Handler(Looper.getMainLooper())
    private val refreshRunnable = Runnable { viewState.refreshNotifications() }
    private val retryRunnable = Runnable { viewState.refreshNotifications() }

    /**
     * The first load asks for 5 items, later pages for 10; the next page is requested within 1
     * item of the end. Caching in presenterScope keeps loaded pages while the presenter lives.
     */
    val pagingFlow: Flow<PagingData<Any>> = Pager(
        PagingConfig(pageSize = 10, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 5)
    ) {
        PagingFactory()
    }.flow.cachedIn(presenterScope)

    private val unreadIds: LinkedHashSet<Any> = linkedSetOf()
    private val readIds: LinkedHashSet<Any> = linkedSetOf()

    /**
     * isVisible is not read; every click reloads the list.
     */
    fun onUnreadNotificationClicked(isVisible: Boolean) {
        viewState.refreshNotifications()
    }

    override fun showMessageWithAction(message: String, action: Callback) {
        Logger2.postMessage(message, null, EventBus.getDefault())
    }

    override fun showErrorMessage(message: String, action: Callback) {
        Logger2.postErrorEvent(true, action, EventBus.getDefault())
    }

    override fun attachView(view: NotificationsView?) {
        super.attachView(view)

        // collectLatest stops handling an older PagingData as soon as a newer one arrives.
        presenterScope.launch {
            pagingFlow.collectLatest { viewState.showNotifications(it) }
        }
    }

    override fun detachView(view: NotificationsView?) {
        // Pending posts are removed first, so neither runnable reaches viewState after the view
        // leaves.
        handler.removeCallbacks(refreshRunnable)
        handler.removeCallbacks(retryRunnable)

        super.detachView(view)
    }
}
