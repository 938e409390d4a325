package ui.callback;

import app.navigation.NavigationTarget;
import app.payment.PaymentStatus;

public abstract class PaymentSwitchMap {
    public static final int[] $SwitchMap$xe$PaymentResult;
    public static final int[] $SwitchMap$ye$NavigationTarget;

    static {
        // Case numbers start at 1, so 0 marks an ordinal with no case.
        int[] is = new int[PaymentStatus.values().length];
        // Each constant is guarded separately, so one missing constant leaves the others mapped.
        try {
            is[PaymentStatus.TARIFF_PAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentStatus.TARIFF_NOT_PAID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentStatus.ORDER_PAID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentStatus.ORDER_NOT_PAID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$xe$PaymentResult = is;
        // Second map, built the same way for NavigationTarget.
        int[] is1 = new int[NavigationTarget.values().length];
        try {
            is1[NavigationTarget.TO_TERMINALS_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[NavigationTarget.TO_MAIN_SCREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ye$NavigationTarget = is1;
    }
}
