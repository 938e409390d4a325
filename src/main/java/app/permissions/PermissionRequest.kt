/*
 * One permission request: the permissions, the two outcome callbacks and a validity flag.
 */
package app.permissions

interface PermissionRequest {
    val permissions: List<String>

    val onGranted: () -> Unit

    val onDenied: () -> Unit

    val isValid: Boolean
}
