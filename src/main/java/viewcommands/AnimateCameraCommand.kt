package viewcommands

import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView

/**
 * Moves the terminal map's camera to a point at a zoom level; commandId 1 is the terminal list.
 */
class AnimateCameraCommand(
    val cameraPoint: LocationData,
    val animate: Boolean,
    val zoomLevel: Float,
    val commandId: Int,
) : ViewCommand<TerminalListView>("animateCamera", SkipStrategy::class.java) {

    override fun apply(view: TerminalListView) {
        view.animateCamera(cameraPoint, animate, zoomLevel)
    }
}
