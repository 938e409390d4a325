/*
 * Returns the region stored through SelectedRegionStoragePelraLinMitetix, or null when its read
 * finds none.
 */
package ru.pelralin.mitetix.sdk.features.region.domain.usecase

import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import ru.pelralin.mitetix.sdk.internal.features.region.data.storage.SelectedRegionStoragePelraLinMitetix

class PelraLinMitetixSelectedRegion {

    fun execute(): RegionData? = SelectedRegionStoragePelraLinMitetix().read()
}
