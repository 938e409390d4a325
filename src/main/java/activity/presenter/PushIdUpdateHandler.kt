/*
 * Handles two kinds of presenter callbacks, chosen by kind. Any nonzero kind treats the value as a
 * GetCardTariffsError and hands it to PresenterErrorCallback. Kind 0 treats the value as a new
 * push token. For a logged-in user with a non-blank token, it builds a signed
 * RegisterPushIdRequestBody request, runs it on the IO scheduler with results on the main thread,
 * and gives the subscription to the presenter. A null or empty token instead schedules the
 * presenter's removeIntentRunnable.
 */
package activity.presenter

import com.squareup.moshi.Types
import app.callbacks2.PresenterErrorCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import ru.pelralin.mitetix.core.schemas.requests.RegisterPushIdRequestBody
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixUserLogged
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsError
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import java.util.concurrent.atomic.AtomicInteger

class PushIdUpdateHandler(private val presenter: ActivityViewPresenter,
                            private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        if (kind != 0) {
            // This cast is unchecked, so a value of any other type throws ClassCastException here.
            val error: GetCardTariffsError = value as GetCardTariffsError
            error.handleError(PresenterErrorCallback(presenter, 1))
        } else {
            val pushId = value as String?
            Logger.log("ActivityViewPresenter.onPushIdUpdated token:$pushId")
            // A whitespace-only token passes this check but fails the isBlank check below. It then
            // neither registers nor schedules removeIntentRunnable.
            if (pushId != null && pushId.isNotEmpty()) {
                val userLogged = PelraLinMitetixUserLogged().execute()
                if (userLogged && !pushId.isBlank()) {
                    // calling api
                    val requestFactory: RequestFactory = presenter.requestFactory
                    val request = RegisterPushIdRequestBody()
                    request.registrationId = pushId
                    val serverRequest = requestFactory.createRequest(request, null, null,
                                PelraLinMitetixAuthorizedPhoneNumber().execute())
                    val apiService = presenter.apiService
                    // The signature is computed over the same serverRequest that is sent. It uses
                    // the full generic type ServerRequest<RegisterPushIdRequestBody>, built with
                    // Moshi Types, and the same authorized phone number as the request.
                    val signature = presenter.keyStore.getSignature(serverRequest,
                                Types.newParameterizedType(
                                    ServerRequest::class.java,
                                    RegisterPushIdRequestBody::class.java
                                ),
                                PelraLinMitetixAuthorizedPhoneNumber().execute()
                            )
                    val queueCall = apiService.service.registerPushId(serverRequest, signature)
                    val scheduler = Schedulers.io()
                    // The retry predicate runs once per error, and getAndDecrement returns 3, 2,
                    // 1, then 0. So the call is resubscribed up to three times, four attempts in
                    // all, before the error reaches the logging handler.
                    val retryAttempts = AtomicInteger(3)
                    val retryingCall = queueCall.subscribeOn(scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .retry { _: Throwable -> retryAttempts.getAndDecrement() > 0 }
                    val subscription = retryingCall.subscribe(
                        ServerResponseConsumer,
                        { throwable -> Logger.logError("ActivityViewPresenter.registerPushId", throwable) }
                    )
                    // The presenter holds this subscription together with its other disposables.
                    presenter.addDisposable(subscription)
                }
            } else {
                // Runs removeIntentRunnable on the main handler after 10000 ms (10 s).
                // ResetSettingsClickListener cancels this pending post through removeCallbacks.
                presenter.mainHandler.postDelayed(presenter.removeIntentRunnable, 10000L)
            }
        }
    }
}
