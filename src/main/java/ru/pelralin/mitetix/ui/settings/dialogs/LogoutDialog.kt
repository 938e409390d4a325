/*
 * Shows a logout confirmation bottom sheet whose binding is kept in its own nullable field, read
 * by findBinding and written by createBinding and setBinding. After the view is created, the
 * logout and no buttons each get a listener bound to this dialog.
 */
package ru.pelralin.mitetix.ui.settings.dialogs

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.dialogs.LogoutDialogClickListener
import app.presenter.callbacks.PresenterActionReference
import ru.pelralin.mitetix.databinding.DialogLogoutBinding
import ru.pelralin.mitetix.ui.base.BaseBottomSheetDialogFragment

class LogoutDialog : BaseBottomSheetDialogFragment<DialogLogoutBinding>() {

    /**
     * lateinit: it must be assigned before anything reads it, or the read throws.
     */
    lateinit var logoutHandler: PresenterActionReference

    var logoutBinding: DialogLogoutBinding? = null

    override fun findBinding(): ViewBinding? = logoutBinding

    override fun createBinding(): ViewBinding {
        // The field is set first, because findBinding reads it. Without this, requireBinding
        // would not find the binding just inflated.
        logoutBinding = DialogLogoutBinding.inflate(layoutInflater)
        return requireBinding()
    }

    override fun setBinding(binding: ViewBinding?) {
        // The cast accepts null, which clears the stored binding; any other binding type fails the
        // cast.
        logoutBinding = binding as DialogLogoutBinding?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireBinding()) {
            // Both buttons share one listener class; the logout button gets code 0 and the no
            // button gets code 1.
            btnLogout.setOnClickListener(LogoutDialogClickListener(this@LogoutDialog, 0))
            btnNo.setOnClickListener(LogoutDialogClickListener(this@LogoutDialog, 1))
        }
    }
}
