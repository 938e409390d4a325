/*
 * Pairs block data with its sector authentication and retry settings; the generated equals
 * compares the authentication field through AuthenticateSectorData's content-based equals.
 */
package ru.pelralin.mitetix.feature.mifare.api.models

import ru.pelralin.mitetix.domain.models.writeCard.WriteBlockData
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

data class WriteBlockWithRetryParams(
    val block: WriteBlockData,
    val authSector: AuthenticateSectorData,
    val maxRetries: Int = 3,
    val delayTime: Duration = 0.milliseconds
)
