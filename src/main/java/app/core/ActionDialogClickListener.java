package app.core;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.crash.CompositeSecurityHelper;

/**
 * Mode 0 runs the callback kept in the helper's parameters and then dismisses the dialog. Other
 * modes only dismiss.
 */
public final class ActionDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final CompositeSecurityHelper helper;
    public final AppCompatDialog dialog;

    public ActionDialogClickListener(CompositeSecurityHelper compositeSecurityHelper, AppCompatDialog appCompatDialog, int mode) {
        this.mode = mode;
        this.helper = compositeSecurityHelper;
        this.dialog = appCompatDialog;
    }

    @Override
    public final void onClick(View view) {
        CompositeSecurityHelper compositeSecurityHelper = this.helper;
        AppCompatDialog appCompatDialog = this.dialog;
        switch (this.mode) {
            case 0:
                // parameters must be null or a Function0. Anything else makes this cast throw, and
                // the dialog then stays open.
                kotlin.jvm.functions.Function0<?> callback = (kotlin.jvm.functions.Function0<?>) compositeSecurityHelper.parameters;
                if (callback != null) {
                    callback.invoke();
                }
                appCompatDialog.dismiss();
                break;
            default:
                appCompatDialog.dismiss();
                break;
        }
    }
}
