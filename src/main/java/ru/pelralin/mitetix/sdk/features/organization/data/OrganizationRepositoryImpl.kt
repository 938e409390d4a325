package ru.pelralin.mitetix.sdk.features.organization.data

import ru.pelralin.mitetix.sdk.features.organization.data.model.request.GetUserOrganizationBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.data.source.OrganizationDataSource
import ru.pelralin.mitetix.sdk.features.organization.domain.OrganizationRepository
import ru.pelralin.mitetix.sdk.features.organization.domain.mappers.toBaseBodyRequest
import ru.pelralin.mitetix.sdk.features.organization.domain.mappers.toDomain
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationLegalForms
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationResult
import ru.pelralin.mitetix.sdk.features.organization.data.mappers.toBaseBodyRequest

internal class OrganizationRepositoryImpl(
    private val dataSource: OrganizationDataSource
) : OrganizationRepository {
    /**
     * The empty lambda discards the response content, so callers get a Result<Unit> that carries
     * only success or the data source's failure.
     */
    override suspend fun createUserOrganization(params: CreateUserOrganizationParams) =
        dataSource.createUserOrganization(requestBody = params.toBaseBodyRequest()).map { }


    override suspend fun getOrganizationLegalForms(): Result<OrganizationLegalForms> {
        // If message, body or pageRecords is missing, this yields an empty list instead of
        // failing.
        return dataSource.getOrganizationLegalForms().map { response ->
            OrganizationLegalForms(result = response.message?.body?.pageRecords?.map { it.toDomain() } ?: listOf())
        }
    }

    /**
     * The request body is built from GetUserOrganizationBodyRequest with its default arguments, so
     * the caller supplies no parameters.
     */
    override suspend fun getUserOrganizations() =
        dataSource.getUserOrganization(requestBody = GetUserOrganizationBodyRequest().toBaseBodyRequest())
            .map {
                it.message?.body.toDomain()
            }

    override suspend fun searchOrganizationByINN(params: SearchOrganizationParams): Result<SearchOrganizationResult> {
        return dataSource.searchOrganizationsByINN(requestBody = params.toBaseBodyRequest()).map {
            SearchOrganizationResult(result = it.message?.body.toDomain())
        }
    }
}
