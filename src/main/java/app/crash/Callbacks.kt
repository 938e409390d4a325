package app.crash

import app.permissions.PermissionRequest

/**
 * A permission request: onResult learns whether every permission was granted.
 */
class Callbacks(
    permissions: Array<String>,
    val onResult: (Boolean) -> Unit,
) : PermissionRequest {

    /**
     * action runs once the request is answered, granted or not.
     */
    constructor(permissions: Array<String>, action: () -> Unit) : this(permissions, { _: Boolean -> action() })

    override val permissions: List<String> = permissions.toList()

    override val onGranted: () -> Unit = { onResult(true) }

    override val onDenied: () -> Unit = { onResult(false) }

    override val isValid: Boolean
        get() = permissions.isNotEmpty()
}
