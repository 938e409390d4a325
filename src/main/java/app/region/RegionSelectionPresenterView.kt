package app.region

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData
import storage.AppPreferences

interface RegionSelectionPresenterView: RegionSelectionCallbacks {

    val selectorView: RegionSelectorView

    /**
     * Despite its name this is a CoroutineScope. It is passed to the ping use case.
     */
    val regionRepository: CoroutineScope

    val context: Context

    fun getRegions(): AppPreferences

    fun setSelectedRegion(region: RegionData)
}
