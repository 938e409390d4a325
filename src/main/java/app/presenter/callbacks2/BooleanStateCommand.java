/*
 * Carries one boolean to one of many view setters, chosen by an integer commandId that drives both
 * the Moxy command tag and the action. The constructor asks tagFor for the tag, then apply casts
 * the incoming view to the view type that id belongs to and passes the flag on. Ids 0 to 17 target
 * the orders view, 18 and 19 the activity view, 20 to 24 the record-ticket view, 25 the
 * support-service view and 26 upward the main view. Every id uses SkipStrategy, so the command
 * reaches only views attached at that moment and is not replayed to views that attach later.
 */
package app.presenter.callbacks2;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.activity.ActivityView;
import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketView;
import ru.pelralin.mitetix.ui.main.mvp.MainView;
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView;
import ru.pelralin.mitetix.ui.supportService.mvp.SupportServiceView;

public final class BooleanStateCommand extends ViewCommand<MvpView> {
    /**
     * Read by both tagFor and apply, so changing what an id means requires editing both switches
     * together.
     */
    public final int commandId;
    /**
     * Handed unchanged to whichever setter apply picks for commandId.
     */
    public final boolean enabled;

    public BooleanStateCommand(boolean enabled, int commandId) {
        // tagFor is static so it can run inside the super call, before any field of this object is
        // assigned.
        super(tagFor(commandId), SkipStrategy.class);
        this.commandId = commandId;
        this.enabled = enabled;
    }

    // Command tag for each commandId; unknown ids fall back to the id 0 tag
    private static String tagFor(int commandId) {
        // Ids 13 and 25 both yield the tag showLoading, so the tag alone does not tell which view
        // a command was meant for.
        return switch (commandId) {
            case 1 -> "enableTotalValueText";
            case 2 -> "setEnableScanCardButton";
            case 3 -> "setHintCardNumberEditText";
            case 4 -> "showButtonHideSearchCards";
            case 5 -> "showButtonSearchCards";
            case 6 -> "showCardListCountTitle";
            case 7 -> "showCardsList";
            case 8 -> "showCardsSearchList";
            case 9 -> "showDeleteAllCards";
            case 10 -> "showHintEnterCardOrScanCards";
            case 11 -> "showInabilityInfo";
            case 12 -> "showInputAmountContainer";
            case 13 -> "showLoading";
            case 14 -> "showOrderCards";
            case 15 -> "showSearchCardContainer";
            case 16 -> "showTopUpCardsContainer";
            case 17 -> "updateAvailableSearchCards";
            case 18 -> "setNotificationStatus";
            case 19 -> "showBottomMenu";
            case 20 -> "showContentContainer";
            case 21 -> "showErrorContainer";
            case 22 -> "showFirstStateErrorContainer";
            case 23 -> "showReturnTicketButton";
            case 24 -> "showSecondStateErrorContainer";
            case 25 -> "showLoading";
            case 26 -> "enableWaveAnimation";
            case 27 -> "showBottomNavigation";
            case 28 -> "showDotsIndicatorRecordedTickets";
            case 29 -> "showEnterCardNumberNfcStates";
            default -> "enableTicketInput";
        };
    }

    @Override
    public void apply(MvpView view) {
        // Each cast assumes the caller passed the view type belonging to that id, and a view of
        // another type makes the cast throw ClassCastException. Example: commandId 20 with a
        // RecordTicketView calls setProgressVisible(enabled), while the same id with a MainView
        // throws.
        switch (commandId) {
            case 0 -> ((OrdersView)view).setPriceEditable(enabled);
            case 1 -> ((OrdersView)view).setDeliveryVisible(enabled);
            case 2 -> ((OrdersView)view).setFullscreenProgress(enabled);
            case 3 -> ((OrdersView)view).setSearchEnabled(enabled);
            case 4 -> ((OrdersView)view).setSubmitEnabled(enabled);
            case 5 -> ((OrdersView)view).setFilterVisible(enabled);
            case 6 -> ((OrdersView)view).setNotificationVisible(enabled);
            case 7 -> ((OrdersView)view).setCardReadEnabled(enabled);
            case 8 -> ((OrdersView)view).setPaymentEnabled(enabled);
            case 9 -> ((OrdersView)view).setListVisible(enabled);
            case 10 -> ((OrdersView)view).setEmptyVisible(enabled);
            case 11 -> ((OrdersView)view).setBackVisible(enabled);
            case 12 -> ((OrdersView)view).setContinueEnabled(enabled);
            case 13 -> ((OrdersView)view).showLoading(enabled);
            case 14 -> ((OrdersView)view).setTypeSelectorEnabled(enabled);
            case 15 -> ((OrdersView)view).setConfirmVisible(enabled);
            case 16 -> ((OrdersView)view).setOrderListVisible(enabled);
            case 17 -> ((OrdersView)view).setCheckoutEnabled(enabled);
            case 18 -> ((ActivityView)view).setProgressVisible(enabled);
            case 19 -> ((ActivityView)view).setBottomBarVisible(enabled);
            case 20 -> ((RecordTicketView)view).setProgressVisible(enabled);
            case 21 -> ((RecordTicketView)view).setErrorContainerVisible(enabled);
            case 22 -> ((RecordTicketView)view).setRepeatButtonVisible(enabled);
            case 23 -> ((RecordTicketView)view).setWriteAvailable(enabled);
            case 24 -> ((RecordTicketView)view).setRepeatAppButtonVisible(enabled);
            case 25 -> ((SupportServiceView)view).showLoading(enabled);
            case 26 -> ((MainView)view).setBackButtonVisible(enabled);
            case 27 -> ((MainView)view).setCheckboxChecked(enabled);
            case 28 -> ((MainView)view).setScanButtonEnabled(enabled);
            // Any id outside 0 to 28, negative ones included, lands here and needs a MainView.
            default -> ((MainView)view).setSkipVisible(enabled);
        }
    }

}
