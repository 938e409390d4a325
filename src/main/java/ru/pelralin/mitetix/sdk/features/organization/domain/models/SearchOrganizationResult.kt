/*
 * Serializable result of an organization search, listing each match as an OrganizationInfoData.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import java.io.Serializable

data class SearchOrganizationResult(
    val organizations: List<OrganizationInfoData>
) : Serializable
