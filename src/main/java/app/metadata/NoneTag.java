/*
 * One shared NoneTag instance, NONE, whose BaseHelper base is built with 17.
 */
package app.metadata;

import app.util.BaseHelper;

public final class NoneTag extends BaseHelper {
    public static final NoneTag NONE = new NoneTag(17);

    public NoneTag(int i) {
        super(i);
    }
}
