/*
 * Serializable input for an organization search. It is not a data class, so two instances compare
 * by identity.
 */
package ru.pelralin.mitetix.sdk.features.organization.domain.models

import java.io.Serializable

class SearchOrganizationParams(
    val inn: String
) : Serializable
