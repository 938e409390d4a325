/*
 * Runs permission requests. requestPermissions drops invalid requests and grants at once when
 * every permission is already held. Otherwise it stores the request and launches a prompt for the
 * missing ones. handlePermissionResult then calls one callback and clears the stored request.
 */
package app.permissions

import android.content.Context
import android.content.pm.PackageManager

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

abstract class PermissionRequester(
    private val context: Context,
    val lifecycle: Lifecycle
) : PermissionView {
    init { lifecycle.addObserver(PermissionLifecycleObserver(this)) }

    abstract fun createLauncher(): ActivityResultLauncher<Array<String>>

    var launcher: ActivityResultLauncher<Array<String>>? = null
    var pendingRequest: PermissionRequest? = null

    /**
     * Any false value leads to onDenied. Otherwise onGranted runs, and an empty map also counts as
     * granted. With no pending request, the result is ignored.
     */
    fun handlePermissionResult(permissionRequestResult: Map<String, Boolean>) {
        pendingRequest?.let { request ->
            if (permissionRequestResult.values.any { !it }) { // Если есть непредоставленные разрешения
                request.onDenied.invoke()
                pendingRequest = null
            } else { // Все разрешения предоставлены
                request.onGranted.invoke()
                pendingRequest = null
            }
        }
    }

    override fun requestPermissions(request: PermissionRequest) {
        if (!request.isValid) return
        val permissionsToRequest = request.permissions.filterNot { permission ->
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (permissionsToRequest.isEmpty()) { // Все разрешения уже предоставлены
            request.onGranted.invoke()
            return
        }
        pendingRequest = request
        // If the launcher is not yet created or has been cleared, nothing launches and the request
        // stays pending with neither callback called.
        launcher?.launch(permissionsToRequest.toTypedArray())
    }
}
