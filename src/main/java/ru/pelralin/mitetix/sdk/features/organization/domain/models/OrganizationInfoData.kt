/*
 * Serializable record of a searched organization; unlike OrganizationData, its legal entity type
 * id is a String with a readable name.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import java.io.Serializable

data class OrganizationInfoData(
    val id: String,
    val name: String,
    val vatNumber: String,
    val legalEntityTypeId: String,
    val legalEntityTypeName: String,
    val registrationAddress: String
) : Serializable
