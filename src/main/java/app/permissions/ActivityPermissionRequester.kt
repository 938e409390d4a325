/*
 * Links the requester to the main activity, whose lifecycle drives setup. The activity's
 * multiple-permission launcher sends each result to handlePermissionResult.
 */
package app.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import ru.pelralin.mitetix.ui.activity.MainActivity

class ActivityPermissionRequester(private val activity: MainActivity) : PermissionRequester(activity, activity.lifecycle) {
    override fun createLauncher(): ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::handlePermissionResult)
}
