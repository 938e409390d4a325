/*
 * Retry settings for connecting, defaulting to three attempts and no delay.
 */
package ru.pelralin.mitetix.feature.mifare.api.models

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

data class ConnectWithRetryParams(
    val maxRetries: Int = 3,
    val delayTime: Duration = 0.milliseconds
)
