/*
 * Serializable record of one organization: VAT number, numeric legal entity type id, name, and
 * contact email, phone and names.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import java.io.Serializable

data class OrganizationData(
    val vatNumber: String,
    val legalEntityTypeId: Int,
    val name: String,
    val email: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
) : Serializable
