/*
 * Enum of five constants, each carrying an int value equal to its ordinal, from NONE 0 through
 * HYBRID 4.
 */
package ui.map;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MapType {
    NONE(0),
    NORMAL(1),
    SATELLITE(2),
    TERRAIN(3),
    HYBRID(4);
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    MapType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
