/*
 * Builds the authentication input for writing a sector from its number, write key bytes and write
 * key type.
 */
package ru.pelralin.mitetix.feature.card.impl

import ru.pelralin.mitetix.feature.card.api.models.CardWriteSectorData
import ru.pelralin.mitetix.feature.mifare.api.models.AuthenticateSectorData

internal fun CardWriteSectorData.mapToWriteAuthenticateSectorData(): AuthenticateSectorData {
    return AuthenticateSectorData(
        sectorIndex = this.number,
        key = this.writeKeyValueBytes,
        keyType = this.writeKeyType,
    )
}
