/*
 * Holds the single shared DefaultInstance, a GlideHolder subtype with no fields of its own.
 */
package app.model;

import app.callbacks.GlideHolder;

public final class DefaultInstance extends GlideHolder {

    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
