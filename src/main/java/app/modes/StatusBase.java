/*
 * Abstract Coroutines subclass with no members. It passes its int unchanged to the parent.
 */
package app.modes;

import app.coroutines.Coroutines;

public abstract class StatusBase extends Coroutines {
    public StatusBase(int i) {
        super(i);
    }
}
