package app.converters

import io.reactivex.rxjava3.core.Observable
import ru.pelralin.mitetix.core.ServerApi
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.requests.CardCancelRequestBody
import ru.pelralin.mitetix.core.schemas.requests.CardConfirmRequestBody
import ru.pelralin.mitetix.core.schemas.requests.CardErrorRequestBody
import ru.pelralin.mitetix.core.schemas.requests.GetPushListRequestBody
import ru.pelralin.mitetix.core.schemas.requests.GetTicketByOrderTariffIdRequestBody
import ru.pelralin.mitetix.core.schemas.responses.CardCancelResponseBody
import ru.pelralin.mitetix.core.schemas.responses.CardConfirmResponseBody
import ru.pelralin.mitetix.core.schemas.responses.CardErrorResponseBody
import ru.pelralin.mitetix.core.schemas.responses.GetPushListResponseBody
import ru.pelralin.mitetix.core.schemas.responses.GetTicketByOrderTariffResponseBody

/**
 * The app's server calls. Callers reach most endpoints through api (or service, the same object).
 */
class ApiService(val api: ServerApi) {

    val service: ServerApi
        get() = api

    fun getTicketByOrderTariffId(
        request: ServerRequest<GetTicketByOrderTariffIdRequestBody>,
        signature: String,
    ): Observable<ServerResponse<GetTicketByOrderTariffResponseBody>> = api.getTicketByOrderTariffId(request, signature)

    fun cardConfirm(
        request: ServerRequest<CardConfirmRequestBody>,
        signature: String,
    ): Observable<ServerResponse<CardConfirmResponseBody>> = api.cardConfirm(request, signature)

    fun cardCancel(
        request: ServerRequest<CardCancelRequestBody>,
        signature: String,
    ): Observable<ServerResponse<CardCancelResponseBody>> = api.cardCancel(request, signature)

    fun cardError(
        request: ServerRequest<CardErrorRequestBody>,
        signature: String,
    ): Observable<ServerResponse<CardErrorResponseBody>> = api.cardError(request, signature)

    /**
     * Blocks until the page arrives; callers run it off the main thread.
     */
    fun getPushList(
        request: ServerRequest<GetPushListRequestBody>,
        signature: String,
    ): ServerResponse<GetPushListResponseBody> = api.getPushList(request, signature).blockingFirst()
}
