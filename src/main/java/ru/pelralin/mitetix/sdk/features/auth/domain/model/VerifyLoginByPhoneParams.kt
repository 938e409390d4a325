/*
 * Serializable verification input: phone plus public and secret code strings.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

import java.io.Serializable

data class VerifyLoginByPhoneParams(
    val phone: String,
    val codePublic: String,
    val codeSecret: String,
) : Serializable
