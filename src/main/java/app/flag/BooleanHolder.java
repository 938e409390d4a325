/*
 * Immutable wrapper holding a single boolean fixed at construction.
 */
package app.flag;

public final class BooleanHolder {
    public final boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }
}
