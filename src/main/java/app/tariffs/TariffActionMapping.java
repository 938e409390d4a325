package app.tariffs;

import app.observers.FlowType;

/** Ordinal-to-case table for switches over {@link FlowType}. */
public abstract class TariffActionMapping {
    public static final int[] $SwitchMap$app$observers$FlowType;

    static {
        int[] mapping = new int[FlowType.values().length];
        // A constant missing at runtime is skipped, and unlisted ordinals stay 0, which matches no
        // case number.
        try {
            mapping[FlowType.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[FlowType.PAYMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        $SwitchMap$app$observers$FlowType = mapping;
    }
}
