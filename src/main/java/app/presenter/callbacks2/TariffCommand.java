/*
 * Sends tariff data to the orders or payment view, with commandId selecting the tag via tagFor and
 * the view method in apply; every command uses SkipStrategy.
 */
package app.presenter.callbacks2;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData;
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView;
import ru.pelralin.mitetix.ui.payment.mvp.PaymentView;

public final class TariffCommand extends ViewCommand<MvpView> {
    public final int commandId;
    public final QuariVexData tariff;

    public TariffCommand(QuariVexData tariff, int commandId) {
        super(tagFor(commandId), SkipStrategy.class);
        this.commandId = commandId;
        this.tariff = tariff;
    }

    // Command tag for each commandId; unknown ids fall back to the id 0 tag
    private static String tagFor(int commandId) {
        return switch (commandId) {
            case 1 -> "setTicket";
            case 2 -> "showSelectedTariff";
            default -> "setSumRangeTariff";
        };
    }

    @Override
    public void apply(MvpView view) {
        // Ids 0 and 1 both need an OrdersView, showing the tariff info and the QuariVex data
        // respectively, while id 2 and beyond need a PaymentView. Example: id 2 is tagged
        // showSelectedTariff and calls showTariffData.
        switch (commandId) {
            case 0 -> ((OrdersView)view).showTariffInfo(tariff);
            case 1 -> ((OrdersView)view).showQuariVex(tariff);
            default -> ((PaymentView)view).showTariffData(tariff);
        }
    }

}
