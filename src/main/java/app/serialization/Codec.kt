/*
 * Combines serialization and deserialization of one non-null type; one descriptor satisfies both.
 */
package app.serialization

interface Codec<T : Any> : ValueSerializer<T>, Deserializer<T>
