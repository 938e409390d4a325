/*
 * Declares the remote calls for user organizations, legal forms and search by INN, each suspending
 * and returning a Result around a ServerResponse. The nested Base implementation sends each call
 * to OrganizationApiService inside handle from RemoteDataSource.Abstract. For every call that
 * takes a BaseBodyRequest, it first turns the body into a request plus a signature and passes both
 * to the service. getOrganizationLegalForms takes no body, so no signature is built for it.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data.source

import ru.pelralin.mitetix.sdk.internal.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.internal.core.rest.responses.ServerResponse
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request.CreateUserOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request.GetUserOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request.SearchOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.CreateUserOrganizationResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.GetOrganizationLegalFormsResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.GetUserOrganizationResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.SearchOrganizationByINNResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.source.remote.OrganizationApiService
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

internal interface OrganizationDataSource {

    suspend fun createUserOrganization(body: BaseBodyRequest<CreateUserOrganizationBodyRequest>): Result<ServerResponse<CreateUserOrganizationResponse>>

    suspend fun getUserOrganization(body: BaseBodyRequest<GetUserOrganizationBodyRequest>): Result<ServerResponse<GetUserOrganizationResponse>>

    /**
     * This is the only call here with no request body.
     */
    suspend fun getOrganizationLegalForms(): Result<ServerResponse<GetOrganizationLegalFormsResponse>>

    suspend fun searchOrganizationsByINN(body: BaseBodyRequest<SearchOrganizationBodyRequest>): Result<ServerResponse<SearchOrganizationByINNResponse>>

    /**
     * core is not stored here; it only goes to the RemoteDataSource.Abstract constructor, while
     * apiService is kept to make the HTTP calls.
     */
    class Base(
        private val apiService: OrganizationApiService,
        core: PelraLinMitetixSDKCoreModule,
    ) : OrganizationDataSource,
        RemoteDataSource.Abstract(core) {

        override suspend fun createUserOrganization(body: BaseBodyRequest<CreateUserOrganizationBodyRequest>): Result<ServerResponse<CreateUserOrganizationResponse>> =
            handle {
                // Signing runs inside the handle block, so it is covered by the same wrapping as
                // the network call.
                val requestAndSignature = createRequestAndSignature(body)
                // The request and its signature are sent as two separate arguments, and both come
                // from the same createRequestAndSignature result.
                apiService.createUserOrganization(requestAndSignature.request, requestAndSignature.signature)
            }

        override suspend fun getUserOrganization(body: BaseBodyRequest<GetUserOrganizationBodyRequest>): Result<ServerResponse<GetUserOrganizationResponse>> =
            handle {
                val requestAndSignature = createRequestAndSignature(body)
                apiService.getUserOrganization(requestAndSignature.request, requestAndSignature.signature)
            }

        override suspend fun getOrganizationLegalForms(): Result<ServerResponse<GetOrganizationLegalFormsResponse>> =
            handle { apiService.getOrganizationLegalForms() }

        override suspend fun searchOrganizationsByINN(body: BaseBodyRequest<SearchOrganizationBodyRequest>): Result<ServerResponse<SearchOrganizationByINNResponse>> =
            handle {
                val requestAndSignature = createRequestAndSignature(body)
                // The interface name says "Organizations", but this calls the service method
                // searchOrganizationByINN. The request and signature are passed the same way as in
                // the other signed calls.
                apiService.searchOrganizationByINN(requestAndSignature.request, requestAndSignature.signature)
            }
    }
}
