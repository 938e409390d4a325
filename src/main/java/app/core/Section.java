/*
 * Fixed set of five app sections, with an entries list built once from values().
 */
package app.core;

public enum Section {
    MAIN,
    TARIFFS,
    ORDERS,
    HELP,
    SETTINGS;

    private static final kotlin.enums.EnumEntries<Section> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
