/*
 * Declares the region endpoint as a Retrofit suspend call: a POST to the relative path
 * app_get_region. Its body is a ServerRequest wrapping GetRegionsBodyRequest, and the reply is a
 * ServerResponse carrying GetRegionsResponse.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST

import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.region.data.models.request.GetRegionsBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.region.data.models.response.GetRegionsResponse

internal interface RegionApiService {

    @POST("app_get_region")
    suspend fun getRegions(
        @Body request: ServerRequest<GetRegionsBodyRequest>
    ): ServerResponse<GetRegionsResponse>
}
