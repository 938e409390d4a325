/*
 * Single shared PrimaryMode instance, PRIMARY, built with 17.
 */
package app.modes;

import app.coroutines.Coroutines;

public final class PrimaryMode extends Coroutines {
    public static final PrimaryMode PRIMARY = new PrimaryMode(17);

    public PrimaryMode(int i) {
        super(i);
    }
}
