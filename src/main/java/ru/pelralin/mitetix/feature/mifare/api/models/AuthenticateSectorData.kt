/*
 * Holds a sector index, key bytes and key type, and compares instances by the key's contents
 * rather than by array identity.
 */
package ru.pelralin.mitetix.feature.mifare.api.models

import ru.pelralin.mitetix.core.schemas.enums.KeyType

class AuthenticateSectorData(
    val sectorIndex: Int,
    val key: ByteArray,
    val keyType: KeyType
) {
    /**
     * A plain ByteArray compares by reference, so contentEquals is what makes two instances with
     * equal key bytes in separate arrays match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticateSectorData) return false

        if (sectorIndex != other.sectorIndex) return false
        if (!key.contentEquals(other.key)) return false
        if (keyType != other.keyType) return false

        return true
    }

    /**
     * Combines fields with the usual 31 multiplier; contentHashCode keeps equal keys hashing
     * alike, as equals requires.
     */
    override fun hashCode(): Int {
        var result = sectorIndex
        result = 31 * result + key.contentHashCode()
        result = 31 * result + keyType.hashCode()
        return result
    }

    /**
     * Prints the key bytes in full, e.g. key=[1, 2], instead of an array reference.
     */
    override fun toString(): String =
        "AuthenticateSectorData(sectorIndex=$sectorIndex, key=${key.contentToString()}, keyType=$keyType)"
}
