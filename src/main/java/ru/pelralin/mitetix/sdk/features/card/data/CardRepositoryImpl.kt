/*
 * Implements the card repository on top of the remote data source. Each method builds a base
 * request with toBaseRequest, calls the data source, then folds the returned Result. Failures are
 * passed on as Result.failure with the original throwable. A missing message or body counts as
 * success, not error, and list results fall back to empty lists.
 */
package ru.pelralin.mitetix.sdk.features.card.data

import ru.pelralin.mitetix.sdk.features.card.data.mappers.toBaseRequest
import ru.pelralin.mitetix.sdk.features.card.data.model.request.GetCardTypesBodyRequest
import ru.pelralin.mitetix.sdk.features.card.data.source.CardDataSource
import ru.pelralin.mitetix.sdk.features.card.domain.CardRepository
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberBySerialParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberBySerialResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTypesResult
import ru.pelralin.mitetix.sdk.features.card.domain.mappers.toDomain

class CardRepositoryImpl(
    private val remoteDataSource: CardDataSource
) : CardRepository {

    override suspend fun getCardNumberBySerial(params: GetCardNumberBySerialParams): Result<GetCardNumberBySerialResult> {
        val request = params.toBaseRequest()
        return remoteDataSource.getCardNumberBySerial(request).fold(
            onSuccess = { response ->
                Result.success(response.message?.body.toDomain())
            },
            onFailure = { Result.failure(it) }
        )
    }

    override suspend fun getCardTariffs(params: GetCardTariffsParams): Result<GetCardTariffsResult> {
        val request = params.toBaseRequest()
        return remoteDataSource.getCardTariffs(request).fold(
            onSuccess = { response ->
                val tariff = response.message?.body?.tariff
                    ?.map { it.toDomain() }
                    .orEmpty()
                Result.success(GetCardTariffsResult(tariff))
            },
            onFailure = { Result.failure(it) }
        )
    }

    override suspend fun getCardTypes(): Result<GetCardTypesResult> {
        // Card types take no parameters, so a default GetCardTypesBodyRequest is what gets wrapped
        // into the base request.
        val request = GetCardTypesBodyRequest().toBaseRequest()
        return remoteDataSource.getCardTypes(request).fold(
            onSuccess = { response ->
                val cardTypes = response.message?.body?.cardTypes
                    ?.map { it.toDomain() }
                    .orEmpty()
                Result.success(GetCardTypesResult(cardTypes))
            },
            onFailure = { Result.failure(it) }
        )
    }
}
