/*
 * An abstract hook through which subclasses turn a value and a ScopeContext into a SuspendResult.
 */
package app.sequence;

import continuation.ScopeContext;
import coroutine.SuspendResult;

public abstract class ValueProvider {
   public abstract SuspendResult provide(Object value, ScopeContext context);
}
