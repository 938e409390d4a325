/*
 * Region list handed to the PelraLinMitetixGetRegions callback on success.
 */
package ru.pelralin.mitetix.sdk.features.region.domain.models

import java.io.Serializable

class GetRegionsResult(
    val regions: List<RegionData>
) : Serializable
