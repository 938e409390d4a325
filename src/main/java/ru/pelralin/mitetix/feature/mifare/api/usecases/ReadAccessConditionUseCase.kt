package ru.pelralin.mitetix.feature.mifare.api.usecases

import ru.pelralin.mitetix.feature.mifare.api.models.AccessOperationState
import ru.pelralin.mitetix.feature.mifare.api.models.ReadAccessConditionUseCaseParams

/**
 * Tells which key permits the operation that the params describe.
 */
interface ReadAccessConditionUseCase {
    operator fun invoke(params: ReadAccessConditionUseCaseParams): AccessOperationState
}
