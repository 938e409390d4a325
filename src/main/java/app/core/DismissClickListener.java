/*
 * Dismisses its dialog on click. Both switch branches do the same thing, so mode does not change
 * the behaviour.
 */
package app.core;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatDialog dialog;

    public DismissClickListener(AppCompatDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches dismiss, so any mode value gives the same result.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
