/*
 * A ThreadContextElement that also exposes an optional parent source and a coroutine context,
 * opt-in as delicate and experimental.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi as DelicateMarker
import kotlinx.coroutines.ExperimentalCoroutinesApi as ExperimentalMarker

@DelicateMarker
@ExperimentalMarker
interface ContextSource<S> : ThreadContextElement<S> {
    val parent: ContextSource<*>?
    val context: CoroutineContext
}
