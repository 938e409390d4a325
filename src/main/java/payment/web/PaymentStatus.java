/*
 * Payment outcomes NONE, SUCCESS, FAIL and PENDING, plus a cached entries list.
 */
package payment.web;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentStatus {
    NONE,
    SUCCESS,
    FAIL,
    PENDING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
