/*
 * Builds a non-null T from a ScalarAccessor and exposes its PathElement descriptor.
 */
package app.serialization

import app.codec.ScalarAccessor
import app.modes.PathElement

interface Deserializer<T : Any> {
    fun deserialize(accessor: ScalarAccessor): T
    val descriptor: PathElement
}
