/*
 * Two card-read modes, with a Kotlin entries list built once from values().
 */
package app.presenter.callbacks2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardReadMode {
    FILL_FIELDS,
    READ_CARD;

    private static final EnumEntries<CardReadMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
