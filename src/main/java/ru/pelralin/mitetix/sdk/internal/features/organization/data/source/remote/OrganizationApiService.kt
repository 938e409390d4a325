/*
 * Declares the Retrofit endpoints for organization data: reading the user's organizations, listing
 * legal entity types, creating an organization and searching by INN. Each POST call takes a
 * ServerRequest body that wraps a feature-specific payload, plus an X-Signature header. Every call
 * returns a ServerResponse wrapper. All methods are suspend functions, so callers must invoke them
 * from a coroutine.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.source.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request.CreateUserOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request.GetUserOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request.SearchOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.CreateUserOrganizationResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.GetOrganizationLegalFormsResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.GetUserOrganizationResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.SearchOrganizationByINNResponse

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
 */
internal interface OrganizationApiService {

    /**
     * The caller computes the signature, and Retrofit only copies the given string into the
     * X-Signature header.
     */
    @POST("app_get_userorganization")
    suspend fun getUserOrganization(
        @Body request: ServerRequest<GetUserOrganizationBodyRequest>,
        @Header("X-Signature") signature: String
    ): ServerResponse<GetUserOrganizationResponse>

    /**
     * This is the only call with no request body and no X-Signature header.
     */
    @GET("app_get_legalentitytype")
    suspend fun getOrganizationLegalForms(): ServerResponse<GetOrganizationLegalFormsResponse>

    @POST("app_create_userorganization")
    suspend fun createUserOrganization(
        @Body request: ServerRequest<CreateUserOrganizationBodyRequest>,
        @Header("X-Signature") signature: String
    ): ServerResponse<CreateUserOrganizationResponse>

    /**
     * The INN travels inside the request body, not in the URL.
     */
    @POST("app_search_organization")
    suspend fun searchOrganizationByINN(
        @Body request: ServerRequest<SearchOrganizationBodyRequest>,
        @Header("X-Signature") signature: String
    ): ServerResponse<SearchOrganizationByINNResponse>
}
