package ru.pelralin.mitetix.feature.mifare.api.usecases

import ru.pelralin.mitetix.feature.mifare.api.models.WriteBlockUseCaseParams

/**
 * Writes one block with retries; the outcome comes back as a Result, which callers must check.
 */
interface WriteBlockWithRetryUseCase {
    suspend operator fun invoke(data: WriteBlockUseCaseParams): Result<Unit>
}
