/*
 * Pairs a block index with the raw bytes to write there. Equality, hashing and printing are
 * overridden so the byte array is compared, hashed and shown by content, not by reference.
 */
package ru.pelralin.mitetix.domain.models.writeCard

data class WriteBlockData(
    val writeBlockIndex: Int,
    val writeData: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WriteBlockData

        if (writeBlockIndex != other.writeBlockIndex) return false
        // Two distinct arrays with the same bytes still count as equal here.
        if (!writeData.contentEquals(other.writeData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = writeBlockIndex
        result = 31 * result + writeData.contentHashCode()
        return result
    }

    override fun toString(): String =
        "WriteBlockData(writeBlockIndex=$writeBlockIndex, writeData=${writeData.contentToString()})"
}
