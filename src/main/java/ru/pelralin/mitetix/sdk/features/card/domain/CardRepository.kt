/*
 * Declares the domain-level card operations. Callers pass domain parameter models and get mapped
 * domain models, with every result wrapped in Result so implementations can report failure without
 * throwing.
 */
package ru.pelralin.mitetix.sdk.features.card.domain

import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.CardTypeData
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByTagResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberBySerialParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams

/**
 * Репозиторий для работы с картами
 */
interface CardRepository {
    
    suspend fun getCardNumberBySerial(params: GetCardNumberBySerialParams): Result<GetCardNumberByTagResult>
    
    suspend fun getCardTariffs(params: GetCardTariffsParams): Result<List<QuariVexData>>

    /**
     * Takes no parameters, unlike the other two operations.
     */
    suspend fun getCardTypes(): Result<List<CardTypeData>>
    
}
