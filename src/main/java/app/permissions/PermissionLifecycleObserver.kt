/*
 * Ties a requester's launcher to its owner's lifecycle. The launcher is registered at creation. On
 * destruction the observer removes itself and clears the launcher and any pending request.
 */
package app.permissions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PermissionLifecycleObserver(private val requester: PermissionRequester) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        requester.launcher = requester.createLauncher()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        with(requester) {
            lifecycle.removeObserver(this@PermissionLifecycleObserver)
            launcher = null
            pendingRequest = null
        }
        super.onDestroy(owner)
    }
}
