/*
 * Presenter hooks for a region switch: loading starts, then the switch ends in success or failure
 * for that region.
 */
package app.region

import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData

interface RegionSelectionCallbacks {

    fun showLoading()

    fun onRegionSaved(region: RegionData)

    fun onRegionError(region: RegionData, throwable: Throwable)
}
