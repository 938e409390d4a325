/*
 * Domain contract for phone login. Both calls take public params and return a Result, so callers
 * check for success or failure instead of catching exceptions.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.domain

import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams

internal interface AuthRepository {

    suspend fun loginByPhone(params: LoginByPhoneParams): Result<LoginByPhoneData>
    suspend fun verifyLoginByPhone(params: VerifyLoginByPhoneParams): Result<VerifyLoginByPhoneData>
}
