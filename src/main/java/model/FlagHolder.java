/*
 * Immutable wrapper carrying a single boolean flag, set at construction.
 */
package model;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
