/*
 * Two constants, FILL_FIELDS and READ_CARD, plus their cached entries list.
 */
package app.payment3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReadMode {
    FILL_FIELDS, READ_CARD;

    private static final EnumEntries<ReadMode> entries = EnumEntriesKt.enumEntries(values());
}
