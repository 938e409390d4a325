/*
 * Creates and fetches orders over the network. Each Base method hands its BaseBodyRequest to the
 * inherited createRequestAndSignature, sends the resulting request and signature to
 * OrderApiService, and runs the call inside the inherited handle block, so callers receive a
 * Result rather than a raw ServerResponse.
 */
package ru.pelralin.mitetix.sdk.features.order.data.source

import kd.b_2
import ru.pelralin.mitetix.sdk.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.order.data.model.request.CreateOrderBodyRequest
import ru.pelralin.mitetix.sdk.features.order.data.model.request.GetOrderByIdBodyRequest
import ru.pelralin.mitetix.sdk.features.order.data.model.response.CreateOrderResponse
import ru.pelralin.mitetix.sdk.features.order.data.model.response.GetOrderByIdResponse
import ru.pelralin.mitetix.sdk.features.order.data.source.remote.OrderApiService

internal interface OrderRemoteDataSource {

    suspend fun createOrder(
        request: BaseBodyRequest<CreateOrderBodyRequest>
    ): Result<CreateOrderResponse>

    suspend fun getOrderById(
        request: BaseBodyRequest<GetOrderByIdBodyRequest>
    ): Result<GetOrderByIdResponse>

    /**
     * core is used only by the RemoteDataSource.Abstract parent, which supplies handle and
     * createRequestAndSignature to both methods below.
     */
    class Base(
        private val orderApiService: OrderApiService,
        core: b_2
    ) : RemoteDataSource.Abstract(core), OrderRemoteDataSource {

        override suspend fun createOrder(
            request: BaseBodyRequest<CreateOrderBodyRequest>
        ): Result<CreateOrderResponse> = handle {
            // The request and its signature come from one call and are sent together as body and
            // header, so they stay paired.
            val requestAndSign = createRequestAndSignature(request)
            orderApiService.createOrder(requestAndSign.request, requestAndSign.signature)
        }

        override suspend fun getOrderById(
            request: BaseBodyRequest<GetOrderByIdBodyRequest>
        ): Result<GetOrderByIdResponse> = handle {
            val requestAndSign = createRequestAndSignature(request)
            orderApiService.getOrderById(requestAndSign.request, requestAndSign.signature)
        }
    }
}
