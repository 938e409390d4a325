/*
 * Immutable wrapper around one int code value, set at construction.
 */
package model;

public final class CodeHolder {
    public final int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
