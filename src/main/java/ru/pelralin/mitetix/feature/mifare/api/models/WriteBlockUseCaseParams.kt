/*
 * Gathers one block write's inputs: sector authentication, block data, a read-back verification
 * flag that is off by default, and three retries without delay.
 */
package ru.pelralin.mitetix.feature.mifare.api.models

import ru.pelralin.mitetix.domain.models.writeCard.WriteBlockData
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

data class WriteBlockUseCaseParams(
    val authenticateSectorData: AuthenticateSectorData,
    val writeBlockData: WriteBlockData,
    val needVerificationAfterRecord: Boolean = false,
    val maxRetries: Int = 3,
    val delayTime: Duration = 0.milliseconds
)
