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
     * The scope passed to the ping use case.
     */
    val regionScope: CoroutineScope

    val context: Context

    fun appPreferences(): AppPreferences

    fun setSelectedRegion(region: RegionData)

    /**
     * The region picker's item click; the item id is the region's id.
     */
    fun onRegionSelected(item: SelectorItem) {
        appPreferences().getRegions().orEmpty()
            .find { ViewUtils.numberToString(it.id) == item.id }
            ?.let { setSelectedRegion(it) }
    }
}
