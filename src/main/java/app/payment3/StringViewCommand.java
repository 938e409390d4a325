/*
 * Carries one string to one of five Moxy view types, picking the command name and the view method
 * from a numeric id fixed at construction. The name is resolved once in the constructor and given
 * to ViewCommand with SkipStrategy. apply casts the view for that id and passes value on. Ids 0 to
 * 2 target PaymentView, 3 SelectTariffView, 4 and 5 EnterOrganizationInfoView, 6 to 14
 * PaymentCompletedView, and the rest TerminalListView.
 */
package app.payment3;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoView;
import ru.pelralin.mitetix.ui.payment.mvp.PaymentView;
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedView;
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffView;
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView;

public final class StringViewCommand extends ViewCommand {
    public final int commandId;
    public final String value;

    public StringViewCommand(String value, int commandId) {
        // SkipStrategy hands the string only to views attached now; it is not replayed to views
        // that attach later.
        super(commandName(commandId), SkipStrategy.class);
        this.commandId = commandId;
        this.value = value;
    }

    /**
     * Ids 3 and 16 share the name setRegion; ids above 16 or below 0 fall back to id 0's name,
     * setEmailEditText.
     */
    private static String commandName(int commandId) {
        switch (commandId) {
            case 0: return "setEmailEditText";
            case 1: return "setPrice";
            case 2: return "showToast";
            case 3: return "setRegion";
            case 4: return "setOrgName";
            case 5: return "setVatNumber";
            case 6: return "setDatePayment";
            case 7: return "setNegativeButtonActionText";
            case 8: return "setOrderNumber";
            case 9: return "setPaymentType";
            case 10: return "setPositiveButtonActionText";
            case 11: return "setRecipient";
            case 12: return "setTariffName";
            case 13: return "setToolbarTitle";
            case 14: return "setTotalAmount";
            case 15: return "setMapImage";
            case 16: return "setRegion";
            default: return "setEmailEditText";
        }
    }

    @Override
    public final void apply(MvpView view) {
        switch (commandId) {
            case 0: ((PaymentView) view).showTitle(value); break;
            case 1: ((PaymentView) view).setHintText(value); break;
            case 2: ((PaymentView) view).showMessage(value); break;
            case 3: ((SelectTariffView) view).showSelectedRegion(value); break;
            case 4: ((EnterOrganizationInfoView) view).setHint(value); break;
            case 5: ((EnterOrganizationInfoView) view).showError(value); break;
            case 6: ((PaymentCompletedView) view).showDate(value); break;
            case 7: ((PaymentCompletedView) view).showMessage(value); break;
            case 8: ((PaymentCompletedView) view).showNumber(value); break;
            case 9: ((PaymentCompletedView) view).showPaymentType(value); break;
            case 10: ((PaymentCompletedView) view).showPrimaryButtonText(value); break;
            case 11: ((PaymentCompletedView) view).showPhoneNumber(value); break;
            case 12: ((PaymentCompletedView) view).showName(value); break;
            case 13: ((PaymentCompletedView) view).showTitle(value); break;
            case 14: ((PaymentCompletedView) view).showAmount(value); break;
            case 15: ((TerminalListView) view).showSubwayMap(value); break;
            // Id 16 and any unlisted id, such as 17 or -1, call
            // TerminalListView.showSelectedRegion.
            default: ((TerminalListView) view).showSelectedRegion(value); break;
        }
    }
}
