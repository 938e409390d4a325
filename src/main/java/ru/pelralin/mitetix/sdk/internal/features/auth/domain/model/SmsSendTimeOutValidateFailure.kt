package ru.pelralin.mitetix.sdk.internal.features.auth.domain.model

import ru.pelralin.mitetix.sdk.features.auth.domain.model.GetSecondsSmsLoginTimeoutByPhoneResult

/**
 * @param value value in seconds when can repeat send data
 */
internal class SmsSendTimeOutValidateFailure(
    val value: GetSecondsSmsLoginTimeoutByPhoneResult
)
