package tariffcommands;

import app.tariff.TicketState;
import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData;
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffView;
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsView;

/**
 * Command of showTariffDetails; commandId 0 goes to TariffsView, any other value to
 * SelectTariffView.
 */
public final class ShowTariffDetailsCommand extends ViewCommand {
    public final int commandId;
    public final QuariVexData tariff;
    public final TicketState ticketState;

    public ShowTariffDetailsCommand(QuariVexData tariff, TicketState ticketState, int commandId) {
        super("showTariffDetails", SkipStrategy.class);
        this.commandId = commandId;
        this.tariff = tariff;
        this.ticketState = ticketState;
    }

    @Override
    public final void apply(MvpView view) {
        switch (commandId) {
            case 0: ((TariffsView) view).showTariffDetails(tariff, ticketState); break;
            default: ((SelectTariffView) view).showTariffDetails(tariff, ticketState); break;
        }
    }
}
