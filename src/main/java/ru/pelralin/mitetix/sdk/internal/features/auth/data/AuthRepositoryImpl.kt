/*
 * Implements phone login against the remote source: each call turns its params into a request
 * body, sends it and maps only a successful Result, so failures pass through unchanged;
 * loginByPhone hands the phone from params to the response mapper.
 */
package ru.pelralin.mitetix.sdk.internal.features.auth.data

import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams
import ru.pelralin.mitetix.sdk.internal.features.auth.data.mappers.toDomain
import ru.pelralin.mitetix.sdk.internal.features.auth.data.source.AuthRemoteDataSource
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.AuthRepository
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.mappers.toBaseBodyRequest

internal class AuthRepositoryImpl(
    private val cloudDataSource: AuthRemoteDataSource,
) : AuthRepository {

    override suspend fun loginByPhone(params: LoginByPhoneParams): Result<LoginByPhoneData> =
        cloudDataSource.loginByPhone(params.toBaseBodyRequest())
            .map { it.toDomain(params.phone) }

    /**
     * The response content is discarded, and success alone yields an empty VerifyLoginByPhoneData.
     */
    override suspend fun verifyLoginByPhone(params: VerifyLoginByPhoneParams): Result<VerifyLoginByPhoneData> =
        cloudDataSource.verifyLoginByPhone(params.toBaseBodyRequest())
            .map { VerifyLoginByPhoneData() }
}
