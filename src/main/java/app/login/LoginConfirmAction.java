/*
 * Zero-argument Kotlin callback that asks its LoginConfirmFragment to submit the entered code if
 * it is complete, then returns Unit. The fragment and an int code are fixed when the object is
 * built. invoke reads both, but the code only picks between branches that do the same thing. Many
 * instances can share one fragment.
 */
package app.login;

import ru.pelralin.mitetix.ui.auth.LoginConfirmFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginConfirmAction implements Function0<Object> {
    /**
     * Case selector read by invoke. Any int is accepted, and values outside 0 to 9, including
     * negatives, fall to the default branch.
     */
    public final int action;
    /**
     * Fragment whose submitCodeIfComplete runs on every invoke. This object keeps a strong
     * reference to it for as long as it lives.
     */
    public final LoginConfirmFragment fragment;

    public LoginConfirmAction(LoginConfirmFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Returns Unit.INSTANCE typed as Object, which Kotlin callers treat as Unit. Whether anything
     * is submitted is decided inside submitCodeIfComplete.
     */
    @Override
    public final Object invoke() {
        // Every code, including unknown ones, calls submitCodeIfComplete and returns Unit, so the action
        // value never changes behaviour. Instances differ only by the stored code.
        switch (this.action) {
            case 0:
                this.fragment.submitCodeIfComplete();
                return Unit.INSTANCE;
            case 1:
                this.fragment.submitCodeIfComplete();
                return Unit.INSTANCE;
            case 2:
                this.fragment.submitCodeIfComplete();
                return Unit.INSTANCE;
            case 3:
                this.fragment.submitCodeIfComplete();
                return Unit.INSTANCE;
            case 4:
                this.fragment.submitCodeIfComplete();
                return Unit.INSTANCE;
            case 5:
                this.fragment.submitCodeIfComplete();
                return Unit.INSTANCE;
            case 6:
                this.fragment.submitCodeIfComplete();
                return Unit.INSTANCE;
            case 7:
                this.fragment.submitCodeIfComplete();
                return Unit.INSTANCE;
            case 8:
                this.fragment.submitCodeIfComplete();
                return Unit.INSTANCE;
            case 9:
                this.fragment.submitCodeIfComplete();
                return Unit.INSTANCE;
            default:
                this.fragment.submitCodeIfComplete();
                return Unit.INSTANCE;
        }
    }
}
