package deliverymethod

import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodView

/**
 * Shows the user's location on the delivery map of the attached view.
 */
class ShowLocationCommand(
    val location: LocationData,
    val commandId: Int,
) : ViewCommand<SelectDeliveryMethodView>("showLocation", SkipStrategy::class.java) {

    override fun apply(view: SelectDeliveryMethodView) {
        view.showLocation(location)
    }
}
