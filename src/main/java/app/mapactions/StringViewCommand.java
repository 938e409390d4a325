/*
 * Passes one string to a screen's view through Moxy's command mechanism, with an integer id
 * picking the command tag and the view method that receives the text. The constructor derives the
 * tag with getTag and registers SkipStrategy. apply then casts the given MvpView to the interface
 * tied to the id and hands it value. The two switches are independent tables, so ids that share a
 * tag, such as 2 and 5, still reach different views.
 */
package app.mapactions;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.aboutApp.mvp.AboutAppView;
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmView;
import ru.pelralin.mitetix.ui.help.mvp.HelpView;
import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketView;
import ru.pelralin.mitetix.ui.main.mvp.MainView;
import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedView;
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView;
import ru.pelralin.mitetix.ui.payment.mvp.PaymentView;
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodView;
import ru.pelralin.mitetix.ui.settings.commonSettings.mvp.CommonSettingsView;
import ru.pelralin.mitetix.ui.settings.mvp.SettingsView;
import ru.pelralin.mitetix.ui.supportService.mvp.SupportServiceView;
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsView;

public final class StringViewCommand extends ViewCommand {

    /**
     * Chooses both the tag and the target method. apply casts view without checking, so the id
     * must match the type of the view the command is applied to.
     */
    public final int commandId;
    /**
     * Handed to the view method as is; apply neither checks nor converts it.
     */
    public final String value;

    /**
     * commandId must be 0..29 to hit a named case. Any other value falls to the defaults in both
     * switches.
     */
    public StringViewCommand(String value, int commandId) {
        // getTag has to be static because it runs inside the super call, before this object's
        // fields are assigned. SkipStrategy keeps the command out of the view state, so views that
        // reattach do not get it replayed.
        super(getTag(commandId), SkipStrategy.class);
        this.value = value;
        this.commandId = commandId;
    }

    /**
     * Starts from "setRegion", which is the result for ids 0, 22 and 26 and for any id outside
     * 0..29. Other shared tags: 2 and 5 give "updateNfcStatus", 7 and 27 give "setTitle", and 12
     * and 29 give "openUri". For example, id 25 gives "setTextMessageAuthCodeSentToNumber" while
     * apply calls LoginConfirmView.showMaskedPhone.
     */
    protected static String getTag(int commandId) {
        String tag = "setRegion";
        switch (commandId) {
            case 1:
                tag = "setSelectedLocale";
                break;
            case 2:
            case 5:
                tag = "updateNfcStatus";
                break;
            case 3:
                tag = "openOrderDownloadUrl";
                break;
            case 4:
                tag = "setTotalPrice";
                break;
            case 6:
                tag = "openUrl";
                break;
            case 7:
                tag = "setTitle";
                break;
            case 8:
                tag = "setFirstName";
                break;
            case 9:
                tag = "setLastName";
                break;
            case 10:
                tag = "setAppVersionText";
                break;
            case 11:
                tag = "setCurrentAccountTitle";
                break;
            case 12:
                tag = "openUri";
                break;
            case 13:
                tag = "setPrice";
                break;
            case 14:
                tag = "setTotalValue";
                break;
            case 15:
                tag = "setDoneButtonText";
                break;
            case 16:
                tag = "setErrorTitleText";
                break;
            case 17:
                tag = "setErrorValueText";
                break;
            case 18:
                tag = "setRepeatButtonText";
                break;
            case 19:
                tag = "loadUrl";
                break;
            case 20:
                tag = "onErrorMessageRecordedTicket";
                break;
            case 21:
                tag = "setCardNumber";
                break;
            // Assigns the same value the tag already starts with, so these two ids end with the
            // same tag as id 0.
            case 22:
            case 26:
                tag = "setRegion";
                break;
            case 23:
                tag = "setScanCardDate";
                break;
            case 24:
                tag = "showSnackBarAlert";
                break;
            case 25:
                tag = "setTextMessageAuthCodeSentToNumber";
                break;
            case 27:
                tag = "setTitle";
                break;
            case 28:
                tag = "fillCardNumber";
                break;
            case 29:
                tag = "openUri";
                break;
        }
        return tag;
    }

    /**
     * Groups ids by view type: 0 to 2 go to CommonSettingsView, 3 and 4 to OrderProcessedView, 5
     * to SettingsView, 6 and 7 to HelpView, 8 and 9 to SelectDeliveryMethodView, 10 and 11 to
     * AboutAppView, 12 to 14 to OrdersView, 15 to 18 to RecordTicketView, 19 to
     * SupportServiceView, 20 to 24 to MainView, 25 to LoginConfirmView, 26 and 27 to TariffsView,
     * and 28 to PaymentView. A mismatched view throws ClassCastException at the cast.
     */
    @Override
    public final void apply(MvpView view) {
        switch (this.commandId) {
            case 0:
                ((CommonSettingsView) view).showSelectedRegion(value);
                break;
            case 1:
                ((CommonSettingsView) view).showLocale(value);
                break;
            case 2:
                ((CommonSettingsView) view).showCompatibilityStatus(value);
                break;
            case 3:
                ((OrderProcessedView) view).openUrl(value);
                break;
            case 4:
                ((OrderProcessedView) view).showPrice(value);
                break;
            case 5:
                ((SettingsView) view).setDeviceCompatibilityStatus(value);
                break;
            case 6:
                ((HelpView) view).showMessage(value);
                break;
            case 7:
                ((HelpView) view).setTitle(value);
                break;
            case 8:
                ((SelectDeliveryMethodView) view).setFirstName(value);
                break;
            case 9:
                ((SelectDeliveryMethodView) view).setLastName(value);
                break;
            case 10:
                ((AboutAppView) view).showAppVersion(value);
                break;
            case 11:
                ((AboutAppView) view).showAccountTitle(value);
                break;
            case 12:
                ((OrdersView) view).openUri(value);
                break;
            case 13:
                ((OrdersView) view).showTitle(value);
                break;
            case 14:
                ((OrdersView) view).showInfoMessage(value);
                break;
            case 15:
                ((RecordTicketView) view).setTimerText(value);
                break;
            case 16:
                ((RecordTicketView) view).setErrorTitle(value);
                break;
            case 17:
                ((RecordTicketView) view).setErrorMessage(value);
                break;
            case 18:
                ((RecordTicketView) view).setRepeatButtonText(value);
                break;
            case 19:
                ((SupportServiceView) view).loadUrl(value);
                break;
            case 20:
                ((MainView) view).showCardMessage(value);
                break;
            case 21:
                ((MainView) view).showToast(value);
                break;
            case 22:
                ((MainView) view).showSelectedRegion(value);
                break;
            case 23:
                ((MainView) view).showTicketMessage(value);
                break;
            case 24:
                ((MainView) view).showMessage(value);
                break;
            case 25:
                ((LoginConfirmView) view).showMaskedPhone(value);
                break;
            case 26:
                ((TariffsView) view).showSelectedRegion(value);
                break;
            case 27:
                ((TariffsView) view).setTitle(value);
                break;
            case 28:
                ((PaymentView) view).setHintText(value);
                break;
            // Catches 29 and every id outside 0..28, so an unknown id casts view to PaymentView
            // and calls openUri. Such an id is tagged "setRegion" yet still lands here.
            default:
                ((PaymentView) view).openUri(value);
                break;
        }
    }
}
