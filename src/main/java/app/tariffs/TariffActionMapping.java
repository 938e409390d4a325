package app.tariffs;

import app.observers.TariffAction;

/** Ordinal-to-case table for switches over {@link TariffAction}. */
public abstract class TariffActionMapping {
    public static final int[] $SwitchMap$app$observers$TariffAction;

    static {
        int[] mapping = new int[TariffAction.values().length];
        // A constant missing at runtime is skipped, and unlisted ordinals stay 0, which matches no
        // case number.
        try {
            mapping[TariffAction.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[TariffAction.PAYMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        $SwitchMap$app$observers$TariffAction = mapping;
    }
}
