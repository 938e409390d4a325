package viewcommands

import app.permissions.PermissionRequest
import app.permissions.PermissionView
import moxy.MvpView
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Hands a permission request to any view that asks for permissions; commandId tells the screens
 * apart (3 is the terminal list).
 */
class PermissionRequestCommand(
    val request: PermissionRequest,
    val commandId: Int,
) : ViewCommand<MvpView>("requestPermissions", SkipStrategy::class.java) {

    override fun apply(view: MvpView) {
        (view as PermissionView).requestPermissions(request)
    }
}
