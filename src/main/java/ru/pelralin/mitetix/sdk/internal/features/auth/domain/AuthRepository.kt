package ru.pelralin.mitetix.sdk.internal.features.auth.domain

import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams

internal interface AuthRepository {

    /**
     * Success carries no data; callers only learn whether the step passed.
     */
    suspend fun loginByPhone(params: LoginByPhoneParams): Result<Unit>
    suspend fun verifyLoginByPhone(params: VerifyLoginByPhoneParams): Result<Unit>
}
