/*
 * Yields a map of tags whose key and value types are unconstrained.
 */
package tracer2

interface TagsProvider {
    fun getTags(): Map<*, *>
}
