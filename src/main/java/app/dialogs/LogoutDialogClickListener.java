package app.dialogs;

import android.view.View;

import app.presenter.callbacks.PresenterActionReference;

import ru.pelralin.mitetix.ui.settings.dialogs.LogoutDialog;

/**
 * Click handler for the logout dialog buttons. Mode 0 runs the logout handler and then closes the
 * dialog. Any other mode only closes it.
 */
public final class LogoutDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final LogoutDialog dialog;

    public LogoutDialogClickListener(LogoutDialog logoutDialog, int mode) {
        this.mode = mode;
        this.dialog = logoutDialog;
    }

    @Override
    public final void onClick(View view) {
        LogoutDialog logoutDialog = this.dialog;
        switch (this.mode) {
            case 0:
                PresenterActionReference presenterActionReference = logoutDialog.logoutHandler;
                // The handler may be unset. The dialog is dismissed either way, and only after the
                // handler has returned.
                if (presenterActionReference != null) {
                    presenterActionReference.invoke();
                }
                logoutDialog.dismiss();
                break;
            default:
                logoutDialog.dismiss();
                break;
        }
    }
}
