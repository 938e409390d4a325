/*
 * One Moxy view command that carries a single boolean to one of many view methods across eight
 * view interfaces. The constructor turns actionId into the command tag through commandName before
 * calling super. apply later casts the view and calls the method picked by the same id. Both
 * switches fall back to a default for ids outside their listed cases, so any int is accepted.
 * Every instance uses SkipStrategy, so it reaches only views attached when it is sent.
 */
package app.viewcommands;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmView;
import ru.pelralin.mitetix.ui.auth.mvp.LoginView;
import ru.pelralin.mitetix.ui.main.mvp.MainView;
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsView;
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListView;
import ru.pelralin.mitetix.ui.payment.mvp.PaymentView;
import ru.pelralin.mitetix.ui.selectLegalForm.mvp.SelectLegalFormView;
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsView;

// actionId selects both the command tag and the view method the flag is passed to
public final class ViewActionCommand extends ViewCommand {
    /**
     * Ids group by target view: 0 to 10 MainView, 11 and 12 SelectLegalFormView, 13
     * OrganizationListView, 14 and 15 LoginConfirmView, 16 and 17 LoginView, 18 and 19
     * NotificationsView, 20 to 23 TariffsView, and 24 and above, plus any negative id,
     * PaymentView.
     */
    public final int actionId;

    /**
     * Passed unchanged as the only argument to the view method actionId selects; the id alone
     * decides what the flag switches.
     */
    public final boolean enabled;

    public ViewActionCommand(boolean enabled, int actionId) {
        // commandName is static because it runs before super, when no instance fields are set yet;
        // for example, id 13 gives the tag showLoading.
        super(commandName(actionId), SkipStrategy.class);
        this.actionId = actionId;
        this.enabled = enabled;
    }

    /**
     * Maps an id to the Moxy tag for this command. Several ids share a tag: showLoading for 0, 12,
     * 13, 15, 17, 19, 21 and any unlisted id, and showEmptyList for 11 and 18.
     */
    private static String commandName(int actionId) {
        String name;
        switch (actionId) {
            case  0: name = "showLoading";                                    break;
            case  1: name = "showLocationNotificationContent";                break;
            case  2: name = "showNoRecordedTickets";                          break;
            case  3: name = "showNotAvailableNfc";                            break;
            case  4: name = "showPurchasedTickets";                           break;
            case  5: name = "showPurchasedTicketsEmptyContainer";             break;
            case  6: name = "showRecordedTickets";                            break;
            case  7: name = "showScanCardDate";                               break;
            case  8: name = "showStatusPurchasedTickets";                     break;
            case  9: name = "showStatusRecordedTickets";                      break;
            case 10: name = "showTopCardIcon";                                break;
            case 11: name = "showEmptyList";                                  break;
            case 12: name = "showLoading";                                    break;
            case 13: name = "showLoading";                                    break;
            case 14: name = "showIncorrectCode";                              break;
            case 15: name = "showLoading";                                    break;
            case 16: name = "showKeyboard";                                   break;
            case 17: name = "showLoading";                                    break;
            case 18: name = "showEmptyList";                                  break;
            case 19: name = "showLoading";                                    break;
            case 20: name = "showIncludedTitle";                              break;
            case 21: name = "showLoading";                                    break;
            case 22: name = "showRegions";                                    break;
            case 23: name = "updateEnableBottomMenu";                         break;
            case 24: name = "enableCardNumberInput";                          break;
            case 25: name = "enableCardScan";                                 break;
            case 26: name = "enableCheckboxSendCheckToEmail";                 break;
            case 27: name = "enableEmailInput";                               break;
            case 28: name = "enableInputAmountContainer";                     break;
            case 29: name = "enablePayButton";                                break;
            // Covers 30 and above as well as negative ids, so commandName never returns null.
            default: name = "showLoading";                                    break;
        }
        return name;
    }

    /**
     * Reads only actionId and enabled, both final, so applying the same command to several views
     * gives each the same call.
     */
    @Override
    public final void apply(MvpView view) {
        // Keep this switch in step with commandName, so that each case calls the view method its
        // tag stands for. A new id needs a case in both switches.
        switch (this.actionId) {
            // Ids 0 to 10 all need a MainView; the cast throws ClassCastException if the attached
            // view is another type.
            case  0: ((MainView)               view).showLoading(this.enabled);                         break;
            case  1: ((MainView)               view).setCancelButtonVisible(this.enabled);              break;
            case  2: ((MainView)               view).setTicketButtonVisible(this.enabled);              break;
            case  3: ((MainView)               view).setProgressVisible(this.enabled);                  break;
            case  4: ((MainView)               view).setContentEnabled(this.enabled);                   break;
            case  5: ((MainView)               view).setRefreshVisible(this.enabled);                   break;
            case  6: ((MainView)               view).setNfcEnabled(this.enabled);                       break;
            case  7: ((MainView)               view).setHelpVisible(this.enabled);                      break;
            case  8: ((MainView)               view).setLoadingVisible(this.enabled);                   break;
            case  9: ((MainView)               view).setSwitchEnabled(this.enabled);                    break;
            case 10: ((MainView)               view).setCardReaderVisible(this.enabled);                break;
            // From here each group casts to its own view type, so the id must match the view the
            // command is sent to.
            case 11: ((SelectLegalFormView)    view).showEmptyList(this.enabled);                       break;
            case 12: ((SelectLegalFormView)    view).showLoading(this.enabled);                         break;
            // Id 13 is the only one aimed at OrganizationListView: new ViewActionCommand(true, 13)
            // calls its showLoading(true).
            case 13: ((OrganizationListView)   view).showLoading(this.enabled);                         break;
            case 14: ((LoginConfirmView)       view).setResendEnabled(this.enabled);                    break;
            case 15: ((LoginConfirmView)       view).showLoading(this.enabled);                         break;
            case 16: ((LoginView)              view).setKeyboardVisible(this.enabled);                  break;
            case 17: ((LoginView)              view).showLoading(this.enabled);                         break;
            case 18: ((NotificationsView)      view).showLoading(this.enabled);                         break;
            case 19: ((NotificationsView)      view).updateBinding(this.enabled);                       break;
            // Ids 20 to 23 cast to TariffsView; 23 is the last id outside the PaymentView group.
            case 20: ((TariffsView)            view).setNotificationsVisible(this.enabled);                   break;
            case 21: ((TariffsView)            view).showLoading(this.enabled);                         break;
            case 22: ((TariffsView)            view).setRegionVisible(this.enabled);                         break;
            case 23: ((TariffsView)            view).postToolbarVisibility(this.enabled);              break;
            // Ids 24 to 28 here, and every other id handled below, go to PaymentView, so an
            // unknown id sent to any other view type fails on the cast.
            case 24: ((PaymentView)            view).setBackEnabled(this.enabled);               break;
            case 25: ((PaymentView)            view).setProgressVisible(this.enabled);                      break;
            case 26: ((PaymentView)            view).setScanButtonEnabled(this.enabled);      break;
            case 27: ((PaymentView)            view).setCardNumberMasked(this.enabled);                    break;
            case 28: ((PaymentView)            view).setTariffLoading(this.enabled);          break;
            // Id 29 reaches setSubmitEnabled through this default branch.
            default: ((PaymentView)            view).setSubmitEnabled(this.enabled);                     break;
        }
    }
}
