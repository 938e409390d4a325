/*
 * Describes one sector to write: its number, a write key and a read key, and its block list. Each
 * key is given as a KeyType, a string and a byte array. Equality, hashing and printing are written
 * by hand so both key arrays count by content, since data-class defaults would compare arrays by
 * reference.
 */
package ru.pelralin.mitetix.feature.card.api.models

import ru.pelralin.mitetix.core.schemas.enums.KeyType

data class CardWriteSectorData(
    val number: Int,
    val writeKeyType: KeyType,
    val writeKeyValue: String,
    val writeKeyValueBytes: ByteArray,
    val readKeyType: KeyType,
    val readKeyValue: String,
    val readKeyValueBytes: ByteArray,
    val blocks: List<CardBlockData>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardWriteSectorData) return false

        if (number != other.number) return false
        if (writeKeyType != other.writeKeyType) return false
        if (writeKeyValue != other.writeKeyValue) return false
        if (!writeKeyValueBytes.contentEquals(other.writeKeyValueBytes)) return false
        if (readKeyType != other.readKeyType) return false
        if (readKeyValue != other.readKeyValue) return false
        if (!readKeyValueBytes.contentEquals(other.readKeyValueBytes)) return false
        // List equality compares the CardBlockData elements pairwise, using their data-class
        // equals.
        if (blocks != other.blocks) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, with the arrays hashed by content. This
     * keeps equal objects' hashes equal, as hash-based sets and maps require.
     */
    override fun hashCode(): Int {
        var result = number
        result = 31 * result + writeKeyType.hashCode()
        result = 31 * result + writeKeyValue.hashCode()
        result = 31 * result + writeKeyValueBytes.contentHashCode()
        result = 31 * result + readKeyType.hashCode()
        result = 31 * result + readKeyValue.hashCode()
        result = 31 * result + readKeyValueBytes.contentHashCode()
        result = 31 * result + blocks.hashCode()
        return result
    }

    /**
     * Prints both key arrays element by element, so the key bytes appear in the resulting string
     * alongside the key strings.
     */
    override fun toString(): String =
        "CardWriteSectorData(number=$number, writeKeyType=$writeKeyType, writeKeyValue='$writeKeyValue', " +
            "writeKeyValueBytes=${writeKeyValueBytes.contentToString()}, readKeyType=$readKeyType, " +
            "readKeyValue='$readKeyValue', readKeyValueBytes=${readKeyValueBytes.contentToString()}, blocks=$blocks)"

    companion object
}
