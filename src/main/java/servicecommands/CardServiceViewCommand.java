package servicecommands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.core.schemas.models.CardAvailableService;
import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketView;
import ru.pelralin.mitetix.ui.main.mvp.MainView;
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView;

/**
 * Hands one card service to a view; commandId picks the view and its method: 0 RecordTicketView
 * showCardService, 1 showWritableService, 2 showUnwritableService, 3 MainView showCardService,
 * 4 TerminalListView openService, 5 TerminalListView showServiceDetails.
 */
public final class CardServiceViewCommand extends ViewCommand {
    public final int commandId;
    public final CardAvailableService service;

    public CardServiceViewCommand(CardAvailableService service, int commandId) {
        super(tagFor(commandId), SkipStrategy.class);
        this.commandId = commandId;
        this.service = service;
    }

    private static String tagFor(int commandId) {
        switch (commandId) {
            case 0:
            case 3:
                return "showCardService";
            case 1:
                return "showWritableService";
            case 2:
                return "showUnwritableService";
            case 4:
                return "openService";
            default:
                return "showServiceDetails";
        }
    }

    @Override
    public final void apply(MvpView view) {
        switch (commandId) {
            case 0:
                ((RecordTicketView) view).showCardService(service);
                break;
            case 1:
                ((RecordTicketView) view).showWritableService(service);
                break;
            case 2:
                ((RecordTicketView) view).showUnwritableService(service);
                break;
            case 3:
                ((MainView) view).showCardService(service);
                break;
            case 4:
                ((TerminalListView) view).openService(service);
                break;
            default:
                ((TerminalListView) view).showServiceDetails(service);
                break;
        }
    }
}
