/*
 * Retrofit interface for the order endpoints. Each method POSTs a ServerRequest body, puts the
 * signature in the X-Signature header, and returns the ServerResponse that Retrofit converts from
 * the reply. Because the methods are suspend functions, Retrofit runs the calls as coroutines.
 */
package ru.pelralin.mitetix.sdk.features.order.data.source.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.features.order.data.model.request.CreateOrderBodyRequest
import ru.pelralin.mitetix.sdk.features.order.data.model.request.GetOrderByIdBodyRequest
import ru.pelralin.mitetix.sdk.features.order.data.model.response.CreateOrderResponse
import ru.pelralin.mitetix.sdk.features.order.data.model.response.GetOrderByIdResponse

internal interface OrderApiService {

    /**
     * The path is relative and is resolved against the base URL of the Retrofit instance that
     * implements this interface.
     */
    @POST("app_create_order")
    suspend fun createOrder(
        @Body request: ServerRequest<CreateOrderBodyRequest>,
        @Header("X-Signature") signature: String
    ): ServerResponse<CreateOrderResponse>

    @POST("app_get_order")
    suspend fun getOrderById(
        @Body request: ServerRequest<GetOrderByIdBodyRequest>,
        @Header("X-Signature") signature: String
    ): ServerResponse<GetOrderByIdResponse>
}
