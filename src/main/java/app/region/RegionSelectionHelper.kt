/*
 * Keeps the region label, the picker and switching in step with the SDK's selected region and the
 * regions cached in preferences. The presenter supplies the context, view and scope. Picking an
 * item calls presenter.onRegionSelected, and a switch pings the server before
 * RegionSelectionCallback saves it.
 */
package app.region

import android.os.Bundle
import app.core.ViewUtils
import app.dialog.ListSelectorDialogData
import app.dialog.SelectorItem
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinMitetixPingServer
import ru.pelralin.mitetix.sdk.features.region.domain.usecase.PelraLinMitetixSelectRegion
import ru.pelralin.mitetix.sdk.features.region.domain.usecase.PelraLinMitetixSelectedRegion
import ru.pelralin.mitetix.sdk.features.system.domain.model.PingServerParams
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog
import ru.pelralin.mitetix.sdk.features.region.domain.models.RegionData

object RegionSelectionHelper {

    fun checkSelectedRegion(presenter: RegionSelectionPresenterView) {
        // With no selection the label shows a placeholder. A selection missing from the cached
        // list is cleared and leaves the label unchanged.
        val selectedRegion = PelraLinMitetixSelectedRegion().execute()

        if (selectedRegion == null) {
            presenter.selectorView.showSelectedRegion(presenter.context.getString(R.string.region_is_not_selected))
        } else {
            // If no regions are cached, the list is empty, so any stored selection gets cleared.
            val regions = presenter.appPreferences().getRegions().orEmpty()
            val region = regions.find { it.id == selectedRegion.id }

            if (region == null) {
                PelraLinMitetixSelectRegion().clearRegion()
            } else {
                presenter.selectorView.showSelectedRegion(region.name)
            }
        }
    }

    fun showRegionPicker(presenter: RegionSelectionPresenterView) {
        val regions = presenter.appPreferences().getRegions().orEmpty()
        val selectedRegion = PelraLinMitetixSelectedRegion().execute()

        // Item ids are region ids as strings, the same form onRegionSelected compares to find the
        // region again.
        val items = regions.map {
            SelectorItem(
                id = ViewUtils.numberToString(it.id),
                title = it.name,
                isSelected = it.id == selectedRegion?.id,
                imageRes = null
            )
        }

        val data = ListSelectorDialogData(
            title = presenter.context.getString(R.string.select_city_region),
            items = ArrayList(items),
            onItemClickListener = presenter::onRegionSelected
        )

        val dialog = ListSelectorBottomDialog()

        // The data goes to the dialog as a Serializable argument under the key "data".
        dialog.arguments = Bundle().apply { putSerializable("data", data) }

        presenter.selectorView.showSelectorDialog(dialog)
    }

    fun selectRegion(presenter: RegionSelectionPresenterView, region: RegionData) {
        val selectedRegion = PelraLinMitetixSelectedRegion().execute()

        // Choosing the region that is already selected does nothing: no loading and no ping.
        if (region.id == selectedRegion?.id) return

        presenter.showLoading()

        val useCase = PelraLinMitetixPingServer(presenter.regionScope)
        val params = PingServerParams(regionId = region.id)
        // Kind 0 makes the callback read its argument as the ping result and save the region only
        // on success.
        useCase.execute(params, RegionSelectionCallback(presenter, region, 0))
    }
}
