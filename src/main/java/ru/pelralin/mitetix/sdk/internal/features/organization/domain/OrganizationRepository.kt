/*
 * Defines the domain-facing contract for organization operations. Each suspend method reports
 * success or failure through Kotlin's Result instead of throwing.
 */
package ru.pelralin.mitetix.sdk.internal.features.organization.domain

import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationData
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationLegalForms
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationResult

interface OrganizationRepository {

    suspend fun getOrganizationLegalForms(): Result<OrganizationLegalForms>

    /**
     * The result is a list, so a user may have several organizations or none.
     */
    suspend fun getUserOrganizations(): Result<List<OrganizationData>>

    /**
     * Success carries only Unit, so no data about the created organization comes back.
     */
    suspend fun createUserOrganization(
        params: CreateUserOrganizationParams
    ): Result<Unit>

    suspend fun searchOrganizationByINN(
        params: SearchOrganizationParams
    ): Result<SearchOrganizationResult>
}
