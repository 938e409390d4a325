/*
 * Declares the Retrofit endpoints for delivery lookups. Both are suspend POST calls that send a
 * body wrapped in ServerRequest plus a signature string in the X-Signature header, and return the
 * typed payload inside ServerResponse. Retrofit builds the implementation at runtime from these
 * annotations.
 */
package ru.pelralin.mitetix.sdk.features.delivery.data.source.remote

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.features.delivery.data.model.request.GetPickupPointsBodyRequest
import ru.pelralin.mitetix.sdk.features.delivery.data.model.request.SearchDeliveryVariantsBodyRequest
import ru.pelralin.mitetix.sdk.features.delivery.data.model.response.GetPickupPointsResponse
import ru.pelralin.mitetix.sdk.features.delivery.data.model.response.SearchDeliveryVariantsResponse

interface DeliveryApiService {

    /**
     * Relative paths like this resolve against the base URL configured on the Retrofit builder.
     */
    @POST("app_get_pointlist")
    suspend fun getPickupPoints(
        @Body request: ServerRequest<GetPickupPointsBodyRequest>,
        @Header("X-Signature") signature: String,
    ): ServerResponse<GetPickupPointsResponse>

    @POST("app_search_deliveryvariant")
    suspend fun searchDeliveryVariants(
        @Body request: ServerRequest<SearchDeliveryVariantsBodyRequest>,
        @Header("X-Signature") signature: String,
    ): ServerResponse<SearchDeliveryVariantsResponse>
}
