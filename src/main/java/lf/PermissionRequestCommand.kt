package lf

import app.permissions.PermissionRequest
import app.permissions.PermissionView
import moxy.MvpView
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Hands a permission request to the view. The id tells the screens apart; every screen answers
 * through PermissionView.
 */
class PermissionRequestCommand(
    val request: PermissionRequest,
    val id: Int
) : ViewCommand<MvpView>("requestPermissions", SkipStrategy::class.java) {
    override fun apply(view: MvpView) {
        (view as PermissionView).requestPermissions(request)
    }
}
