/*
 * Maps OrderStatus ordinals to switch case labels: PAID to 1, PENDING to 2, and every other
 * constant stays 0.
 */
package payment.web;

import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderStatus;

public abstract class OrderStatusSwitchMap {
    public static final int[] $SwitchMap$ru$pelralin$mitetix$sdk$features$order$core$enumeration$OrderStatus;

    static {
        int[] labels = new int[OrderStatus.values().length];
        // The catch keeps class loading working if a constant is missing at run time; that
        // constant's slot stays 0.
        try {
            labels[OrderStatus.PAID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            labels[OrderStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ru$pelralin$mitetix$sdk$features$order$core$enumeration$OrderStatus = labels;
    }
}
