/*
 * Declares the Retrofit contract for the two order endpoints. Each is a POST that sends a
 * ServerRequest body with an X-Signature header and returns a ServerResponse.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.source.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.request.CreateOrderBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.request.GetOrderByIdBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.response.CreateOrderResponse
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.response.GetOrderByIdResponse

internal interface OrderApiService {

    /**
     * The path is relative, so Retrofit resolves it against the base URL of the instance that
     * builds this service. Because the method suspends and returns the body type, a non-2xx reply
     * raises HttpException.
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
