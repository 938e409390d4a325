/*
 * Moxy view command that carries no data and, when applied, makes one fixed call on the view
 * chosen by commandId. Unlike SetValueCommand, the caller picks the tag and strategy class for
 * each instance.
 */
package viewcommands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;

import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmView;
import ru.pelralin.mitetix.ui.help.mvp.HelpView;
import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketView;
import ru.pelralin.mitetix.ui.main.mvp.MainView;
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView;
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodView;
import ru.pelralin.mitetix.ui.settings.mvp.SettingsView;
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.mvp.ListSelectorView;

public final class ViewActionCommand extends ViewCommand {
    /**
     * Set once in the constructor, so each time the command is applied it makes the same view
     * call.
     */
    public final int commandId;
    /**
     * tag and type go to ViewCommand unchanged; commandId selects which view call apply makes.
     */
    public ViewActionCommand(String tag, Class type, int commandId) {
        super(tag, type);
        this.commandId = commandId;
    }

    @Override
    public final void apply(MvpView mvpView) {
        // Each branch casts mvpView to the view type that owns the call, so a view of another type
        // throws ClassCastException; the id and the view must match.
        switch (commandId) {
            // Example: new ViewActionCommand(tag, type, 0) applied to a settings view calls its
            // setTitle.
            case 0:
                ((SettingsView)mvpView).setTitle();
                break;
            case 1:
                ((HelpView)mvpView).openSupportChat();
                break;
            case 2:
                ((ListSelectorView)mvpView).dismissDialog();
                break;
            // Ids 3 to 5 all go to the delivery method view: clear the courier address, hide the
            // keyboard, and tick the save-address checkbox.
            case 3:
                ((SelectDeliveryMethodView)mvpView).clearCourierDeliveryAddressInput();
                break;
            case 4:
                ((SelectDeliveryMethodView)mvpView).hideKeyboard();
                break;
            case 5:
                ((SelectDeliveryMethodView)mvpView).setCheckedSaveOrganizationAddressCheckbox();
                break;
            // Ids 6 and 7 attach and detach the order type listener; ids 8 and 9 reset the amount
            // type and hide the keyboard.
            case 6:
                ((OrdersView)mvpView).addOrderTypeListener();
                break;
            case 7:
                ((OrdersView)mvpView).removeOrderTypeListener();
                break;
            case 8:
                ((OrdersView)mvpView).resetAmountType();
                break;
            case 9:
                ((OrdersView)mvpView).hideKeyboard();
                break;
            // Ids 10 to 12 act on the record ticket dialog itself, while id 13 dismisses that
            // dialog from the main view.
            case 10:
                ((RecordTicketView)mvpView).dismissDialog();
                break;
            case 11:
                ((RecordTicketView)mvpView).jumpToStartReadCardAnimation();
                break;
            case 12:
                ((RecordTicketView)mvpView).showSuccess();
                break;
            // Ids 13 to 24 all cast to MainView. A new id must not collide with these, because an
            // unlisted id falls to the default branch and casts to LoginConfirmView.
            case 13:
                ((MainView)mvpView).dismissRecordTicketDialog();
                break;
            case 14:
                ((MainView)mvpView).hideNfcContainers();
                break;
            case 15:
                ((MainView)mvpView).onSuccessRecordedTicket();
                break;
            case 16:
                ((MainView)mvpView).showCardReadingLoading();
                break;
            case 17:
                ((MainView)mvpView).showCenterContentContainer();
                break;
            case 18:
                ((MainView)mvpView).showEnterCardNumberDialog();
                break;
            case 19:
                ((MainView)mvpView).showErrorReadContainer();
                break;
            case 20:
                ((MainView)mvpView).showRateAppDialog();
                break;
            case 21:
                ((MainView)mvpView).showReadCardContainer();
                break;
            case 22:
                ((MainView)mvpView).showReadyToScan();
                break;
            case 23:
                ((MainView)mvpView).showScanAnotherCardDialog();
                break;
            case 24:
                ((MainView)mvpView).showWhyNeedTicketDialog();
                break;
            // Ids 25 to 28 cover the confirmation code screen: clear all segments, focus the first
            // one, hide the keyboard, and start the SMS listener.
            case 25:
                ((LoginConfirmView)mvpView).clearAllSegmentsCode();
                break;
            case 26:
                ((LoginConfirmView)mvpView).requestFocusOnFirstCodeSegment();
                break;
            // Id 27 always hides the keyboard; no id here shows it.
            case 27:
                ((LoginConfirmView)mvpView).showKeyboard(false);
                break;
            case 28:
                ((LoginConfirmView)mvpView).startSMSListener();
                break;
            // Any id outside 0 to 28, negatives included, outlines the empty code fields on a
            // LoginConfirmView.
            default:
                ((LoginConfirmView)mvpView).updateBackgroundNotFilledCodeSegments();
        }
    }
}
