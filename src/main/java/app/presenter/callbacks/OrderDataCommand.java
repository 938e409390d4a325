/*
 * A Moxy command that sends two strings to OrderProcessedView. A single int type picks both the
 * tag given to ViewCommand and the method that apply calls.
 */
package app.presenter.callbacks;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedView;

public final class OrderDataCommand extends ViewCommand {
   public final String data;
   public final String extra;
   public final int type;

   public OrderDataCommand(int type, String data, String extra) {
      super(commandName(type), SkipStrategy.class);
      this.type = type;
      this.data = data;
      this.extra = extra;
   }

   /**
    * 1 gives setOrganizationData, 2 gives setPaymentData, and every other value, including 0,
    * gives setDeliveryData.
    */
   private static String commandName(int type) {
      String identifier;
      if (type != 1) {
         if (type != 2) {
            identifier = "setDeliveryData";
         } else {
            identifier = "setPaymentData";
         }
      } else {
         identifier = "setOrganizationData";
      }
      return identifier;
   }

   @Override
   public final void apply(MvpView mvpview) {
      // 0 calls showDeliveryInfo, 1 calls showCompanyInfo, and any other value calls
      // showPaymentInfo, so type 2 pairs the setPaymentData tag with showPaymentInfo.
      if (type != 0) {
         if (type != 1) {
            ((OrderProcessedView)mvpview).showPaymentInfo(data, extra);
         } else {
            ((OrderProcessedView)mvpview).showCompanyInfo(data, extra);
         }
      } else {
         ((OrderProcessedView)mvpview).showDeliveryInfo(data, extra);
      }
   }
}
