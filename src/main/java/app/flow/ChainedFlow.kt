@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.payment3.PaymentPresenterCoroutine
import flow.SuspendingFlow
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * Flow operator selected by [kind]:
 * 0 runs [transform] on the collector before collecting [upstream],
 * 1 collects [upstream] through a collector that may abort the collection,
 * 2 collects [upstream] through a collector that applies [transform],
 * any other value collects [transform] with a shared reference and [upstream].
 */
class ChainedFlow(
    val kind: Int,
    val upstream: Any,
    val transform: Any,
) : Flow<Any?> {
    /**
     * Behaviour depends only on kind; upstream and transform are cast to the type that branch
     * needs, so a mismatched pair fails with ClassCastException.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // Emissions from transform go through a SafeCollector bound to this coroutine's
                // context, which checks where each emission comes from.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (transform as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs even when transform throws, before the exception propagates. Upstream
                    // is collected only after transform completes normally.
                    safeCollector.releaseIntercepted()
                }
                (upstream as Flow<Any?>).collect(collector)
            }
            1 -> {
                val chainedCollector = ChainedCollector(transform, collector)
                // An abort owned by another collector is rethrown so an outer collection can stop
                // too.
                try {
                    (upstream as Flow<Any?>).collect(chainedCollector)
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this collector ends the collection quietly
                    if (e.owner !== chainedCollector) throw e
                }
            }
            // Arguments are passed in the reverse order from kind 1.
            2 -> (upstream as Flow<Any?>).collect(ChainedCollector(collector, transform))
            else -> {
                val ref = kotlin.jvm.internal.z_2()
                (transform as SuspendingFlow<Any?>).collect(
                    ForwardingCollector(ref, collector, upstream as PaymentPresenterCoroutine)
                )
            }
        }
    }
}
