/*
 * Serializable SMS timeout result; isTimeOut holds for any nonzero seconds, negatives included.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

import java.io.Serializable

data class GetSecondsSmsLoginTimeoutByPhoneResult(
    val seconds: Long,
    val time: String,
    val messageError: String,
) : Serializable {

    val isTimeOut: Boolean
        get() = seconds != 0L
}
