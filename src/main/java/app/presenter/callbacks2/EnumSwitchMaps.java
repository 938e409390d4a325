/*
 * Lookup tables turning OrdersTab and SearchMode ordinals into small case numbers, filled once
 * when the class loads.
 */
package app.presenter.callbacks2;

import app.orders.ui.OrdersTab;
import app.orders.ui.SearchMode;

public abstract class EnumSwitchMaps {
    public static final int[] ordersTabMap = new int[OrdersTab.values().length];
    public static final int[] searchModeMap = new int[SearchMode.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time only leaves its slot
        // at 0 instead of failing class setup; unlisted constants also read 0. Example:
        // ordersTabMap[ORDER_CARD.ordinal()] gives 2.
        try {
            ordersTabMap[OrdersTab.TOP_UP_CARDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordersTabMap[OrdersTab.ORDER_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            searchModeMap[SearchMode.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            searchModeMap[SearchMode.SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
