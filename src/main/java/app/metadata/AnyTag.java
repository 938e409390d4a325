/*
 * One shared AnyTag instance, ANY, whose BaseHelper base is built with 17.
 */
package app.metadata;

import app.util.BaseHelper;

public final class AnyTag extends BaseHelper {
    public static final AnyTag ANY = new AnyTag(17);

    public AnyTag(int i) {
        super(i);
    }
}
