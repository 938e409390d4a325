/*
 * Closes a dialog when a view is clicked; in mode 0 it first runs the callback kept in the
 * helper's parameters field. The callback runs before dismiss, so it still sees the dialog
 * showing.
 */
package app.core;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.crash.CompositeSecurityHelper;

public final class ActionDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final CompositeSecurityHelper helper;
    public final AppCompatDialog dialog;

    public ActionDialogClickListener(CompositeSecurityHelper helper, AppCompatDialog dialog, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 does extra work. Every other value, negative included, just dismisses.
        switch (this.mode) {
            case 0:
                // parameters must be null or a Function0. Anything else makes this cast throw, and
                // the dialog then stays open.
                kotlin.jvm.functions.Function0<?> callback = (kotlin.jvm.functions.Function0<?>) this.helper.parameters;
                // A null callback is skipped, and the dialog is still dismissed.
                if (callback != null) {
                    callback.invoke();
                }
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
