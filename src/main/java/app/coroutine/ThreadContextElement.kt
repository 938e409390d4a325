/*
 * Context element whose update returns a prior state S, which is later passed back to restore.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

interface ThreadContextElement<S> : CoroutineContext.Element {
    fun updateThreadContext(context: CoroutineContext): S
    fun restoreThreadContext(context: CoroutineContext, oldState: S)
}
