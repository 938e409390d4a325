package deliverymethod

import app.permissions.PermissionRequest
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodView

/**
 * Hands a permission request to the attached delivery view; it is not replayed to a view that
 * attaches later.
 */
class PermissionRequestCommand(
    val request: PermissionRequest,
    val commandId: Int,
) : ViewCommand<SelectDeliveryMethodView>("requestPermissions", SkipStrategy::class.java) {

    override fun apply(view: SelectDeliveryMethodView) {
        view.requestPermissions(request)
    }
}
