/*
 * Combines a coroutine scope with a send channel and also exposes a channel property.
 */
package flow.channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

public interface ProducerScope<in E> : CoroutineScope, SendChannel<E> {
    val channel: SendChannel<E>
}
