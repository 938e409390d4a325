/*
 * Names a fixed key and a null default for storing one RegionData through
 * PelraLinMitetixBaseStorage.
 */
package ru.pelralin.mitetix.sdk.features.region.data.storage

import ru.pelralin.mitetix.sdk.common.internal.PelraLinMitetixBaseStorage
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData

class SelectedRegionStoragePelraLinMitetix : PelraLinMitetixBaseStorage<RegionData>() {
    override val key: String get() = "SELECTED_REGION"

    override val default: RegionData? = null
}
