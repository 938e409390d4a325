/*
 * Serializable value pairing a code string with a phone string.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

import java.io.Serializable

data class LoginByPhoneData(val code: String, val phone: String) : Serializable
