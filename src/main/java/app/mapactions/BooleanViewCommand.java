/*
 * Carries one boolean to a screen's view through Moxy's command mechanism, with an integer id
 * choosing both the command tag and the target method. The constructor turns the id into a tag via
 * getTag and registers SkipStrategy. Later, apply casts the supplied MvpView to the view interface
 * that the id belongs to and calls one setter with value. Ids 0 to 28 each map to one method
 * across seven view interfaces. The tag table is kept separately, so several ids share a tag.
 */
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

public final class BooleanViewCommand extends ViewCommand {

    /**
     * Fixed at construction and used by both getTag and apply. It must match the type of the view
     * the command is applied to, because apply casts without checking.
     */
    public final int commandId;
    /**
     * Passed unchanged to the chosen view method, whether true or false.
     */
    public final boolean value;

    /**
     * getTag is static because it runs inside the super call, before any field of this object is
     * set.
     */
    public BooleanViewCommand(boolean value, int commandId) {
        // Moxy's SkipStrategy does not keep the command in the view state, so a view that attaches
        // later does not receive it.
        super(getTag(commandId), SkipStrategy.class);
        this.commandId = commandId;
        this.value = value;
    }

    /**
     * Maps an id to the tag string handed to ViewCommand. Ids without a case keep the starting
     * value "showLoading": 0, 4, 9, 13, 14, 19, and any id below 0 or above 29. For example, id 3
     * yields "showDownloadButton" while apply calls setNextButtonVisible.
     */
    protected static String getTag(int commandId) {
        String tag = "showLoading";
        switch (commandId) {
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

    /**
     * Picks the target by commandId: 0 goes to CommonSettingsView, 1 to 5 to OrderProcessedView, 6
     * to 10 to SettingsView, 11 to 13 to HelpView, 14 to SplashView, 15 to 22 to
     * SelectDeliveryMethodView, and 23 to 28 to OrdersView. A view of any other type makes the
     * cast throw ClassCastException.
     */
    @Override
    public final void apply(MvpView view) {
        switch (this.commandId) {
            case 0:
                ((CommonSettingsView) view).showLoading(value);
                break;
            case 1:
                ((OrderProcessedView) view).setButtonVisible(value);
                break;
            case 2:
                ((OrderProcessedView) view).setTopBlockVisible(value);
                break;
            case 3:
                ((OrderProcessedView) view).setNextButtonVisible(value);
                break;
            case 4:
                ((OrderProcessedView) view).showLoading(value);
                break;
            case 5:
                ((OrderProcessedView) view).setPaymentBlockVisible(value);
                break;
            case 6:
                ((SettingsView) view).setExperimentalFeaturesEnabled(value);
                break;
            case 7:
                ((SettingsView) view).setMultipleRecordEnabled(value);
                break;
            case 8:
                ((SettingsView) view).setNotificationsEnabled(value);
                break;
            case 9:
                ((SettingsView) view).showLoading(value);
                break;
            case 10:
                ((SettingsView) view).setGmsFlowVisible(value);
                break;
            case 11:
                ((HelpView) view).setEmptyVisible(value);
                break;
            case 12:
                ((HelpView) view).setErrorVisible(value);
                break;
            case 13:
                ((HelpView) view).showLoading(value);
                break;
            case 14:
                ((SplashView) view).showLoading(value);
                break;
            case 15:
                ((SelectDeliveryMethodView) view).setSearchEnabled(value);
                break;
            case 16:
                ((SelectDeliveryMethodView) view).setNextButtonEnabled(value);
                break;
            case 17:
                ((SelectDeliveryMethodView) view).setSaveAddressVisible(value);
                break;
            case 18:
                ((SelectDeliveryMethodView) view).setProgressVisible(value);
                break;
            case 19:
                ((SelectDeliveryMethodView) view).showLoading(value);
                break;
            case 20:
                ((SelectDeliveryMethodView) view).setMapVisible(value);
                break;
            case 21:
                ((SelectDeliveryMethodView) view).setSelectButtonEnabled(value);
                break;
            case 22:
                ((SelectDeliveryMethodView) view).setMapControlsEnabled(value);
                break;
            case 23:
                ((OrdersView) view).setOrderTypeVisible(value);
                break;
            case 24:
                ((OrdersView) view).setPriceVisible(value);
                break;
            case 25:
                ((OrdersView) view).setHintVisible(value);
                break;
            case 26:
                ((OrdersView) view).enableDeleteAllCardsButton(value);
                break;
            case 27:
                ((OrdersView) view).setTariffsEnabled(value);
                break;
            case 28:
                ((OrdersView) view).setCardVisible(value);
                break;
            // Reached by 29 and by every id outside 0..28, so an unknown id still casts view to
            // OrdersView and calls setRefreshing.
            default:
                ((OrdersView) view).setRefreshing(value);
                break;
        }
    }
}
