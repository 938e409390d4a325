/*
 * Declares a suspending use case that turns access-condition read params into a list of per-block
 * access info.
 */
package ru.pelralin.mitetix.feature.mifare.api.usecases

import app.core.BlockAccessInfo
import ru.pelralin.mitetix.feature.mifare.api.models.ReadBlocksAccessConditionsUseCaseParams

interface ReadBlocksAccessConditionsUseCase {
    suspend operator fun invoke(
        params: ReadBlocksAccessConditionsUseCaseParams
    ): List<BlockAccessInfo>
}
