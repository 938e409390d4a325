package deliverymethod

import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodView

/**
 * Moves the delivery map's camera on the attached view; it is not replayed to a view that
 * attaches later.
 */
class MoveCameraCommand(
    val location: LocationData,
    val smooth: Boolean,
    val zoom: Float,
    val commandId: Int,
) : ViewCommand<SelectDeliveryMethodView>("moveCamera", SkipStrategy::class.java) {

    override fun apply(view: SelectDeliveryMethodView) {
        view.moveCamera(location, smooth, zoom)
    }
}
