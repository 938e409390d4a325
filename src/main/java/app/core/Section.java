package app.core;

/**
 * Ordinals follow this declaration order, so reordering the constants changes them.
 */
public enum Section {
    MAIN,
    TARIFFS,
    ORDERS,
    HELP,
    SETTINGS;

    private static final f7.a_2 entries = r7.a_2.w(values());
}
