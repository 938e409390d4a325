/*
 * Records a phone login attempt; all fields have defaults, giving a no-argument instance.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data.model

import java.io.Serializable

data class LoginAttemptData(
    val phone: String = "",
    val publicCode: String = "",
    val lastAttemptTime: Long = 0,
) : Serializable
