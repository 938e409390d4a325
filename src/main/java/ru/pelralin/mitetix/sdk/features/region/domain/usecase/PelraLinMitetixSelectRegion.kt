/*
 * Saves or clears the chosen region. Each call builds a new SelectedRegionStoragePelraLinMitetix,
 * so this class holds no state of its own.
 */
package ru.pelralin.mitetix.sdk.features.region.domain.usecase

import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import ru.pelralin.mitetix.sdk.internal.features.region.data.storage.SelectedRegionStoragePelraLinMitetix

class PelraLinMitetixSelectRegion {

    fun selectRegion(region: RegionData) {
        SelectedRegionStoragePelraLinMitetix().write(region)
    }

    fun clearRegion() {
        SelectedRegionStoragePelraLinMitetix().clear()
    }
}
