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

/**
 * Moxy command that passes one String to a view method chosen by commandId. The same id picks both
 * the tag in getTag and the call in apply. The two switches are kept separately, so changing one
 * id means checking both.
 */
public final class StringViewCommand extends ViewCommand {

    public final int commandId;
    public final String value;

    /**
     * vcId must be 0..29 to hit a named case. Any other value falls to the defaults in both
     * switches.
     */
    public StringViewCommand(String v, int vcId) {
        // SkipStrategy keeps the command out of the view state, so a view that attaches later
        // never receives it.
        super(getTag(vcId), SkipStrategy.class);
        this.value = v;
        this.commandId = vcId;
    }

    /**
     * Maps an id to the command tag. Several ids share a tag: 2 and 5, 7 and 27, 12 and 29, and 0,
     * 22 and 26 all give "setRegion".
     */
    protected static String getTag(int vcId) {
        // Default for id 0 and for any id without a case, such as -1 or 30.
        String tag = "setRegion";
        switch (vcId) {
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

    @Override
    public final void apply(MvpView o) {
        switch (this.commandId) {
            case 0:
                ((CommonSettingsView) o).showSelectedRegion(value);
                break;
            case 1:
                ((CommonSettingsView) o).showLocale(value);
                break;
            case 2:
                ((CommonSettingsView) o).showCompatibilityStatus(value);
                break;
            case 3:
                ((OrderProcessedView) o).openUrl(value);
                break;
            case 4:
                ((OrderProcessedView) o).showPrice(value);
                break;
            case 5:
                ((SettingsView) o).setDeviceCompatibilityStatus(value);
                break;
            case 6:
                ((HelpView) o).showMessage(value);
                break;
            case 7:
                ((HelpView) o).setTitle(value);
                break;
            case 8:
                ((SelectDeliveryMethodView) o).setFirstName(value);
                break;
            case 9:
                ((SelectDeliveryMethodView) o).setLastName(value);
                break;
            case 10:
                ((AboutAppView) o).showAppVersion(value);
                break;
            case 11:
                ((AboutAppView) o).showAccountTitle(value);
                break;
            case 12:
                ((OrdersView) o).openUri(value);
                break;
            case 13:
                ((OrdersView) o).showTitle(value);
                break;
            case 14:
                ((OrdersView) o).showInfoMessage(value);
                break;
            case 15:
                ((RecordTicketView) o).setTimerText(value);
                break;
            case 16:
                ((RecordTicketView) o).setErrorTitle(value);
                break;
            case 17:
                ((RecordTicketView) o).setErrorMessage(value);
                break;
            case 18:
                ((RecordTicketView) o).setRepeatButtonText(value);
                break;
            case 19:
                ((SupportServiceView) o).loadUrl(value);
                break;
            case 20:
                ((MainView) o).showCardMessage(value);
                break;
            case 21:
                ((MainView) o).showToast(value);
                break;
            case 22:
                ((MainView) o).showSelectedRegion(value);
                break;
            case 23:
                ((MainView) o).showTicketMessage(value);
                break;
            case 24:
                ((MainView) o).showMessage(value);
                break;
            case 25:
                ((LoginConfirmView) o).showMaskedPhone(value);
                break;
            case 26:
                ((TariffsView) o).showSelectedRegion(value);
                break;
            case 27:
                ((TariffsView) o).setTitle(value);
                break;
            case 28:
                ((PaymentView) o).setHintText(value);
                break;
            // Reached for 29 and for every id outside 0..28, so an unknown id still casts to
            // PaymentView and calls openUri.
            default:
                ((PaymentView) o).openUri(value);
                break;
        }
    }
}
