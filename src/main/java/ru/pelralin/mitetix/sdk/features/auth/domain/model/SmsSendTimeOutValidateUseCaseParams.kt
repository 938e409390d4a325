/*
 * Serializable holder of one phone; not a data class, so equality is identity.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

import java.io.Serializable

class SmsSendTimeOutValidateUseCaseParams(
    val phone: String,
) : Serializable
