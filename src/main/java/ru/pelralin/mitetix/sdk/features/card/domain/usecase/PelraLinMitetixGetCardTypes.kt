/*
 * Loads the list of card types, but only for an authorized user. Inside the background job,
 * execute first runs the authorization check. If the check fails, it reports GetCardTypesError
 * through changeToUI and stops. Otherwise it queries the card repository and forwards that failure
 * or success the same way. Both error paths use the same error type, so the callback cannot tell
 * an authorization failure from a repository failure by type alone.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTypesError
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTypesResult
import ru.pelralin.mitetix.sdk.internal.core.utils.changeToUI
import ru.pelralin.mitetix.sdk.internal.core.utils.launchBackground
import ru.pelralin.mitetix.sdk.internal.features.auth.domain.usecase.internal.PelraLinMitetixUserAuthorized
import ru.pelralin.mitetix.sdk.internal.features.card.sl.CardFeaturesDependency
import ru.pelralin.mitetix.sdk.internal.features.card.sl.PelraLinMitetixCard

class PelraLinMitetixGetCardTypes(private val coroutineScope: CoroutineScope) {

    private val dependencies: CardFeaturesDependency = PelraLinMitetixCard.dependencies
    private val repository = dependencies.repository

    fun execute(
        result: (PelraLinResult<GetCardTypesResult, GetCardTypesError>) -> Unit
    ): Job {
        return launchBackground(coroutineScope) {
            PelraLinMitetixUserAuthorized()
                .execute()
                .onFailure { exception ->
                    changeToUI {
                        result(
                            PelraLinResult.Failure(
                                GetCardTypesError(
                                    exception
                                )
                            )
                        )
                    }
                    // This returns from the whole launched block, not just the onFailure lambda,
                    // so the repository is never queried after a failed authorization check.
                    return@launchBackground
                }
            repository.getCardTypes()
                .onFailure { exception -> changeToUI { result(PelraLinResult.Failure(GetCardTypesError(exception))) } }
                .onSuccess { changeToUI { result(PelraLinResult.Success(it)) } }
        }
    }
}
