package app.coroutine

import kotlin.coroutines.CoroutineContext

@DelicateMarker
@ExperimentalMarker
interface ContextSource<S> : ThreadContextElement<S> {
    /**
     * Nullable; a source without a parent ends the parent chain.
     */
    val parent: ContextSource<*>?
    val context: CoroutineContext
}
