/*
 * Carries the block to check and whether the read-back check after writing is skipped.
 */
package ru.pelralin.mitetix.feature.mifare.impl.usecases

import ru.pelralin.mitetix.domain.models.writeCard.WriteBlockData

internal class TryVerifyBlockParams(
    val writeBlockData: WriteBlockData,
    val skipVerifyBlock: Boolean,
)
