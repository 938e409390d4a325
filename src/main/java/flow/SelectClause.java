/*
 * Abstract clause that tests a SlotOwner token and builds the continuations for it.
 */
package flow;

import coroutines.Continuation;

public abstract class SelectClause
{
    public abstract boolean matches(SlotOwner token);

    public abstract Continuation[] createContinuations(SlotOwner token);
}
