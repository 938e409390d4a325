/*
 * Serializable result holding the organizations found for a user, each given as an
 * OrganizationData.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import java.io.Serializable

data class GetUserOrganizationsResult(
    val organizations: List<OrganizationData>,
) : Serializable
