package app.notifications

import androidx.constraintlayout.core.state.a_2
import b6.MainThreadSchedulers
import com.squareup.moshi.Types
import app.callbacks.MultiCallback
import app.dispatch.LambdaTaskCompletionSource
import n0.OrdersState
import org.greenrobot.eventbus.j
import ru.pelralin.mitetix.core.schemas.requests.MarkAllPushAsReadRequestBody
import ru.pelralin.mitetix.core.schemas.requests.MarkPushAsReadRequestBody
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import v6.RxSchedulers
import java.util.concurrent.atomic.AtomicInteger

/**
 * Mode 0 marks every push as read; any other mode marks only ids that are in unreadIds but not in
 * readIds.
 */
class NotificationsTask(val presenter: NotificationsViewPresenter, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val request = presenter.requestFactory.createRequest(
                    body = MarkAllPushAsReadRequestBody(),
                    torqueServerPrefix = PelraLinMitetixAuthorizedPhoneNumber().execute()
                )

                // The generic request type is passed explicitly because its type argument is
                // erased at runtime.
                val signature = presenter.keyStore.getSignature(
                    obj = request,
                    requestType = Types.newParameterizedType(ServerRequest::class.java, MarkAllPushAsReadRequestBody::class.java),
                    torqueServerPrefix = PelraLinMitetixAuthorizedPhoneNumber().execute()
                )

                // The request runs on the IO scheduler, and results arrive on the main thread.
                val disposable = presenter.apiService.api.markAllPushAsRead(request, signature)
                    .subscribeOn(RxSchedulers.IO)
                    .observeOn(MainThreadSchedulers.mainThread())
                    .retry(a_2(AtomicInteger(3), 3))
                    .subscribe(
                        LambdaTaskCompletionSource(presenter, 20),
                        j(presenter, 21)
                    )
                presenter.addDisposable(disposable)
            }
            else -> {
                // Both id sets are copied to lists before filtering, so the filter works on fixed
                // copies.
                val unreadIds = presenter.unreadIds.toList()
                val readIds = presenter.readIds.toList()
                val idsToMark = unreadIds.filter { id ->
                    !readIds.contains(id)
                }
                // No request is sent when every unread id is already marked read.
                if (idsToMark.isNotEmpty()) {
                    val body = MarkPushAsReadRequestBody().apply { ids = idsToMark }

                    val request = presenter.requestFactory.createRequest(
                        body,
                        torqueServerPrefix = PelraLinMitetixAuthorizedPhoneNumber().execute()
                    )

                    // Any earlier mark-as-read request still held here is disposed before a new
                    // one starts.
                    val previous = presenter.resourceProvider
                    if (previous != null) {
                        previous.dispose()
                    }

                    val signature = presenter.keyStore.getSignature(
                        request, Types.newParameterizedType(ServerRequest::class.java, MarkPushAsReadRequestBody::class.java),
                        torqueServerPrefix = PelraLinMitetixAuthorizedPhoneNumber().execute()
                    )

                    val disposable = presenter.apiService.api.markPushAsRead(request, signature)
                        .subscribeOn(RxSchedulers.IO)
                        .observeOn(MainThreadSchedulers.mainThread())
                        .retry(a_2(AtomicInteger(3), 3))
                        .subscribe(OrdersState(presenter, idsToMark), MultiCallback(presenter, 19))
                    // Kept so the next run can dispose it, and also tracked with the presenter's
                    // other disposables.
                    presenter.resourceProvider = disposable
                    presenter.addDisposable(disposable)
                }
            }
        }
    }
}
