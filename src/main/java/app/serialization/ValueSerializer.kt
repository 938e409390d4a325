/*
 * Writes a value that may be null to a StructWriter and exposes a PathElement descriptor.
 */
package app.serialization

import app.codec.StructWriter
import app.modes.PathElement

interface ValueSerializer<T : Any> {
    fun serialize(writer: StructWriter, value: T?)
    val descriptor: PathElement
}
