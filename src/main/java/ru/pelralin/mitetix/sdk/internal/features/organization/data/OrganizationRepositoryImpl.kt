/*
 * Adapts the organization data source to the repository contract. Domain parameters become request
 * bodies going out, and response bodies become domain models coming back. Every method folds the
 * data source's Result: a failure passes on the same exception, and a success unwraps
 * message?.body and maps it.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.data

import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationData
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationInfoData
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationLegalForm
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationLegalForms
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationResult
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.request.GetUserOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.GetOrganizationLegalFormsResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.GetUserOrganizationResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.model.response.SearchOrganizationByINNResponse
import ru.pelralin.mitetix.sdk.internal.features.organization.data.source.OrganizationDataSource
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.OrganizationRepository
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.mappers.toBaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.organization.domain.mappers.toDomain
import ru.pelralin.mitetix.sdk.internal.features.organization.data.mappers.toBaseBodyRequest

internal class OrganizationRepositoryImpl(
    private val dataSource: OrganizationDataSource
) : OrganizationRepository {

    override suspend fun createUserOrganization(params: CreateUserOrganizationParams): Result<Unit> {
        // Only success or failure matters here. The response payload is dropped and Unit is
        // returned, while a failed call's exception is passed on unchanged.
        return dataSource.createUserOrganization(params.toBaseBodyRequest()).fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { ex -> Result.failure(ex) }
        )
    }

    override suspend fun getOrganizationLegalForms(): Result<OrganizationLegalForms> {
        return dataSource.getOrganizationLegalForms().fold(
            onSuccess = { response ->
                val body: GetOrganizationLegalFormsResponse? = response.message?.body
                val legalForms: List<OrganizationLegalForm> =
                    body?.pageRecords?.map { it.toDomain() } ?: emptyList()
                Result.success(
                    OrganizationLegalForms(legalForms)
                )
            },
            onFailure = { ex -> Result.failure(ex) }
        )
    }

    override suspend fun getUserOrganizations(): Result<List<OrganizationData>> {
        return dataSource.getUserOrganization(GetUserOrganizationBodyRequest().toBaseBodyRequest()).fold(
            onSuccess = { response ->
                val body: GetUserOrganizationResponse? = response.message?.body
                Result.success(body.toDomain())
            },
            onFailure = { ex -> Result.failure(ex) }
        )
    }

    override suspend fun searchOrganizationByINN(params: SearchOrganizationParams): Result<SearchOrganizationResult> {
        return dataSource.searchOrganizationsByINN(params.toBaseBodyRequest()).fold(
            onSuccess = { response ->
                val body: SearchOrganizationByINNResponse? =
                    response.message?.body
                val searchResult: List<OrganizationInfoData> = body.toDomain()
                Result.success(
                    SearchOrganizationResult(searchResult)
                )
            },
            onFailure = { ex -> Result.failure(ex) }
        )
    }
}
