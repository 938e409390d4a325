/*
 * Yields a list of spans whose element type is unconstrained.
 */
package tracer2

interface SpanSource {
    fun getSpans(): List<*>
}
