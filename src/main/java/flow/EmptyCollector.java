/*
 * Stateless flow collector that discards every emitted value and returns Unit at once, so emitting
 * into it never suspends; the shared INSTANCE is its only instance here.
 */
package flow;

import coroutines.Continuation;
import flows.FlowCollector;
import stdlib.Unit;

public final class EmptyCollector implements FlowCollector
{
    public static final EmptyCollector INSTANCE
            = new EmptyCollector();

    @Override
    public final Object emit(Object value,
                        Continuation continuation)
    {
        // do nothing
        return Unit.INSTANCE;
    }
}
