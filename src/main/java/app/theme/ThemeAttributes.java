/*
 * Holds a single array of four int attribute identifiers for theme lookups.
 */
package app.theme;

public abstract class ThemeAttributes {
    public static final int[] THEME_ATTRS = new int[]{16842948, 2130903497, 2130903498, 2130903499};
}
