/*
 * Maps one access-condition triple (C1, C2, C3) plus an operation to the key that may perform that
 * operation. invoke joins the three bits into a key string. It looks that key up in
 * sectorOperationMap for sector-trailer operations or in dataOperationMap for data-block
 * operations, which gives an integer code that the final when turns into an AccessOperationState.
 * ReadBlocksAccessConditionsUseCaseImpl calls this once for READ and once for WRITE on each data
 * block.
 */
package ru.pelralin.mitetix.feature.mifare.impl.usecases

import ru.pelralin.mitetix.feature.mifare.api.models.AccessOperation
import ru.pelralin.mitetix.feature.mifare.api.models.AccessOperationState
import ru.pelralin.mitetix.feature.mifare.api.models.ReadAccessConditionUseCaseParams
import ru.pelralin.mitetix.feature.mifare.api.usecases.ReadAccessConditionUseCase

internal class ReadAccessConditionUseCaseImpl : ReadAccessConditionUseCase {

    // Values: 0 = never, 1 = key A, 2 = key B, 3 = key A or B
    private val sectorOperationMap = mapOf(
        "000" to mapOf(
            AccessOperation.WRITE_KEY_A to 1,
            AccessOperation.WRITE_KEY_B to 1,
            AccessOperation.READ_KEY_B to 1,
            AccessOperation.READ_AC to 1,
        ),
        "010" to mapOf(
            AccessOperation.READ_KEY_B to 1,
            AccessOperation.READ_AC to 1,
        ),
        "100" to mapOf(
            AccessOperation.WRITE_KEY_A to 2,
            AccessOperation.WRITE_KEY_B to 2,
            AccessOperation.READ_AC to 3,
        ),
        "110" to mapOf(
            AccessOperation.READ_AC to 3,
        ),
        "001" to mapOf(
            AccessOperation.READ_KEY_A to 0,
            AccessOperation.WRITE_KEY_A to 1,
            AccessOperation.READ_AC to 1,
            AccessOperation.WRITE_AC to 1,
            AccessOperation.READ_KEY_B to 1,
            AccessOperation.WRITE_KEY_B to 1,
        ),
        "011" to mapOf(
            AccessOperation.READ_KEY_A to 0,
            AccessOperation.READ_KEY_B to 0,
            AccessOperation.READ_AC to 3,
            AccessOperation.WRITE_KEY_A to 2,
            AccessOperation.WRITE_KEY_B to 2,
            AccessOperation.WRITE_AC to 2,
        ),
        "101" to mapOf(
            AccessOperation.READ_AC to 3,
            AccessOperation.WRITE_AC to 2,
        ),
        "111" to mapOf(
            AccessOperation.READ_AC to 3,
        ),
    )

    // A readable key B cannot be used for authentication, so "key A or B" narrows to key A
    private val dataOperationMap: Map<String, (AccessOperation, Boolean) -> Int> = mapOf(
        "000" to { _: AccessOperation, isKeyBReadable: Boolean ->
            if (isKeyBReadable) 1 else 3
        },
        "010" to { op: AccessOperation, isKeyBReadable: Boolean ->
            if (op == AccessOperation.READ) {
                if (isKeyBReadable) 1 else 3
            } else {
                0
            }
        },
        "100" to { op: AccessOperation, isKeyBReadable: Boolean ->
            when (op) {
                AccessOperation.READ -> if (isKeyBReadable) 1 else 3
                // Key "100" lets only key B write and refuses INCREMENT and DEC_TRANS_REST with 0.
                AccessOperation.WRITE -> 2
                else -> 0
            }
        },
        "110" to { op: AccessOperation, isKeyBReadable: Boolean ->
            when (op) {
                // Of the four operations that invoke passes here, WRITE and INCREMENT fall to the
                // else branch and need key B.
                AccessOperation.READ, AccessOperation.DEC_TRANS_REST -> if (isKeyBReadable) 1 else 3
                else -> 2
            }
        },
        "001" to { op: AccessOperation, isKeyBReadable: Boolean ->
            when (op) {
                AccessOperation.READ, AccessOperation.DEC_TRANS_REST -> if (isKeyBReadable) 1 else 3
                else -> 0
            }
        },
        "011" to { op: AccessOperation, _: Boolean ->
            if (op != AccessOperation.READ && op != AccessOperation.WRITE) 0 else 2
        },
        "101" to { op: AccessOperation, _: Boolean ->
            if (op == AccessOperation.READ) 2 else 0
        },
        "111" to { _: AccessOperation, _: Boolean ->
            0
        },
    )

    /**
     * Bytes are printed in decimal, so c1 1, c2 0, c3 0 give "100". Any byte other than 0 or 1
     * builds a key that neither map holds.
     */
    private fun conditionKey(c1: Byte, c2: Byte, c3: Byte): String = "$c1$c2$c3"

    override fun invoke(params: ReadAccessConditionUseCaseParams): AccessOperationState {
        val key = conditionKey(params.c1, params.c2, params.c3)
        val result = if (params.isSectorTrailer) {
            // A trailer call with a data-block operation such as READ gets code 4, which becomes
            // ERROR.
            if (params.operation in listOf(
                    AccessOperation.READ_KEY_A,
                    AccessOperation.READ_KEY_B,
                    AccessOperation.READ_AC,
                    AccessOperation.WRITE_KEY_A,
                    AccessOperation.WRITE_KEY_B,
                    AccessOperation.WRITE_AC,
                )
            ) {
                // An unknown key and an operation absent for a known key both fall back to 0,
                // which is NEVER and not UNKNOWN.
                sectorOperationMap[key]?.get(params.operation)
                    ?: 0
            } else {
                4
            }
        } else if (params.operation in listOf(
                AccessOperation.READ,
                AccessOperation.WRITE,
                AccessOperation.INCREMENT,
                AccessOperation.DEC_TRANS_REST,
            )
        ) {
            // Unlike the trailer branch, an unknown key here gives -1 and so reaches UNKNOWN. An
            // operation outside the four data operations gets the same result.
            dataOperationMap[key]
                ?.invoke(params.operation, params.isKeyBReadable)
                ?: -1
        } else {
            -1
        }

        // Only -1 can reach the else branch from the code above.
        return when (result) {
            0 -> AccessOperationState.NEVER
            1 -> AccessOperationState.KEY_A
            2 -> AccessOperationState.KEY_B
            3 -> AccessOperationState.KEY_A_OR_B
            4 -> AccessOperationState.ERROR
            else -> AccessOperationState.UNKNOWN
        }
    }
}
