/*
 * Adapts the remote auth data source to the domain repository: each call turns domain params into
 * a request body, sends it, and maps a successful server result into domain data, passing failures
 * through unchanged.
 */
package ru.pelralin.mitetix.sdk.features.auth.data

import ru.pelralin.mitetix.sdk.features.auth.data.mappers.toDomain
import ru.pelralin.mitetix.sdk.features.auth.data.source.AuthRemoteDataSource
import ru.pelralin.mitetix.sdk.features.auth.domain.AuthRepository
import ru.pelralin.mitetix.sdk.features.auth.domain.mappers.toBaseBodyRequest
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.LoginByPhoneParams
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneData
import ru.pelralin.mitetix.sdk.features.auth.domain.model.VerifyLoginByPhoneParams

internal class AuthRepositoryImpl(
    private val cloudDataSource: AuthRemoteDataSource
) : AuthRepository {
    /**
     * The phone comes from params rather than the reply, because the response mapper takes it as
     * an argument.
     */
    override suspend fun loginByPhone(params: LoginByPhoneParams): Result<LoginByPhoneData> {
        return cloudDataSource.loginByPhone(
            requestBody = params.toBaseBodyRequest()
        ).fold(
            onSuccess = {
                Result.success(it.toDomain(params.phone))
            },
            onFailure = {
                Result.failure(it)
            }
        )
    }

    /**
     * A successful reply always yields an empty VerifyLoginByPhoneData, and the response body is
     * not read.
     */
    override suspend fun verifyLoginByPhone(params: VerifyLoginByPhoneParams): Result<VerifyLoginByPhoneData> {
        return cloudDataSource.verifyLoginByPhone(
            requestBody = params.toBaseBodyRequest()
        ).fold(
            onSuccess = {
                Result.success(VerifyLoginByPhoneData())
            },
            onFailure = {
                Result.failure(it)
            }
        )
    }
}
