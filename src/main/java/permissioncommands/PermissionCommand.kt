package permissioncommands

import app.permissions.PermissionRequest
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import ru.pelralin.mitetix.ui.activity.ActivityView

/**
 * Hands a permission request to the attached view; it is not replayed to a view that attaches
 * later.
 */
class PermissionCommand(
    val request: PermissionRequest,
    val commandId: Int,
) : ViewCommand<ActivityView>("requestPermissions", SkipStrategy::class.java) {

    override fun apply(view: ActivityView) {
        view.requestPermissions(request)
    }
}
