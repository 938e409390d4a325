/*
 * Builds two lookup tables, each from an enum ordinal to a fixed label. One covers PaymentStatus
 * with labels 1 to 4, the other NavigationTarget with labels 1 and 2. Both are filled once, when
 * the class is initialized.
 */
package ui.callback;

import app.navigation.NavigationTarget;
import app.payment.PaymentStatus;

public abstract class PaymentSwitchMap {
    public static final int[] $SwitchMap$app$payment$PaymentStatus;
    public static final int[] $SwitchMap$app$navigation$NavigationTarget;

    static {
        // The table is sized from the enum's values at run time, so each ordinal is a valid index,
        // and a slot left unset stays 0. For example, statusLabels[ORDER_PAID.ordinal()] is 3
        // wherever ORDER_PAID sits in the enum.
        int[] statusLabels = new int[PaymentStatus.values().length];
        // Each store sits in its own try block. A constant absent at run time raises
        // NoSuchFieldError, which leaves only its slot at 0 instead of failing class
        // initialization.
        try {
            statusLabels[PaymentStatus.TARIFF_PAID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusLabels[PaymentStatus.TARIFF_NOT_PAID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusLabels[PaymentStatus.ORDER_PAID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusLabels[PaymentStatus.ORDER_NOT_PAID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$payment$PaymentStatus = statusLabels;
        int[] targetLabels = new int[NavigationTarget.values().length];
        try {
            targetLabels[NavigationTarget.TO_TERMINALS_SCREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            targetLabels[NavigationTarget.TO_MAIN_SCREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$navigation$NavigationTarget = targetLabels;
    }
}
