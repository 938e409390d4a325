/*
 * Serializable wrapper that carries a list of OrganizationLegalForm entries.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import java.io.Serializable

data class OrganizationLegalForms(
    val legalForms: List<OrganizationLegalForm>
) : Serializable
