/*
 * Turns card requests into network calls and maps each successful reply into a domain result,
 * while passing failures on unchanged. Each of the three methods follows the same path: build a
 * BaseBodyRequest with a toBaseRequest mapper, call the matching remoteDataSource method, then
 * fold the returned Result. The class keeps no state of its own beyond the data source, so calls
 * do not depend on each other or on their order.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.data

import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTypesResult
import ru.pelralin.mitetix.sdk.internal.features.card.data.mappers.toBaseRequest
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.request.GetCardTypesBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.card.data.source.CardDataSource
import ru.pelralin.mitetix.sdk.internal.features.card.domain.CardRepository
import ru.pelralin.mitetix.sdk.internal.features.card.domain.mappers.toDomain
import ru.pelralin.mitetix.sdk.internal.features.card.domain.models.GetCardNumberBySerialParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByTagResult

/**
 * Реализация репозитория для работы с картой.
 */
internal class CardRepositoryImpl(
    val remoteDataSource: CardDataSource,
) : CardRepository {

    override suspend fun getCardNumberBySerial(
        params: GetCardNumberBySerialParams
    ): Result<GetCardNumberByTagResult> {
        // The mapper reads AuthTokenProvider.getToken() at this moment, so the request carries
        // whatever token is held when the call starts.
        val request = params.toBaseRequest()
        val response = remoteDataSource.getCardNumberBySerial(request)
        return response.fold(
            onSuccess = { baseResponse ->
                val body = baseResponse.message?.body
                val domainResult = body.toDomain()

                Result.success(domainResult)
            },
            onFailure = { exception ->
                Result.failure(exception)
            },

            )
    }

    override suspend fun getCardTariffs(
        params: GetCardTariffsParams
    ): Result<GetCardTariffsResult> {
        val request = params.toBaseRequest()
        val response = remoteDataSource.getCardTariffs(request)
        // If the message, the body or the tariff list is null, tariffs becomes an empty list
        // rather than a failure, so an empty reply and a missing one look the same to callers.
        return response.fold(
            onSuccess = { baseResponse ->
                val body = baseResponse.message?.body
                val domainResult = GetCardTariffsResult(
                    tariffs = body?.tariff?.map { it.toDomain() }.orEmpty(),
                )
                Result.success(domainResult)
            },
            onFailure = { exception ->
                Result.failure(exception)
            },

            )
    }

    override suspend fun getCardTypes(): Result<GetCardTypesResult> {

        // The request has no parameters, and its mapper builds its own fresh
        // GetCardTypesBodyRequest, so this instance only selects which mapper runs.
        val request = GetCardTypesBodyRequest().toBaseRequest()
        val response = remoteDataSource.getCardTypes(request)
        // The same null-to-empty rule applies to cardTypes, and any data source failure is wrapped
        // again with the same exception.
        return response.fold(
            onSuccess = { baseResponse ->
                val body = baseResponse.message?.body
                val domainResult = GetCardTypesResult(
                    cardTypes = body?.cardTypes?.map { it.toDomain() }.orEmpty(),
                )
                Result.success(domainResult)
            },
            onFailure = { exception ->
                Result.failure(exception)
            },

            )
    }
}
