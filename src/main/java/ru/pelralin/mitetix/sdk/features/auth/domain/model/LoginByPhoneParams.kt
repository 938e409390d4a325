/*
 * Serializable phone-login input: phone, a token and its token type.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

import java.io.Serializable

data class LoginByPhoneParams(
    val phone: String,
    val token: String,
    val tokenType: VerifyPhoneTokenType,
) : Serializable
