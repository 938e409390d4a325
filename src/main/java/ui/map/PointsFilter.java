/*
 * Enum of three constants with no fields, NONE first, and an EnumEntries list built once from
 * values().
 */
package ui.map;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PointsFilter {
    NONE,
    PICKUP_POINTS,
    TERMINAL_POINTS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private PointsFilter() {
    }
}
