/*
 * Turns the access bytes of a 16-byte MIFARE Classic sector trailer into read and write flags for
 * the sector's three data blocks. invoke checks the length and takes bytes 6 to 8. toAccessMatrix
 * checks those bytes against their inverted copies and builds a 3x4 bit matrix from them. invoke
 * then works out from the trailer column whether key B is readable and asks
 * ReadAccessConditionUseCaseImpl for READ and WRITE on blocks 0, 1 and 2. A wrong length or a
 * failed check returns an empty list.
 */
package ru.pelralin.mitetix.feature.mifare.impl.usecases

import app.core.BlockAccessInfo
import app.core.simpleClassName
import kotlin.experimental.inv
import logging.Logger
import ru.pelralin.mitetix.feature.mifare.api.models.AccessOperation
import ru.pelralin.mitetix.feature.mifare.api.models.AccessOperationState
import ru.pelralin.mitetix.feature.mifare.api.models.ReadAccessConditionUseCaseParams
import ru.pelralin.mitetix.feature.mifare.api.models.ReadBlocksAccessConditionsUseCaseParams
import ru.pelralin.mitetix.feature.mifare.api.usecases.ReadBlocksAccessConditionsUseCase

class ReadBlocksAccessConditionsUseCaseImpl : ReadBlocksAccessConditionsUseCase {

    private val className = simpleClassName()

    override suspend fun invoke(params: ReadBlocksAccessConditionsUseCaseParams): List<BlockAccessInfo> {
        val callFunName = ".invoke"
        Logger.debug("$className$callFunName call | params:$params")
        // An array of the wrong size gets an empty list rather than an exception.
        if (params.blockArray.size != MIFARE_BLOCK_SIZE) {
            Logger.error(
                message = "$className$callFunName blockArray size=${params.blockArray.size} not $MIFARE_BLOCK_SIZE",
                throwable = Exception("$className$callFunName failure return empty list"),
            )
            return emptyList()
        }

        // copyOfRange excludes its end index, so this takes exactly the bytes at indexes 6, 7 and
        // 8.
        val accessBits = params.blockArray.copyOfRange(6, 9)
        Logger.debug("$className$callFunName accessBits:${accessBits.contentToString()}")
        val accessBitsHex = accessBits.toHexString()
        Logger.debug("$className$callFunName accessBitsHex:$accessBitsHex")

        val accessMatrix: Array<ByteArray> = accessBits.toAccessMatrix()
        if (accessMatrix.isEmpty()) {
            Logger.error(
                message = "$className$callFunName accessBits failed inverted-copy check",
                throwable = Exception("$className$callFunName failure return empty list"),
            )
            return emptyList()
        }
        Logger.debug(
            "$className$callFunName accessMatrix:${accessMatrix.joinToString(", ") { it.joinToString(prefix = "[", postfix = "]") }}"
        )
        val useCase = ReadAccessConditionUseCaseImpl()
        // This is true only when the trailer column holds 000, 010 or 001. Those are the same keys
        // for which sectorOperationMap gives READ_KEY_B the value 1.
        val isTrailerKeyBReadable = accessMatrix[0][3] == 0.toByte() && (
                (accessMatrix[1][3] == 0.toByte() && accessMatrix[2][3] == 0.toByte()) ||
                        (accessMatrix[1][3] == 1.toByte() && accessMatrix[2][3] == 0.toByte()) ||
                        (accessMatrix[1][3] == 0.toByte() && accessMatrix[2][3] == 1.toByte())
                )
        // Columns 0 to 2 are the data blocks; column 3 belongs to the trailer and only feeds
        // isTrailerKeyBReadable.
        return (0..2).map { blockIndex ->
            val c1 = accessMatrix[0][blockIndex]
            val c2 = accessMatrix[1][blockIndex]
            val c3 = accessMatrix[2][blockIndex]
            val readAccess = useCase(
                ReadAccessConditionUseCaseParams(
                    c1 = c1,
                    c2 = c2,
                    c3 = c3,
                    operation = AccessOperation.READ,
                    isSectorTrailer = false,
                    isKeyBReadable = isTrailerKeyBReadable,
                )
            )
            val writeAccess = useCase(
                ReadAccessConditionUseCaseParams(
                    c1 = c1,
                    c2 = c2,
                    c3 = c3,
                    operation = AccessOperation.WRITE,
                    isSectorTrailer = false,
                    isKeyBReadable = isTrailerKeyBReadable,
                )
            )

            val keyAorB = listOf(
                AccessOperationState.KEY_A,
                AccessOperationState.KEY_A_OR_B,
            )
            val keyB = listOf(
                AccessOperationState.KEY_B,
                AccessOperationState.KEY_A_OR_B,
            )
            // KEY_A_OR_B sets both the key A and the key B flags. For example, data bits 000 with
            // isTrailerKeyBReadable true give KEY_A, so only isKeyAorBReadable is set.
            val isKeyAorBReadable = keyAorB.contains(readAccess)
            val isKeyAorBWritable = keyAorB.contains(writeAccess)
            // NEVER, ERROR and UNKNOWN appear in neither list, so all four flags stay false for
            // such a block.
            val isKeyBReadable = keyB.contains(readAccess)
            val isKeyBWritable = keyB.contains(writeAccess)

            BlockAccessInfo(
                blockIndex,
                isKeyAorBReadable,
                isKeyAorBWritable,
                isKeyBReadable,
                isKeyBWritable,
            )
        }.also {
            Logger.debug("$className$callFunName completed sectorIndex:${params.sectorIndex} | blockAccessInfo:$it")
        }
    }

    // Decodes the access bytes into a 3x4 matrix of C1/C2/C3 bits per block,
    // or an empty array when the inverted copies of the bits don't match.
    @Suppress("MagicNumber")
    private fun ByteArray.toAccessMatrix(): Array<ByteArray> {
        // Input shorter than three bytes yields the empty array. From invoke, the array always has
        // exactly three bytes.
        if (size > 2) {
            val c1 = this[1]
            // The low nibble of the inverted first byte must equal the high nibble of the second
            // byte. Its high nibble must equal the low nibble of the third byte, and the high
            // nibble of the third byte must equal the inverted low nibble of the second.
            val c2 = this[0].inv()
            val c1e = (c1.toInt() ushr 4) and 15
            val c2l = c2.toInt() and 15
            if (c1e == c2l) {
                val c2e = this[2]
                val c1l = this[2].toInt() and 15
                val c2eShifted = (c2e.toInt() ushr 4) and 15
                val c1lInverted = c1.inv().toInt() and 15
                if (c1l == ((c2.toInt() ushr 4) and 15) && c2eShifted == c1lInverted) {
                    // For example, bytes FF 07 80 pass all three checks (0 and 0, 0 and 0, 8 and
                    // 8). They give the rows [0,0,0,0], [0,0,0,0] and [0,0,0,1], so each data
                    // block has the bits 000 and the trailer has 001.
                    return Array(3) { ByteArray(4) }.also {
                        for (accessBit in 0..3) {
                            // toInt sign-extends negative bytes, but a shift of at most 7 followed
                            // by "and 1" reads only the byte's own bits. The infix ushr binds
                            // after the addition, so the shift amount is 4 + accessBit.
                            it[0][accessBit] = ((this[1].toInt() ushr 4 + accessBit) and 1).toByte()
                        }
                        for (accessBit in 0..3) {
                            // Row 1 takes bits 0 to 3 of the third byte, and row 2 takes bits 4 to
                            // 7 of the same byte.
                            it[1][accessBit] = ((this[2].toInt() ushr 0 + accessBit) and 1).toByte()
                        }
                        for (accessBit in 0..3) {
                            it[2][accessBit] = ((this[2].toInt() ushr 4 + accessBit) and 1).toByte()
                        }
                    }
                }
            }
        }
        return emptyArray()
    }

    private companion object {
        /**
         * Byte length of one block, and the only array size that invoke accepts.
         */
        private const val MIFARE_BLOCK_SIZE = 16
    }
}
