package app.presenter.callbacks;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.pelralin.mitetix.ui.orderProcessed.mvp.OrderProcessedView;

public final class OrderDataCommand extends ViewCommand {
   public final String data;
   public final String extra;
   public final int type;

   public OrderDataCommand(int n, String data, String extra) {
      // The tag comes from a static helper because no statement may run before super.
      super(commandName(n), SkipStrategy.class);
      type = n;
      this.data = data;
      this.extra = extra;
   }

   /**
    * 1 gives setOrganizationData, 2 gives setPaymentData, and any other value gives
    * setDeliveryData.
    */
   private static String commandName(int n) {
      String identifier;
      if (n != 1) {
         if (n != 2) {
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
      // 0 shows delivery info and 1 shows company info; every other value, not just 2, shows
      // payment info.
      int n = type;
      if (n != 0) {
         if (n != 1) {
            ((OrderProcessedView)mvpview).showPaymentInfo(data, extra);
         } else {
            ((OrderProcessedView)mvpview).showCompanyInfo(data, extra);
         }
      } else {
         ((OrderProcessedView)mvpview).showDeliveryInfo(data, extra);
      }
   }
}
