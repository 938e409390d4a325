/*
 * Serializable id and name pair that describes one legal form.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import java.io.Serializable

data class OrganizationLegalForm(
    val id: String,
    val name: String,
): Serializable
