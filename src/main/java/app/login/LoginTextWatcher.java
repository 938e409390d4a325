package app.login;

import android.text.Editable;

import ru.pelralin.mitetix.ui.auth.LoginConfirmFragment;

import app.core.TextWatchListener;

public final class LoginTextWatcher implements TextWatchListener {
    public final LoginConfirmFragment fragment;

    public LoginTextWatcher(LoginConfirmFragment loginConfirmFragment) {
        this.fragment = loginConfirmFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after each edit, once the Editable holds the new text; the before and on-change
        // hooks do nothing.
        this.fragment.submitCodeIfComplete();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
