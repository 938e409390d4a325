/*
 * Sends mark-as-read requests for push notifications, chosen by mode: mode 0 marks all of them,
 * and any other mode marks only the unread ids not yet recorded as read. Both paths build a
 * request with the authorized phone number and sign it through the presenter's key store. Each
 * runs the call on the io scheduler, delivers results on the main thread and retries failures a
 * bounded number of times. The subscription is then registered with the presenter so it can be
 * disposed.
 */
package app.notifications

import com.squareup.moshi.Types
import app.callbacks.MultiCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.pelralin.mitetix.core.schemas.requests.MarkAllPushAsReadRequestBody
import ru.pelralin.mitetix.core.schemas.requests.MarkPushAsReadRequestBody
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import java.util.concurrent.atomic.AtomicInteger

class NotificationsTask(val presenter: NotificationsViewPresenter, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val request = presenter.requestFactory.createRequest(
                    body = MarkAllPushAsReadRequestBody(),
                    phone = PelraLinMitetixAuthorizedPhoneNumber().execute()
                )

                // The signature is computed against ServerRequest parameterized by the body class,
                // so this type must match the body passed to createRequest.
                val signature = presenter.keyStore.getSignature(
                    request = request,
                    requestType = Types.newParameterizedType(ServerRequest::class.java, MarkAllPushAsReadRequestBody::class.java),
                    key = PelraLinMitetixAuthorizedPhoneNumber().execute()
                )

                // getAndDecrement yields 3, 2, 1 and then 0, so a failing call is retried three
                // times, four attempts in all, before the error reaches the handler.
                val attempts = AtomicInteger(3)
                val disposable = presenter.apiService.api.markAllPushAsRead(request, signature)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retry { _: Throwable -> attempts.getAndDecrement() > 0 }
                    .subscribe(
                        // Every notification is read now: the list is loaded again.
                        { presenter.viewState.refreshNotifications() },
                        { error -> presenter.networkUtils.processError(error, presenter, null) }
                    )
                presenter.addDisposable(disposable)
            }
            else -> {
                // Both sets are copied to lists first, so the filter below works on a snapshot.
                // For example, unread 1, 2, 3 with read 2 leaves 1 and 3 to mark.
                val unreadIds = presenter.unreadIds.toList()
                val readIds = presenter.readIds.toList()
                val idsToMark = unreadIds.filter { id ->
                    !readIds.contains(id)
                }
                // With nothing left to mark, no request is made and any earlier request keeps
                // running.
                if (idsToMark.isNotEmpty()) {
                    val body = MarkPushAsReadRequestBody().apply { ids = idsToMark }

                    val request = presenter.requestFactory.createRequest(
                        body,
                        phone = PelraLinMitetixAuthorizedPhoneNumber().execute()
                    )

                    // Only the latest mark request stays alive. A disposed earlier request never
                    // reaches its success handler, so its ids are not added to readIds and can be
                    // sent again.
                    val previous = presenter.markReadDisposable
                    if (previous != null) {
                        previous.dispose()
                    }

                    val signature = presenter.keyStore.getSignature(
                        request, Types.newParameterizedType(ServerRequest::class.java, MarkPushAsReadRequestBody::class.java),
                        key = PelraLinMitetixAuthorizedPhoneNumber().execute()
                    )

                    val attempts = AtomicInteger(3)
                    val disposable = presenter.apiService.api.markPushAsRead(request, signature)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .retry { _: Throwable -> attempts.getAndDecrement() > 0 }
                        // The marked ids are remembered, so they are not sent again.
                        .subscribe({ presenter.readIds.addAll(idsToMark) }, MultiCallback(presenter, 19))
                    presenter.markReadDisposable = disposable
                    presenter.addDisposable(disposable)
                }
            }
        }
    }
}
