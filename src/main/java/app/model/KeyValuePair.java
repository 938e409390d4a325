/*
 * Immutable pair of a key string and a value string, carried as a GlideHolder subtype.
 */
package app.model;

import app.callbacks.GlideHolder;

public final class KeyValuePair extends GlideHolder {
    public final String key;
    public final String value;
    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
