/*
 * Declares the Retrofit endpoints of the main backend. Each method sends a POST whose JSON body is
 * a ServerRequest wrapping a typed request body, and passes a caller-supplied signature in the
 * X-Signature header. It returns an RxJava 3 Observable of a ServerResponse wrapping the matching
 * typed response body. Paths are relative, so Retrofit resolves them against the base URL of the
 * instance that builds this interface. Returning Observable needs an RxJava 3 call adapter on that
 * Retrofit instance, and with it each subscription issues its own HTTP call, so nothing is sent
 * until something subscribes.
 */
package ru.pelralin.mitetix.core

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.requests.CalculateDeliveryCostRequestBody
import ru.pelralin.mitetix.core.schemas.requests.CardCancelRequestBody
import ru.pelralin.mitetix.core.schemas.requests.CardConfirmRequestBody
import ru.pelralin.mitetix.core.schemas.requests.CardErrorRequestBody
import ru.pelralin.mitetix.core.schemas.requests.CardReadRequestBody
import ru.pelralin.mitetix.core.schemas.requests.CardStatusRequestBody
import ru.pelralin.mitetix.core.schemas.requests.CardWriteRequestBody
import ru.pelralin.mitetix.core.schemas.requests.GetCardsAutoCompleteRequestBody
import ru.pelralin.mitetix.core.schemas.requests.GetPartnerPointsRequestBody
import ru.pelralin.mitetix.core.schemas.requests.GetPushListRequestBody
import ru.pelralin.mitetix.core.schemas.requests.GetTicketByOrderTariffIdRequestBody
import ru.pelralin.mitetix.core.schemas.requests.GetTicketsByCardNumberRequestBody
import ru.pelralin.mitetix.core.schemas.requests.MarkAllPushAsReadRequestBody
import ru.pelralin.mitetix.core.schemas.requests.MarkPushAsReadRequestBody
import ru.pelralin.mitetix.core.schemas.requests.RefundPurchasedTicketRequestBody
import ru.pelralin.mitetix.core.schemas.requests.RegisterPushIdRequestBody
import ru.pelralin.mitetix.core.schemas.requests.RemotePayTicketRequestBody
import ru.pelralin.mitetix.core.schemas.requests.SearchDeliveryAddressRequestBody
import ru.pelralin.mitetix.core.schemas.requests.SearchDeliveryVariantsRequestBody
import ru.pelralin.mitetix.core.schemas.requests.SendDebugInfoRequestBody
import ru.pelralin.mitetix.core.schemas.responses.CalculateDeliveryCostResponseBody
import ru.pelralin.mitetix.core.schemas.responses.CardCancelResponseBody
import ru.pelralin.mitetix.core.schemas.responses.CardConfirmResponseBody
import ru.pelralin.mitetix.core.schemas.responses.CardErrorResponseBody
import ru.pelralin.mitetix.core.schemas.responses.CardReadResponseBody
import ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody
import ru.pelralin.mitetix.core.schemas.responses.CardWriteResponseBody
import ru.pelralin.mitetix.core.schemas.responses.GetCardsAutoCompleteResponseBody
import ru.pelralin.mitetix.core.schemas.responses.GetPartnerPointsResponseBody
import ru.pelralin.mitetix.core.schemas.responses.GetPushListResponseBody
import ru.pelralin.mitetix.core.schemas.responses.GetTicketByOrderTariffResponseBody
import ru.pelralin.mitetix.core.schemas.responses.GetTicketsByCardNumberResponseBody
import ru.pelralin.mitetix.core.schemas.responses.MarkAllPushAsReadResponseBody
import ru.pelralin.mitetix.core.schemas.responses.MarkPushAsReadResponseBody
import ru.pelralin.mitetix.core.schemas.responses.RefundPurchasedTicketResponseBody
import ru.pelralin.mitetix.core.schemas.responses.RegisterPushIdResponseBody
import ru.pelralin.mitetix.core.schemas.responses.RemotePayTicketResponseBody
import ru.pelralin.mitetix.core.schemas.responses.SearchDeliveryAddressResponseBody
import ru.pelralin.mitetix.core.schemas.responses.SearchDeliveryVariantsResponseBody
import ru.pelralin.mitetix.core.schemas.responses.SendDebugInfoResponseBody
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest

/**
 * Retrofit builds the implementation at runtime and the methods keep no state. The caller must
 * compute the signature for every request, and because the parameter is a non-null String a Kotlin
 * caller cannot leave it out.
 */
interface ServerApi {

    /**
     * Sent to app_search_card. A second subscription to the same returned Observable repeats the
     * request rather than replaying the first result.
     */
    @POST("app_search_card")
    fun getCardAutoComplete(@Body request: ServerRequest<GetCardsAutoCompleteRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<GetCardsAutoCompleteResponseBody>>

    /**
     * The path is the plural app_get_tickets, one letter away from app_get_ticket used by the next
     * method, so check both when renaming or tracing.
     */
    @POST("app_get_tickets")
    fun getTicketsByCardNumber(@Body request: ServerRequest<GetTicketsByCardNumberRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<GetTicketsByCardNumberResponseBody>>

    /**
     * The request type has Id in its name but the response type GetTicketByOrderTariffResponseBody
     * does not, so search for both names when tracing this call.
     */
    @POST("app_get_ticket")
    fun getTicketByOrderTariffId(@Body request: ServerRequest<GetTicketByOrderTariffIdRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<GetTicketByOrderTariffResponseBody>>

    /**
     * The method name says refund but the server path is app_cancel_ticket, so match server logs
     * by path.
     */
    @POST("app_cancel_ticket")
    fun refundPurchasedTicket(@Body request: ServerRequest<RefundPurchasedTicketRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<RefundPurchasedTicketResponseBody>>

    @POST("app_remotepay_ticket")
    fun remotePayTicket(@Body request: ServerRequest<RemotePayTicketRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<RemotePayTicketResponseBody>>

    /**
     * The six cl_ endpoints from here through cardCancel differ only in path and body types. A new
     * one needs the same ServerRequest wrapper and signature header.
     */
    @POST("cl_read")
    fun readCard(@Body request: ServerRequest<CardReadRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<CardReadResponseBody>>

    @POST("cl_confirm")
    fun cardConfirm(@Body request: ServerRequest<CardConfirmRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<CardConfirmResponseBody>>

    @POST("cl_write")
    fun writeCard(@Body request: ServerRequest<CardWriteRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<CardWriteResponseBody>>

    @POST("cl_error")
    fun cardError(@Body request: ServerRequest<CardErrorRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<CardErrorResponseBody>>

    @POST("cl_status")
    fun cardStatus(@Body request: ServerRequest<CardStatusRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<CardStatusResponseBody>>

    @POST("cl_cancel")
    fun cardCancel(@Body request: ServerRequest<CardCancelRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<CardCancelResponseBody>>

    @POST("app_get_delivery_price")
    fun calculateDeliveryCost(@Body request: ServerRequest<CalculateDeliveryCostRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<CalculateDeliveryCostResponseBody>>

    @POST("app_search_delivery_address")
    fun searchDeliveryAddress(@Body request: ServerRequest<SearchDeliveryAddressRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<SearchDeliveryAddressResponseBody>>
    /**
     * The path app_search_deliveryvariant is singular and has no underscore before variant, unlike
     * the method name. Changing it to match the method name would address a different route.
     */
    @POST("app_search_deliveryvariant")
    fun searchDeliveryVariants(@Body request: ServerRequest<SearchDeliveryVariantsRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<SearchDeliveryVariantsResponseBody>>

    @POST("app_debug")
    fun sendDebugInfo(@Body request: ServerRequest<SendDebugInfoRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<SendDebugInfoResponseBody>>
    /**
     * The path app_get_pointpartnerlist orders its words differently from the method name, so
     * search by path when tracing.
     */
    @POST("app_get_pointpartnerlist")
    fun getPartnerPoints(@Body request: ServerRequest<GetPartnerPointsRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<GetPartnerPointsResponseBody>>

    // PUSH

    @POST("app_get_push_list")
    fun getPushList(@Body request: ServerRequest<GetPushListRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<GetPushListResponseBody>>

    /**
     * The path app_register_id does not mention push, unlike the method name, so it is easy to
     * miss when searching for push calls.
     */
    @POST("app_register_id")
    fun registerPushId(@Body request: ServerRequest<RegisterPushIdRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<RegisterPushIdResponseBody>>

    @POST("app_set_push_read")
    fun markPushAsRead(@Body request: ServerRequest<MarkPushAsReadRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<MarkPushAsReadResponseBody>>

    /**
     * Sits beside markPushAsRead at app_set_push_read. The two paths share a prefix and this one
     * differs only by the _all suffix.
     */
    @POST("app_set_push_read_all")
    fun markAllPushAsRead(@Body request: ServerRequest<MarkAllPushAsReadRequestBody>, @Header("X-Signature") signature: String): Observable<ServerResponse<MarkAllPushAsReadResponseBody>>

}
