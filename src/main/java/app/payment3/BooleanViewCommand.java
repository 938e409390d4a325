/*
 * Carries one boolean to one of six Moxy view types, choosing both the command's name and the view
 * method by a numeric id fixed at construction. The constructor resolves the name once and hands
 * it to ViewCommand with SkipStrategy. Later, apply casts the view to the interface for that id
 * and passes value to its setter. Ids 0 to 9 target PaymentView, 10 SelectPhoneCountryView, 11 and
 * 12 SelectTariffView, 13 to 16 EnterOrganizationInfoView, 17 to 23 PaymentCompletedView, and the
 * rest TerminalListView.
 */
package app.payment3;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoView;
import ru.pelralin.mitetix.ui.payment.mvp.PaymentView;
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedView;
import ru.pelralin.mitetix.ui.selectPhoneCountry.mvp.SelectPhoneCountryView;
import ru.pelralin.mitetix.ui.selectTariff.mvp.SelectTariffView;
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView;

public final class BooleanViewCommand extends ViewCommand {
    /**
     * Selects both the name from commandName and the branch in apply; being final, it is never
     * changed after construction.
     */
    public final int commandId;
    public final boolean value;

    public BooleanViewCommand(boolean value, int commandId) {
        // SkipStrategy makes Moxy apply the command to the views attached at that moment without
        // keeping it in the view state, so a view that attaches later does not receive this value.
        super(commandName(commandId), SkipStrategy.class);
        this.commandId = commandId;
        this.value = value;
    }

    /**
     * Maps the id to the name given to ViewCommand. Names repeat: ids 8, 11, 15, 19 and 29 all
     * give showLoading, and 10 and 26 give showEmptyList, so the name alone does not identify the
     * command. Ids outside 0 to 29 fall back to id 0's name.
     */
    private static String commandName(int commandId) {
        switch (commandId) {
            case 0: return "enablePaymentSum";
            case 1: return "enableTariffContainer";
            case 2: return "setCheckedSendCheckToEmailCheckBox";
            case 3: return "showButtonPay";
            case 4: return "showContent";
            case 5: return "showEmailInput";
            case 6: return "showHintEnterCardOrScanCards";
            case 7: return "showInabilityInfo";
            case 8: return "showLoading";
            case 9: return "showPriceSection";
            case 10: return "showEmptyList";
            case 11: return "showLoading";
            case 12: return "showRegions";
            case 13: return "showButtonsAfterAuth";
            case 14: return "showContinueCreateOrderButton";
            case 15: return "showLoading";
            case 16: return "showToolbarBackButton";
            case 17: return "showGroupNotAvailableNfc";
            case 18: return "showGroupPaymentDate";
            case 19: return "showLoading";
            case 20: return "showNegativeButtonActionText";
            case 21: return "showPaymentFailedTitle";
            case 22: return "showPositiveButtonActionText";
            case 23: return "showWriteDownPurchasedTicket";
            case 24: return "enableRecordTicketOnTransportButton";
            case 25: return "expandMkbElekInstruction";
            case 26: return "showEmptyList";
            case 27: return "showGroupTransportEmptyTickets";
            case 28: return "showGroupTransportPurchasedTickets";
            case 29: return "showLoading";
            default: return "enablePaymentSum";
        }
    }

    /**
     * Casts the view to the interface that owns the target method, so the view passed in must
     * implement it or a ClassCastException is thrown; for example, id 12 applied to a view that is
     * only a PaymentView fails.
     */
    @Override
    public final void apply(MvpView view) {
        switch (commandId) {
            case 0: ((PaymentView) view).setPriceListVisible(value); break;
            case 1: ((PaymentView) view).setCardInputVisible(value); break;
            case 2: ((PaymentView) view).setCardScanVisible(value); break;
            case 3: ((PaymentView) view).setAmountEditable(value); break;
            case 4: ((PaymentView) view).setFormVisible(value); break;
            case 5: ((PaymentView) view).setPriceSelectionEnabled(value); break;
            case 6: ((PaymentView) view).setCardFieldsEnabled(value); break;
            case 7: ((PaymentView) view).setPayButtonEnabled(value); break;
            case 8: ((PaymentView) view).showLoading(value); break;
            case 9: ((PaymentView) view).setRetryVisible(value); break;
            case 10: ((SelectPhoneCountryView) view).showEmptyState(value); break;
            case 11: ((SelectTariffView) view).showLoading(value); break;
            case 12: ((SelectTariffView) view).setTariffChoiceVisible(value); break;
            case 13: ((EnterOrganizationInfoView) view).setAfterAuthVisible(value); break;
            case 14: ((EnterOrganizationInfoView) view).setCreateNewVisible(value); break;
            case 15: ((EnterOrganizationInfoView) view).showLoading(value); break;
            case 16: ((EnterOrganizationInfoView) view).setCreateNewMode(value); break;
            case 17: ((PaymentCompletedView) view).setHeaderVisible(value); break;
            case 18: ((PaymentCompletedView) view).setActionVisible(value); break;
            case 19: ((PaymentCompletedView) view).showLoading(value); break;
            case 20: ((PaymentCompletedView) view).setSecondaryButtonVisible(value); break;
            case 21: ((PaymentCompletedView) view).setIconVisible(value); break;
            case 22: ((PaymentCompletedView) view).setPrimaryButtonVisible(value); break;
            case 23: ((PaymentCompletedView) view).setDescriptionVisible(value); break;
            case 24: ((TerminalListView) view).setNextButtonEnabled(value); break;
            case 25: ((TerminalListView) view).setBottomPanelVisible(value); break;
            case 26: ((TerminalListView) view).setBackVisible(value); break;
            case 27: ((TerminalListView) view).setListEmptyVisible(value); break;
            case 28: ((TerminalListView) view).setListVisible(value); break;
            // Id 29 and every id not listed above, including negative ones, end here and call
            // TerminalListView.showLoading.
            default: ((TerminalListView) view).showLoading(value); break;
        }
    }
}
