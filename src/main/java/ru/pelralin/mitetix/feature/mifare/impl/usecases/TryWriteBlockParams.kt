/*
 * Holds the block data to write together with the sector authentication data the writer needs for
 * that write.
 */
package ru.pelralin.mitetix.feature.mifare.impl.usecases

import ru.pelralin.mitetix.domain.models.writeCard.WriteBlockData
import ru.pelralin.mitetix.feature.mifare.api.models.AuthenticateSectorData

internal class TryWriteBlockParams(
    val writeBlockData: WriteBlockData,
    val authenticateSectorData: AuthenticateSectorData,
)
