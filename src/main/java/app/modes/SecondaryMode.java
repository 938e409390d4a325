/*
 * Two constants, ENABLED and DISABLED, both built with 17. Only reference identity tells them
 * apart.
 */
package app.modes;

import app.coroutines.Coroutines;

public final class SecondaryMode extends Coroutines {
    public static final SecondaryMode DISABLED;
    public static final SecondaryMode ENABLED;

    static {
        ENABLED = new SecondaryMode(17);
        DISABLED = new SecondaryMode(17);
    }

    public SecondaryMode(int i) {
        super(i);
    }
}
