/*
 * View commands for the region label and picker. SkipStrategy means Moxy does not replay them to a
 * reattached view.
 */
package app.region

import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.ListSelectorBottomDialog

@StateStrategyType(value = SkipStrategy::class)
interface RegionSelectorView {
    fun showSelectorDialog(dialog: ListSelectorBottomDialog)
    fun showSelectedRegion(region: String)
}
