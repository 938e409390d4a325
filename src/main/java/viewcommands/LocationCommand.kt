package viewcommands

import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView

/**
 * Jumps the terminal map's camera to a location; commandId 1 is the terminal list.
 */
class LocationCommand(
    val location: LocationData,
    val commandId: Int,
) : ViewCommand<TerminalListView>("moveCamera", SkipStrategy::class.java) {

    override fun apply(view: TerminalListView) {
        view.moveCamera(location)
    }
}
