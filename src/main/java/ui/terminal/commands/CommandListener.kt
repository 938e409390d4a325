package ui.terminal.commands

import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData

/**
 * A pick-up point chosen in the list or on the map; isZoomIn asks the map to zoom in one level
 * from currentZoom instead of to the default level.
 */
fun interface CommandListener {
    fun invoke(pickupPoint: PickupPointData, currentZoom: Float, isZoomIn: Boolean)
}
