/*
 * Pairs the caller's write parameters with the outer retry index and the nested verification
 * attempt count.
 */
package ru.pelralin.mitetix.feature.mifare.impl.usecases

import ru.pelralin.mitetix.feature.mifare.api.models.WriteBlockUseCaseParams

internal data class WriteAndVerifyBlockParams(
    val commonParams: WriteBlockUseCaseParams,
    val currentAttempt: Int,
    val verifyAttempt: Int,
)
