/*
 * Declares the Retrofit endpoints for organization data: one GET that lists legal forms, and three
 * POSTs that search organizations by INN, create a user organization and fetch the user's
 * organizations. Each POST sends its body wrapped in ServerRequest along with an X-Signature
 * header whose value the caller must compute. Every call returns a ServerResponse whose payload
 * type is nullable.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.source.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.features.organization.data.model.request.CreateUserOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.data.model.request.GetUserOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.data.model.request.SearchOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.data.model.response.GetOrganizationLegalFormsResponse
import ru.pelralin.mitetix.sdk.features.organization.data.model.response.GetUserOrganizationResponse
import ru.pelralin.mitetix.sdk.features.organization.data.model.response.SearchOrganizationByINNResponse

internal interface OrganizationApiService {

    /**
     * The only call with no request body and no signature header.
     */
    @GET("app_get_legalentitytype")
    suspend fun getOrganizationLegalForms(): ServerResponse<GetOrganizationLegalFormsResponse?>

    @POST("app_search_organization")
    suspend fun searchOrganizationByINN(
        @Body request: ServerRequest<SearchOrganizationBodyRequest?>,
        @Header("X-Signature") signature: String,
    ): ServerResponse<SearchOrganizationByINNResponse?>

    /**
     * The payload is typed Any?, so no response content from this call can be mapped to a model.
     */
    @POST("app_create_userorganization")
    suspend fun createUserOrganization(
        @Body request: ServerRequest<CreateUserOrganizationBodyRequest?>,
        @Header("X-Signature") signature: String,
    ): ServerResponse<Any?>

    @POST("app_get_userorganization")
    suspend fun getUserOrganization(
        @Body request: ServerRequest<GetUserOrganizationBodyRequest?>,
        @Header("X-Signature") signature: String,
    ): ServerResponse<GetUserOrganizationResponse?>

}
