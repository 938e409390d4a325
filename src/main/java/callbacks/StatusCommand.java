package callbacks;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.payment.mvp.PaymentView;

/**
 * Command of PaymentView.setStatusMessage; takes its arguments in the order (isError, message).
 */
public final class StatusCommand extends ViewCommand {
    public final boolean isError;
    public final String message;

    public StatusCommand(boolean isError, String message) {
        super("setStatusMessage", SkipStrategy.class);
        this.isError = isError;
        this.message = message;
    }

    @Override
    public final void apply(MvpView view) {
        ((PaymentView) view).setStatusMessage(message, isError);
    }
}
