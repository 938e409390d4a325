/*
 * Fetches card tariffs for the given parameters in the background and reports the outcome through
 * a callback. execute launches work in the supplied coroutine scope and asks the card repository
 * for tariffs. A failure is wrapped in GetCardTariffsError and a success value is passed through;
 * each is delivered to the callback inside changeToUI.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.card.sl.CardFeaturesDependency
import ru.pelralin.mitetix.sdk.internal.features.card.sl.PelraLinMitetixCard

class PelraLinMitetixGetCardTariffs(private val coroutineScope: CoroutineScope) {

    /**
     * The dependencies and repository are read once, when this object is created, so the instance
     * keeps whatever repository PelraLinMitetixCard held at that moment.
     */
    private val dependencies: CardFeaturesDependency = PelraLinMitetixCard.dependencies
    private val repository = dependencies.repository

    fun execute(
        params: GetCardTariffsParams,
        result: (PelraLinResult<GetCardTariffsResult, GetCardTariffsError>) -> Unit
    ): Job {
        // The Job from launchBackground is returned so the caller can cancel the pending request.
        return launchBackground(coroutineScope) {
            repository.getCardTariffs(params)
                .onFailure { exception -> changeToUI { result(PelraLinResult.Failure(GetCardTariffsError(exception))) } }
                .onSuccess { changeToUI { result(PelraLinResult.Success(it)) } }
        }
    }
}
