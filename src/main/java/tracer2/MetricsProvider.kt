/*
 * Supplies Metrics on request; implementations may return null.
 */
package tracer2

import metrics.Metrics

interface MetricsProvider {
    fun getMetrics(): Metrics?
}
