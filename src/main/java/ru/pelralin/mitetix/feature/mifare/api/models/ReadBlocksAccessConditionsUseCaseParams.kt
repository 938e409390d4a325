/*
 * Pairs a sector index with raw block bytes; toString prints those bytes element by element.
 */
package ru.pelralin.mitetix.feature.mifare.api.models

class ReadBlocksAccessConditionsUseCaseParams(
    val sectorIndex: Int,
    val blockArray: ByteArray
) {
    override fun toString(): String =
        "ReadBlocksAccessConditionsUseCaseParams(sectorIndex=$sectorIndex, blockArray=${blockArray.contentToString()})"
}
