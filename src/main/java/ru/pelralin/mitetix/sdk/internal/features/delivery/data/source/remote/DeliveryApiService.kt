/*
 * Declares the Retrofit endpoints for delivery lookups. Both are suspending POST calls that send a
 * ServerRequest-wrapped body with a signature in the X-Signature header, and both return a
 * ServerResponse wrapping the typed payload.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.data.source.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.request.GetPickupPointsBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.request.SearchDeliveryVariantsBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response.GetPickupPointsResponse
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response.SearchDeliveryVariantsResponse

/**
 * Retrofit generates the implementation, and the relative paths resolve against whatever base URL
 * the supplying builder has. The signature string is sent exactly as given, so each caller has to
 * supply it for its own request.
 */
internal interface DeliveryApiService {
    /**
     * Search for available delivery variants
     */
    @POST("app_search_deliveryvariant")
    suspend fun searchDeliveryVariants(
        @Body request: ServerRequest<SearchDeliveryVariantsBodyRequest>,
        @Header("X-Signature") signature: String
    ): ServerResponse<SearchDeliveryVariantsResponse>

    /**
     * Get pickup points
     */
    @POST("app_get_pointlist")
    suspend fun getPickupPoints(
        @Body request: ServerRequest<GetPickupPointsBodyRequest>,
        @Header("X-Signature") signature: String
    ): ServerResponse<GetPickupPointsResponse>
}
