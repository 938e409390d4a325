package payment.web;

import ru.pelralin.mitetix.sdk.features.order.core.enumeration.OrderStatus;

public abstract class OrderStatusSwitchMap {
    public static final int[] $SwitchMap$ru$pelralin$mitetix$sdk$features$order$core$enumeration$OrderStatus;

    static {
        // Holds one switch label per ordinal; unlisted statuses stay 0.
        int[] iArr = new int[OrderStatus.values().length];
        // NoSuchFieldError is swallowed, so a constant missing at runtime simply keeps 0.
        try {
            iArr[OrderStatus.PAID.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[OrderStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$ru$pelralin$mitetix$sdk$features$order$core$enumeration$OrderStatus = iArr;
    }
}
