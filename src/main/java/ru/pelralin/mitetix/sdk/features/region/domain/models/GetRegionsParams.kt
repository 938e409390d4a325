package ru.pelralin.mitetix.sdk.features.region.domain.models

import java.io.Serializable

/**
 * Filled per request from the current locale language in PelraLinMitetixGetRegions.
 */
class GetRegionsParams(
    val languageId: String
) : Serializable
