package app.crash

import app.permissions.PermissionRequest

/**
 * A request for runtime permissions; [dialogText] is the explanation shown with it, if any.
 */
class RuntimePermissionRequest(
    permissions: Array<String>,
    val dialogText: String?,
    override val onGranted: () -> Unit = {},
    override val onDenied: () -> Unit = {},
) : PermissionRequest {
    override val permissions: List<String> = permissions.toList()

    override val isValid: Boolean
        get() = permissions.isNotEmpty()
}
