/*
 * Gives the SDK one place to reach the server for organization data. The interface lists four
 * suspend calls, and Base sends each one to OrganizationApiService inside the inherited handle
 * block, so callers get a Result and never the raw response. A call that takes a BaseBodyRequest
 * first passes it through createRequestAndSignature, then sends the request and signature it gets
 * back together. The legal-forms call has no body and sends neither.
 */
package ru.pelralin.mitetix.sdk.features.organization.data.source

import core.Core
import ru.pelralin.mitetix.sdk.core.data.RemoteDataSource
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.data.model.request.CreateUserOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.data.model.request.GetUserOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.data.model.request.SearchOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.data.model.response.GetOrganizationLegalFormsResponse
import ru.pelralin.mitetix.sdk.features.organization.data.model.response.GetUserOrganizationResponse
import ru.pelralin.mitetix.sdk.features.organization.data.model.response.SearchOrganizationByINNResponse
import ru.pelralin.mitetix.sdk.features.organization.data.source.remote.OrganizationApiService

internal interface OrganizationDataSource {

    suspend fun createUserOrganization(
        request: BaseBodyRequest<CreateUserOrganizationBodyRequest>
    ): Result<Any>

    suspend fun getOrganizationLegalForms(): Result<GetOrganizationLegalFormsResponse>

    suspend fun getUserOrganization(
        request: BaseBodyRequest<GetUserOrganizationBodyRequest>
    ): Result<GetUserOrganizationResponse>

    suspend fun searchOrganizationsByINN(
        request: BaseBodyRequest<SearchOrganizationBodyRequest>
    ): Result<SearchOrganizationByINNResponse>

    /**
     * core goes only to RemoteDataSource.Abstract, which supplies handle and
     * createRequestAndSignature. Base itself keeps just apiService.
     */
    class Base(
        private val apiService: OrganizationApiService,
        core: Core
    ) : RemoteDataSource.Abstract(core),
        OrganizationDataSource {

        // The Result is typed Any, so callers learn whether creation succeeded but get no typed
        // response body.
        override suspend fun createUserOrganization(
            request: BaseBodyRequest<CreateUserOrganizationBodyRequest>
        ): Result<Any> = handle {
            // Request and signature come from one createRequestAndSignature result, so the
            // signature sent always matches the request sent with it.
            createRequestAndSignature(request)
                .let {
                    apiService.createUserOrganization(request = it.request, signature = it.signature)
                }
        }

        // This call takes no request, so it has no signing step and goes to the service directly
        // inside handle.
        override suspend fun getOrganizationLegalForms(): Result<GetOrganizationLegalFormsResponse> =
            handle {
                apiService.getOrganizationLegalForms()
            }

        override suspend fun getUserOrganization(
            request: BaseBodyRequest<GetUserOrganizationBodyRequest>
        ): Result<GetUserOrganizationResponse> = handle {
            createRequestAndSignature(request)
                .let {
                    apiService.getUserOrganization(request = it.request, signature = it.signature)
                }
        }

        // Signs the request the same way as the two calls above. Only the service method called is
        // different.
        override suspend fun searchOrganizationsByINN(
            request: BaseBodyRequest<SearchOrganizationBodyRequest>
        ): Result<SearchOrganizationByINNResponse> = handle {
            createRequestAndSignature(request)
                .let {
                    apiService.searchOrganizationByINN(request = it.request, signature = it.signature)
                }
        }
    }
}
