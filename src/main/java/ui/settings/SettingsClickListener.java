/*
 * Routes clicks on settings buttons to the fragment's presenter, with kind choosing the action.
 * The action is either navigation through the presenter's router to one of several screens,
 * sending debug info, or building and showing the logout dialog. The clicked view is never read.
 */
package ui.settings;

import app.observers.ArgScreen;
import app.observers.NoArgScreen;

import android.view.View;

import app.presenter.callbacks.PresenterActionReference;

import moxy.MvpPresenter;

import ru.pelralin.mitetix.ui.settings.SettingsFragment;
import ru.pelralin.mitetix.ui.settings.dialogs.LogoutDialog;
import ru.pelralin.mitetix.ui.settings.mvp.SettingsView;

public final class SettingsClickListener implements View.OnClickListener {

    public final int kind;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // Kinds 0, 1 and 3, and every kind not listed, navigate. Kind 2 sends debug info, and kind
        // 4 shows the logout dialog.
        switch (this.kind) {
            case 0:
                // ArgScreen gets a null payload here.
                this.fragment.getPresenter().router.navigateTo(new ArgScreen(null, 12));
                return;
            case 1:
                this.fragment.getPresenter().router.navigateTo(new NoArgScreen(4));
                return;
            case 2:
                this.fragment.getPresenter().sendDebugInfo();
                return;
            case 3:
                this.fragment.getPresenter().router.navigateTo(new NoArgScreen(0));
                return;
            case 4:
                MvpPresenter presenter = this.fragment.getPresenter();
                // The handler is set before the dialog is passed to the view state, so it is
                // already in place when the view shows the dialog.
                LogoutDialog logoutDialog = new LogoutDialog();
                // The dialog receives a reference to the presenter's onLogoutClicked() rather than
                // logging out here.
                logoutDialog.logoutHandler = new PresenterActionReference(1, presenter);
                ((SettingsView) presenter.getViewState()).showLogoutDialog(logoutDialog);
                return;
            default:
                this.fragment.getPresenter().router.navigateTo(new NoArgScreen(1));
                return;
        }
    }
}
