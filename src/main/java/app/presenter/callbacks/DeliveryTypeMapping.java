/*
 * Builds, once at class load, a table from DeliveryType ordinals to small case numbers for
 * switches.
 */
package app.presenter.callbacks;

import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType;

public abstract class DeliveryTypeMapping {
   // Maps each DeliveryType ordinal to its switch case number.
   public static final int[] DELIVERY_TYPE_SWITCH_MAP;

   static {
      // The array is sized to every constant, so types other than PICKUP and COURIER map to 0.
      int[] map = new int[DeliveryType.values().length];
      // A constant missing at run time throws NoSuchFieldError, and catching it leaves that slot
      // at 0 while the other slot is still filled.
      try {
         map[DeliveryType.PICKUP.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         map[DeliveryType.COURIER.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      DELIVERY_TYPE_SWITCH_MAP = map;
   }
}
