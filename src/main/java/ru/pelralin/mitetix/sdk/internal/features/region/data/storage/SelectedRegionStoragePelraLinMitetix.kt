/*
 * A keyed storage slot for the chosen RegionData, saved under SELECTED_REGION. Its declared
 * default is null, so readers must handle the case where no region is set.
 */
package ru.pelralin.mitetix.sdk.internal.features.region.data.storage

import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import ru.pelralin.mitetix.sdk.internal.common.PelraLinMitetixBaseStorage

internal class SelectedRegionStoragePelraLinMitetix : PelraLinMitetixBaseStorage<RegionData?>() {

    override val key = "SELECTED_REGION"

    override val default: RegionData? = null
}
