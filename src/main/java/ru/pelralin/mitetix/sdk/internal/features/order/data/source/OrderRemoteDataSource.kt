/*
 * Wraps the order endpoints of OrderApiService in suspend calls that return Result values. Each
 * call passes its BaseBodyRequest to createRequestAndSignature to get the wire request and its
 * signature, sends both through the API service, and lets handle from RemoteDataSource.Abstract
 * turn the outcome into the returned Result. The core module is used only to construct that base
 * class.
 */
package ru.pelralin.mitetix.sdk.internal.features.order.data.source

import ru.pelralin.mitetix.sdk.internal.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.request.CreateOrderBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.request.GetOrderByIdBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.response.CreateOrderResponse
import ru.pelralin.mitetix.sdk.internal.features.order.data.model.response.GetOrderByIdResponse
import ru.pelralin.mitetix.sdk.internal.features.order.data.source.remote.OrderApiService
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal interface OrderRemoteDataSource {
    suspend fun createOrder(request: BaseBodyRequest<CreateOrderBodyRequest>): Result<ServerResponse<CreateOrderResponse>>
    suspend fun getOrderById(request: BaseBodyRequest<GetOrderByIdBodyRequest>): Result<ServerResponse<GetOrderByIdResponse>>

    /**
     * Holds no state of its own beyond the API service reference, so one instance can serve
     * repeated calls.
     */
    class Base(
        private val orderApiService: OrderApiService,
        core: PelraLinMitetixSDKCoreModule
    ) : RemoteDataSource.Abstract(core), OrderRemoteDataSource {

        override suspend fun createOrder(
            request: BaseBodyRequest<CreateOrderBodyRequest>
        ): Result<ServerResponse<CreateOrderResponse>> {
            return handle {
                // The body and the X-Signature header come from a single createRequestAndSignature
                // call, so the signature sent is always the one produced with that request.
                val requestAndSignature = createRequestAndSignature(request)
                orderApiService.createOrder(requestAndSignature.request, requestAndSignature.signature)
            }
        }

        override suspend fun getOrderById(
            request: BaseBodyRequest<GetOrderByIdBodyRequest>
        ): Result<ServerResponse<GetOrderByIdResponse>> {
            return handle {
                // Follows the same steps as createOrder; only the endpoint and the body and
                // response types differ.
                val requestAndSignature = createRequestAndSignature(request)
                orderApiService.getOrderById(requestAndSignature.request, requestAndSignature.signature)
            }
        }
    }
}
