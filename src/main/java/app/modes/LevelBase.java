/*
 * Abstract Coroutines subclass with no members of its own. It passes its int straight to the
 * parent.
 */
package app.modes;

import app.coroutines.Coroutines;

public abstract class LevelBase extends Coroutines {
    public LevelBase(int i) {
        super(i);
    }
}
