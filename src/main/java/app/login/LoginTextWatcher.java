/*
 * Text watcher that asks its LoginConfirmFragment to submit the code after each edit. The
 * callbacks for before and during a change do nothing.
 */
package app.login;

import android.text.Editable;

import ru.pelralin.mitetix.ui.auth.LoginConfirmFragment;

import app.core.TextWatchListener;

public final class LoginTextWatcher implements TextWatchListener {
    public final LoginConfirmFragment fragment;

    public LoginTextWatcher(LoginConfirmFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs once per completed edit. The Editable argument is not read, so the fragment's method
     * works out the completeness check on its own.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        this.fragment.submitCodeIfComplete();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
