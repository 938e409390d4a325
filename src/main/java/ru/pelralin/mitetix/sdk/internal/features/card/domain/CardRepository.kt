/*
 * Defines the domain contract for card data: a card number looked up by serial, the list of card
 * types, and tariffs for given parameters. Each is a suspend call returning a Kotlin Result, so
 * callers get success or failure as one value.
 */
package ru.pelralin.mitetix.sdk.internal.features.card.domain

import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTypesResult
import ru.pelralin.mitetix.sdk.internal.features.card.domain.models.GetCardNumberBySerialParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByTagResult

internal interface CardRepository {
    /**
     * Takes serial-based params but yields the by-tag result type, which the mappers build from
     * GetCardNumberBySerialResponse.
     */
    suspend fun getCardNumberBySerial(
        params: GetCardNumberBySerialParams,
    ): Result<GetCardNumberByTagResult>

    suspend fun getCardTypes(): Result<GetCardTypesResult>

    suspend fun getCardTariffs(params: GetCardTariffsParams): Result<GetCardTariffsResult>
}
