package callbacks;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.StateStrategy;

import ru.pelralin.mitetix.ui.payment.mvp.PaymentView;
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsView;

/**
 * Command of a view method without arguments. The view states pass the method name as the tag
 * and their strategy; commandId picks the method apply calls: 3 goes to TariffsView, 4-6 to
 * PaymentView.
 */
public final class NoArgCommand extends ViewCommand {
    public final int commandId;

    public NoArgCommand(String tag, Class<? extends StateStrategy> strategy, int commandId) {
        super(tag, strategy);
        this.commandId = commandId;
    }

    @Override
    public final void apply(MvpView view) {
        switch (commandId) {
            case 3: ((TariffsView) view).hideError(); break;
            case 4: ((PaymentView) view).clearFocusCardNumberInput(); break;
            case 5: ((PaymentView) view).clearSelectedPriceRadioGroup(); break;
            default: ((PaymentView) view).showScanLoading(); break;
        }
    }
}
