package app.region

import android.content.Context
import app.core.ViewUtils
import app.dialog.SelectorItem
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

    /**
     * The region picker's item click; the item id is the region's id.
     */
    fun onRegionSelected(item: SelectorItem) {
        getRegions().getRegions().orEmpty()
            .find { ViewUtils.numberToString(it.id) == item.id }
            ?.let { setSelectedRegion(it) }
    }
}
