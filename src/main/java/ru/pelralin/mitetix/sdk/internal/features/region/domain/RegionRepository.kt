/*
 * Domain contract for loading regions, returning either success or failure wrapped in a Kotlin
 * Result.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.domain

import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsParams
import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsResult

internal interface RegionRepository {
    suspend fun getRegions(params: GetRegionsParams) : Result<GetRegionsResult>
}
