package app.mapactions;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.help.mvp.HelpView;
import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedView;
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView;
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodView;
import ru.pelralin.mitetix.ui.settings.commonSettings.mvp.CommonSettingsView;
import ru.pelralin.mitetix.ui.settings.mvp.SettingsView;
import ru.pelralin.mitetix.ui.splash.mvp.SplashView;

/**
 * Moxy command that passes one boolean to a view method chosen by commandId. getTag and apply each
 * switch on the same id, so adding or moving an id means updating both.
 */
public final class BooleanViewCommand extends ViewCommand {

    public final int commandId;
    public final boolean value;

    public BooleanViewCommand(boolean v, int vcId) {
        // SkipStrategy keeps the command out of the view state, so views attaching later miss this
        // value.
        super(getTag(vcId), SkipStrategy.class);
        this.commandId = vcId;
        this.value = v;
    }

    /**
     * Ids 0, 4, 9, 13, 14 and 19 have no case and get the default "showLoading". In apply these
     * are exactly the ids that call showLoading on their view.
     */
    protected static String getTag(int vcId) {
        // Also the tag for any id outside 0..29.
        String tag = "showLoading";
        switch (vcId) {
            case 1:
                tag = "showContinueButton";
                break;
            case 2:
                tag = "showDeliveryContainer";
                break;
            case 3:
                tag = "showDownloadButton";
                break;
            case 5:
                tag = "showOrderData";
                break;
            case 6:
                tag = "setCheckedCheckboxExperimentalFeatures";
                break;
            case 7:
                tag = "setCheckedSwitchMultipleRecord";
                break;
            case 8:
                tag = "setCheckedSwitchShowNotifications";
                break;
            case 10:
                tag = "showMultipleRecordFeature";
                break;
            case 11:
                tag = "showEmptyList";
                break;
            case 12:
                tag = "showErrorLoadingHelpState";
                break;
            case 15:
                tag = "setAvailableShowPickupPointList";
                break;
            case 16:
                tag = "setEnableSaveOrganizationAddressCheckbox";
                break;
            case 17:
                tag = "showContinueCourierDeliveryButton";
                break;
            case 18:
                tag = "showCourierContainer";
                break;
            case 20:
                tag = "showPickupContainer";
                break;
            case 21:
                tag = "showPickupListContainer";
                break;
            case 22:
                tag = "showSelectedPickupPoint";
                break;
            case 23:
                tag = "enableCardScan";
                break;
            case 24:
                tag = "enableCardsInput";
                break;
            case 25:
                tag = "enableContinueButton";
                break;
            case 26:
                tag = "enableDeleteAllCardsButton";
                break;
            case 27:
                tag = "enableHideSearchCardsButton";
                break;
            case 28:
                tag = "enableInputAmountContainer";
                break;
            case 29:
                tag = "enableRadioGroupOrderType";
                break;
        }
        return tag;
    }

    @Override
    public final void apply(MvpView o) {
        switch (this.commandId) {
            case 0:
                ((CommonSettingsView) o).showLoading(value);
                break;
            case 1:
                ((OrderProcessedView) o).setButtonVisible(value);
                break;
            case 2:
                ((OrderProcessedView) o).setTopBlockVisible(value);
                break;
            case 3:
                ((OrderProcessedView) o).setNextButtonVisible(value);
                break;
            case 4:
                ((OrderProcessedView) o).showLoading(value);
                break;
            case 5:
                ((OrderProcessedView) o).setPaymentBlockVisible(value);
                break;
            case 6:
                ((SettingsView) o).setExperimentalFeaturesEnabled(value);
                break;
            case 7:
                ((SettingsView) o).setMultipleRecordEnabled(value);
                break;
            case 8:
                ((SettingsView) o).setNotificationsEnabled(value);
                break;
            case 9:
                ((SettingsView) o).showLoading(value);
                break;
            case 10:
                ((SettingsView) o).setGmsFlowVisible(value);
                break;
            case 11:
                ((HelpView) o).setEmptyVisible(value);
                break;
            case 12:
                ((HelpView) o).setErrorVisible(value);
                break;
            case 13:
                ((HelpView) o).showLoading(value);
                break;
            case 14:
                ((SplashView) o).showLoading(value);
                break;
            case 15:
                ((SelectDeliveryMethodView) o).setSearchEnabled(value);
                break;
            case 16:
                ((SelectDeliveryMethodView) o).setNextButtonEnabled(value);
                break;
            case 17:
                ((SelectDeliveryMethodView) o).setSaveAddressVisible(value);
                break;
            case 18:
                ((SelectDeliveryMethodView) o).setProgressVisible(value);
                break;
            case 19:
                ((SelectDeliveryMethodView) o).showLoading(value);
                break;
            case 20:
                ((SelectDeliveryMethodView) o).setMapVisible(value);
                break;
            case 21:
                ((SelectDeliveryMethodView) o).setSelectButtonEnabled(value);
                break;
            case 22:
                ((SelectDeliveryMethodView) o).setMapControlsEnabled(value);
                break;
            case 23:
                ((OrdersView) o).setOrderTypeVisible(value);
                break;
            case 24:
                ((OrdersView) o).setPriceVisible(value);
                break;
            case 25:
                ((OrdersView) o).setHintVisible(value);
                break;
            case 26:
                ((OrdersView) o).enableDeleteAllCardsButton(value);
                break;
            case 27:
                ((OrdersView) o).setTariffsEnabled(value);
                break;
            case 28:
                ((OrdersView) o).setCardVisible(value);
                break;
            // Handles 29 and any out-of-range id, so unknown ids still cast to OrdersView and call
            // setRefreshing.
            default:
                ((OrdersView) o).setRefreshing(value);
                break;
        }
    }
}
