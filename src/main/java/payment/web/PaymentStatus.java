package payment.web;

import enums.EnumEntries;

import utils.Utils;

public enum PaymentStatus {
    NONE,
    SUCCESS,
    FAIL,
    PENDING;

    /**
     * Entry list built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = Utils.enumEntries(values());
}
