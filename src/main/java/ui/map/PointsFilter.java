package ui.map;

import enums.EnumEntries;

import r7.Logger2;

/**
 * The constants carry no values, so their declaration order is their only numeric identity.
 */
public enum PointsFilter {
    NONE,
    PICKUP_POINTS,
    TERMINAL_POINTS;

    private static final EnumEntries $ENTRIES = Logger2.enumEntries(values());

    private PointsFilter() {
    }
}
