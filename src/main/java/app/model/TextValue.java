/*
 * Wraps one immutable string value as a GlideHolder subtype.
 */
package app.model;

import app.callbacks.GlideHolder;

public final class TextValue extends GlideHolder {

    public final String value;

    public TextValue(String value) {
        this.value = value;
    }
}
