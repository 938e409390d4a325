package app.login;

import ru.pelralin.mitetix.ui.auth.LoginConfirmFragment;

import app.functions.Callback;

import app.lang.Unit;

public final class LoginConfirmAction implements Callback {
    public final int action;
    public final LoginConfirmFragment fragment;

    /**
     * The fragment comes first and the action code second, unlike the field order.
     */
    public LoginConfirmAction(LoginConfirmFragment loginConfirmFragment, int i) {
        this.action = i;
        this.fragment = loginConfirmFragment;
    }

    @Override
    public final Object invoke() {
        // Every code, including unknown ones, calls refreshState and returns Unit, so the action
        // value never changes behaviour. Instances differ only by the stored code.
        switch (this.action) {
            case 0:
                this.fragment.refreshState();
                return Unit.INSTANCE;
            case 1:
                this.fragment.refreshState();
                return Unit.INSTANCE;
            case 2:
                this.fragment.refreshState();
                return Unit.INSTANCE;
            case 3:
                this.fragment.refreshState();
                return Unit.INSTANCE;
            case 4:
                this.fragment.refreshState();
                return Unit.INSTANCE;
            case 5:
                this.fragment.refreshState();
                return Unit.INSTANCE;
            case 6:
                this.fragment.refreshState();
                return Unit.INSTANCE;
            case 7:
                this.fragment.refreshState();
                return Unit.INSTANCE;
            case 8:
                this.fragment.refreshState();
                return Unit.INSTANCE;
            case 9:
                this.fragment.refreshState();
                return Unit.INSTANCE;
            default:
                this.fragment.refreshState();
                return Unit.INSTANCE;
        }
    }
}
