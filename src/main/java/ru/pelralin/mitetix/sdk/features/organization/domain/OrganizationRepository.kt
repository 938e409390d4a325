/*
 * Sets the domain contract for organization operations. Each suspend function reports success or
 * failure through Result rather than exposing server responses. Search and create take domain
 * parameter objects, while listing legal forms and the user's organizations take none.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain

import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationData
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationInfoData
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationLegalForm
import ru.pelralin.mitetix.sdk.features.organization.domain.models.SearchOrganizationParams

internal interface OrganizationRepository {

    suspend fun getOrganizationLegalForms(): Result<List<OrganizationLegalForm>>

    suspend fun searchOrganizationByINN(
        params: SearchOrganizationParams
    ): Result<List<OrganizationInfoData>>

    suspend fun createUserOrganization(
        params: CreateUserOrganizationParams
    ): Result<OrganizationData>

    suspend fun getUserOrganizations(): Result<List<OrganizationData>>

}
