/*
 * Mode 0 runs the dialog's logout handler, if one is set, and then dismisses. Every other mode
 * only dismisses.
 */
package app.dialogs;

import android.view.View;

import app.presenter.callbacks.PresenterActionReference;

import ru.pelralin.mitetix.ui.settings.dialogs.LogoutDialog;

public final class LogoutDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final LogoutDialog dialog;

    public LogoutDialogClickListener(LogoutDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PresenterActionReference logoutHandler = this.dialog.logoutHandler;
                // A null handler is skipped, and the dialog still closes.
                if (logoutHandler != null) {
                    // The handler runs before dismiss, while the dialog is still showing.
                    logoutHandler.invoke();
                }
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
