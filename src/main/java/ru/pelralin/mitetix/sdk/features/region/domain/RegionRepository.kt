/*
 * Domain contract that loads the region list for the given parameters and returns it wrapped in a
 * Result.
 */
package ru.pelralin.mitetix.sdk.features.region.domain

import ru.pelralin.mitetix.sdk.features.region.domain.models.GetRegionsParams
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData

interface RegionRepository {
    suspend fun getRegions(params: GetRegionsParams): Result<List<RegionData>>
}
