/*
 * Links the requester to a fragment. requireContext() runs at construction, so the fragment must
 * already be attached, and results go to handlePermissionResult.
 */
package app.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import ru.pelralin.mitetix.ui.base.BaseFragment

class FragmentPermissionRequester(private val fragment: BaseFragment<*>) : PermissionRequester(fragment.requireContext(), fragment.lifecycle) {
    override fun createLauncher(): ActivityResultLauncher<Array<String>> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::handlePermissionResult)

}
