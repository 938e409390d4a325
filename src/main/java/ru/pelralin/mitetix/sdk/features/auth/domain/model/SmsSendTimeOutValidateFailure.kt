/*
 * Wraps a GetSecondsSmsLoginTimeoutByPhoneResult, carried by the RepeatSendCodeAgainAfterDuration
 * verify error.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.model

internal class SmsSendTimeOutValidateFailure(
    val value: GetSecondsSmsLoginTimeoutByPhoneResult,
)
