/*
 * A single Moxy view command class carries one payload to one of many MVP views. Each constructor
 * overload takes one payload class, passes a tag and strategy to ViewCommand, and fixes an integer
 * type. apply later switches on that type to cast the view and the payload and call the matching
 * view method. The tag string is only a label for Moxy and does not decide which method runs, so
 * several overloads can share a tag. Adding a case means pairing a new overload with a new unused
 * type value and a branch in apply.
 */
package app.presenter.callbacks;

import androidx.paging.PagingData;

import adapters.CardNumberAdapter;
import adapters.OrderCardsAdapter;

import app.address.AddressAdapter;
import app.crash.CompositeSecurityHelper;
import app.dialog.ListSelectorDialogData;
import app.observers.FlowType;
import app.paymentmethod.PaymentMethodAdapter;

import app.cards.CardTypeData2;

import countries.CountryAdapter;

import java.util.ArrayList;

import legalform.LegalFormAdapter;

import model.legalform.LegalForm;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import orders.InvoiceItemAdapter;
import orders.OrdersAdapter;

import ru.pelralin.mitetix.core.schemas.models.Country;
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData;
import ru.pelralin.mitetix.ui.auth.mvp.LoginConfirmView;
import ru.pelralin.mitetix.ui.auth.mvp.LoginView;
import ru.pelralin.mitetix.ui.enterOrganizationInfo.mvp.EnterOrganizationInfoView;
import ru.pelralin.mitetix.ui.main.mvp.MainView;
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsView;
import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedView;
import ru.pelralin.mitetix.ui.orders.mvp.OrdersView;
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListView;
import ru.pelralin.mitetix.ui.paymentMethod.mvp.PaymentMethodView;
import ru.pelralin.mitetix.ui.selectDeliveryMethod.mvp.SelectDeliveryMethodView;
import ru.pelralin.mitetix.ui.selectLegalForm.mvp.SelectLegalFormView;
import ru.pelralin.mitetix.ui.selectPhoneCountry.mvp.SelectPhoneCountryView;
import ru.pelralin.mitetix.ui.settings.dialogs.LogoutDialog;
import ru.pelralin.mitetix.ui.settings.mvp.SettingsView;
import ru.pelralin.mitetix.ui.shared.listSelectorDialog.mvp.ListSelectorView;
import ru.pelralin.mitetix.ui.tariffs.mvp.TariffsView;
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView;

import app.args.TariffDetailsArgs;

import terminallist.PartnerModeData;
import terminallist2.PickupPointAdapter;

import ui.pickup.PickupPointsListDialogArgs;

public final class MvpPayloadCommand extends ViewCommand {
   /**
    * This is the one argument handed to the view. The constructor that set type also fixed its
    * runtime class, so the payload cast in apply matches it.
    */
   public final Object payload;
   /**
    * This selects the branch in apply. The constructors assign distinct values from 0 to 23, and
    * nothing else writes the field.
    */
   public final int type;

   /**
    * The array is stored by reference with no copy, and apply hands that same array to
    * LoginConfirmView.setCode under type 16.
    */
   public MvpPayloadCommand(char[] payload) {
      super("setSmsCode", SkipStrategy.class);
      type = 16;
      this.payload = payload;
   }

   @Override
   public final void apply(MvpView mvpview) {
      // Type 9 skips the switch and reaches the call at the end of the method, which is its only
      // handler.
      if (type != 9) {
         switch (type) {
            // Unmatched values also fall through to the final call. No constructor sets such a
            // value, because every type from 0 to 23 except 9 has its own case.
            default:
               break;
            case 23:
               ((TerminalListView)mvpview).setFilterMode((PartnerModeData)payload);
               return;
            case 22:
               ((TerminalListView)mvpview).setMapSource((PickupPointAdapter)payload);
               return;
            case 21:
               ((EnterOrganizationInfoView)mvpview).setLegalForm((LegalForm)payload);
               return;
            case 20:
               ((SelectPhoneCountryView)mvpview).showCountries((CountryAdapter)payload);
               return;
            case 19:
               ((TariffsView)mvpview).setScreenType((FlowType)payload);
               return;
            case 18:
               ((NotificationsView)mvpview).showNotifications((PagingData)payload);
               return;
            case 17:
               ((LoginView)mvpview).showCountry((Country)payload);
               return;
            case 16:
               ((LoginConfirmView)mvpview).setCode((char[])payload);
               return;
            case 15:
               ((OrganizationListView)mvpview).showOrganizations((ArrayList)payload);
               return;
            case 14:
               ((SelectLegalFormView)mvpview).setAdapter((LegalFormAdapter)payload);
               return;
            // Types 13, 12 and 11 all target MainView and differ only in the method called and the
            // payload class.
            case 13:
               ((MainView)mvpview).showCardErrorInfo((TariffDetailsArgs)payload);
               return;
            case 12:
               ((MainView)mvpview).showErrorDialog((CompositeSecurityHelper)payload);
               return;
            case 11:
               ((MainView)mvpview).showError((Throwable)payload);
               return;
            case 10:
               ((OrdersView)mvpview).showCardInfo((CardTypeData2)payload);
               return;
            case 8:
               ((OrdersView)mvpview).showOrderDetails((CardNumberAdapter)payload);
               return;
            case 7:
               ((SelectDeliveryMethodView)mvpview).showOrganizationAddress((PickupPointsListDialogArgs)payload);
               return;
            case 6:
               ((SelectDeliveryMethodView)mvpview).showSelectedVariant((DeliveryVariantData)payload);
               return;
            case 5:
               ((SelectDeliveryMethodView)mvpview).setAdapter((AddressAdapter)payload);
               return;
            case 4:
               ((ListSelectorView)mvpview).showDialogData((ListSelectorDialogData)payload);
               return;
            case 3:
               ((SettingsView)mvpview).showLogoutDialog((LogoutDialog)payload);
               return;
            case 2:
               ((PaymentMethodView)mvpview).setAdapter((PaymentMethodAdapter)payload);
               return;
            case 1:
               ((OrderProcessedView)mvpview).setItemsAdapter((InvoiceItemAdapter)payload);
               return;
            case 0:
               ((OrderProcessedView)mvpview).setProductsAdapter((OrdersAdapter)payload);
               return;
         }
      }

      ((OrdersView)mvpview).showPaymentResult((OrderCardsAdapter)payload);
   }

   /**
    * This shares the setAdapter tag with types 14 and 20 but uses SkipStrategy. Moxy delivers it
    * only to views attached at that moment and does not replay it to a view that attaches later.
    */
   public MvpPayloadCommand(PaymentMethodAdapter payload) {
      super("setAdapter", SkipStrategy.class);
      type = 2;
      this.payload = payload;
   }

   public MvpPayloadCommand(ListSelectorDialogData payload) {
      super("initDialog", SkipStrategy.class);
      type = 4;
      this.payload = payload;
   }

   public MvpPayloadCommand(CountryAdapter payload) {
      // Types 2 and 14 use the same setAdapter tag, so apply relies on type, not the tag, to
      // choose the view. Kept in the view state, so a view that attaches again gets the adapter.
      super("setAdapter", AddToEndSingleStrategy.class);
      type = 20;
      this.payload = payload;
   }

   /**
    * The raw ArrayList lets any element type through. apply passes it unchanged to
    * OrganizationListView.showOrganizations, so the view decides what the elements must be.
    */
   public MvpPayloadCommand(ArrayList payload) {
      super("updateOrganizationListItems", SkipStrategy.class);
      type = 15;
      this.payload = payload;
   }

   public MvpPayloadCommand(LegalFormAdapter payload) {
      // Kept in the view state, so a view that attaches again gets the list's adapter.
      super("setAdapter", AddToEndSingleStrategy.class);
      type = 14;
      this.payload = payload;
   }

   /**
    * PagingData is stored raw, so any item type is accepted, and type 18 routes it to
    * NotificationsView.showNotifications.
    */
   public MvpPayloadCommand(PagingData payload) {
      super("updateNotificationAdapterItems", SkipStrategy.class);
      type = 18;
      this.payload = payload;
   }

   public MvpPayloadCommand(Country payload) {
      super("setPhoneCountry", SkipStrategy.class);
      type = 17;
      this.payload = payload;
   }

   public MvpPayloadCommand(LegalForm payload) {
      super("setLegalForm", SkipStrategy.class);
      type = 21;
      this.payload = payload;
   }

   public MvpPayloadCommand(InvoiceItemAdapter payload) {
      super("attachInvoiceOrderItemsAdapter", SkipStrategy.class);
      type = 1;
      this.payload = payload;
   }

   public MvpPayloadCommand(LogoutDialog payload) {
      super("showLogoutDialog", SkipStrategy.class);
      type = 3;
      this.payload = payload;
   }

   public MvpPayloadCommand(OrdersAdapter payload) {
      super("attachCardsOrderItemsAdapter", SkipStrategy.class);
      type = 0;
      this.payload = payload;
   }

   public MvpPayloadCommand(FlowType payload) {
      super("updateToolbar", SkipStrategy.class);
      type = 19;
      this.payload = payload;
   }

   public MvpPayloadCommand(PickupPointsListDialogArgs payload) {
      super("showPickupPointListDialog", SkipStrategy.class);
      type = 7;
      this.payload = payload;
   }

   public MvpPayloadCommand(DeliveryVariantData payload) {
      super("setSelectedPickupPoint", SkipStrategy.class);
      type = 6;
      this.payload = payload;
   }

   public MvpPayloadCommand(AddressAdapter payload) {
      super("attachDeliveryOrganizationAddressesAdapter", SkipStrategy.class);
      type = 5;
      this.payload = payload;
   }

   public MvpPayloadCommand(PickupPointAdapter payload) {
      super("attachTerminalPointsAdapter", SkipStrategy.class);
      type = 22;
      this.payload = payload;
   }

   public MvpPayloadCommand(PartnerModeData payload) {
      super("showCurrentPartnerMode", SkipStrategy.class);
      type = 23;
      this.payload = payload;
   }

   /**
    * Type 9 is the one value that apply handles after the switch rather than inside it.
    */
   public MvpPayloadCommand(OrderCardsAdapter payload) {
      super("attachOrderCardsAdapter", SkipStrategy.class);
      type = 9;
      this.payload = payload;
   }

   public MvpPayloadCommand(CardTypeData2 payload) {
      super("showSelectCardTypeDialog", SkipStrategy.class);
      type = 10;
      this.payload = payload;
   }

   public MvpPayloadCommand(CardNumberAdapter payload) {
      super("attachCardsNumberSearchAdapter", SkipStrategy.class);
      type = 8;
      this.payload = payload;
   }

   public MvpPayloadCommand(TariffDetailsArgs payload) {
      super("showTariffDetails", SkipStrategy.class);
      type = 13;
      this.payload = payload;
   }

   public MvpPayloadCommand(Throwable payload) {
      super("onErrorExceptionRecordedTicket", SkipStrategy.class);
      type = 11;
      this.payload = payload;
   }

   public MvpPayloadCommand(CompositeSecurityHelper payload) {
      super("showDefaultDialog", SkipStrategy.class);
      type = 12;
      this.payload = payload;
   }
}
