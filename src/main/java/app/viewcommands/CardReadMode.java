/*
 * Three card-handling modes; ENTRIES keeps their entries list in declaration order.
 */
package app.viewcommands;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardReadMode {
    READ, RECORD, READ_AFTER_RECORD;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
