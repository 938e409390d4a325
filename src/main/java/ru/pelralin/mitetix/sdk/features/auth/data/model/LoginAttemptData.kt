/*
 * A serializable record that pairs a phone with its public code and last attempt time.
 */
package ru.pelralin.mitetix.sdk.features.auth.data.model

import java.io.Serializable

internal data class LoginAttemptData(
    val phone: String,
    val publicCode: String,
    val lastAttemptTime: Long,
) : Serializable
