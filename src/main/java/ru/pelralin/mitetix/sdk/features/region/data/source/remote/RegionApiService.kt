/*
 * Declares the region endpoint as a suspending Retrofit call that posts a ServerRequest wrapping
 * GetRegionsBodyRequest and decodes the reply as a ServerResponse of GetRegionsResponse.
 */
package ru.pelralin.mitetix.sdk.features.region.data.source.remote

import retrofit2.http.Body
import retrofit2.http.POST

import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.features.region.data.models.request.GetRegionsBodyRequest
import ru.pelralin.mitetix.sdk.features.region.data.models.response.GetRegionsResponse

interface RegionApiService {
    /**
     * The path is relative, so it resolves against the base URL of the Retrofit builder that made
     * this service.
     */
    @POST("app_get_region")
    suspend fun getRegions(
        @Body request: ServerRequest<GetRegionsBodyRequest>
    ): ServerResponse<GetRegionsResponse>
}
