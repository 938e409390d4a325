/*
 * Moxy view command that carries a list and an integer id; apply casts the target view to one of
 * several view interfaces and hands it the list. The id selects both the command name given to the
 * base class, through commandName, and the view method called in apply. Every command uses
 * SkipStrategy, which applies it to attached views without keeping it for later restore. The view
 * passed to apply must implement the interface matching the id, or the cast throws
 * ClassCastException.
 */
package viewstate;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoView;
import ru.pelralin.mitetix.ui.help.mvp.HelpView;
import ru.pelralin.mitetix.ui.main.mvp.MainView;
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView;
import ru.pelralin.mitetix.ui.payment.mvp.PaymentView;
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodView;
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffView;
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsView;
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView;

public final class ViewStateCommand extends ViewCommand {
    /**
     * Selects the view interface and method in apply; ids 0 to 9 have their own cases, and any
     * other id takes the default branch.
     */
    public final int commandId;
    public final List items;
    public ViewStateCommand(List items, int commandId) {
        // The name is computed by a static helper from the id argument because the call to super
        // must come before the fields are set.
        super(commandName(commandId), SkipStrategy.class);
        this.commandId = commandId;
        // The list is stored as given, not copied, and is passed unchanged to the view.
        this.items =items;
    }

    private static String commandName(int commandId) {
        // Ids 0 to 10 have explicit names, 5 and 7 share updatePages, and any other id, for
        // example 11, gets the same name as id 0.
        switch (commandId) {
            case 0:
                return "updateHelpAdapterItems";
            case 10:
                return "updateSelectedPurchasedTicketAdapterItems";
            case 9:
                return "setTerminalPointsMapMarkers";
            case 7:
                return "updatePages";
            case 1:
                return "showPickPointsMapMarkers";
            case 8:
                return "updateOrganizationsListAutoComplete";
            case 4:
                return "updateRecordedTicketsAdapter";
            case 5:
                return "updatePages";
            case 6:
                return "setAutoCompleteAdapter";
            case 2:
                return "deleteAllCardNumberChips";
            case 3:
                return "updatePurchasedTicketsAdapterItems";
        }
        return "updateHelpAdapterItems";
    }

    @Override
    public final void apply(MvpView mvpView) {
        // Each case casts to a different view interface; for example, id 4 calls showTicketList on
        // a MainView and id 3 calls showServiceList on the same interface.
        switch (this.commandId) {
            case 0:
                ((HelpView) mvpView).showItems(this.items);
                return;
            case 1:
                ((SelectDeliveryMethodView) mvpView).showDeliveryVariants(this.items);
                return;
            case 2:
                ((OrdersView) mvpView).showOrders(this.items);
                return;
            case 3:
                ((MainView) mvpView).showServiceList(this.items);
                return;
            case 4:
                ((MainView) mvpView).showTicketList(this.items);
                return;
            case 5:
                ((TariffsView) mvpView).showPages(this.items);
                return;
            case 6:
                ((PaymentView) mvpView).showPriceList(this.items);
                return;
            case 7:
                ((SelectTariffView) mvpView).showTariffs(this.items);
                return;
            case 8:
                ((EnterOrganizationInfoView) mvpView).updateOrganizationsListAutoComplete(this.items);
                return;
            case 9:
                ((TerminalListView) mvpView).showServices(this.items);
                return;
            // Id 10 and every id outside 0 to 9 reach this branch and call showServiceItems on a
            // TerminalListView.
            default:
                ((TerminalListView) mvpView).showServiceItems(this.items);
        }
    }
}
