package ru.pelralin.mitetix.sdk.features.auth.domain

import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams

/**
 * Both calls report their outcome through Result, and a success carries nothing beyond Unit.
 */
internal interface AuthRepository {

    /** Авторизация в системе по номеру телефона*/
    suspend fun loginByPhone(params: LoginByPhoneParams): Result<Unit>

    /** Подтверждение авторизации в системе по номеру телефона*/
    suspend fun verifyLoginByPhone(params: VerifyLoginByPhoneParams): Result<Unit>
}
