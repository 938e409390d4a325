/*
 * Converts card sector read records in both directions between the schema model, whose fields are
 * Long and nullable, and the domain model, whose fields are Int.
 */
package ru.pelralin.mitetix.feature.card.impl

import ru.pelralin.mitetix.core.schemas.models.CardSectorRead
import ru.pelralin.mitetix.feature.card.api.models.CardSectorReadData

internal fun CardSectorRead.mapToDomain(): CardSectorReadData {
    // A missing number or keyId becomes 0, and toInt keeps only the low 32 bits of a Long outside
    // the Int range.
    val number = this.number?.toInt() ?: 0
    val keyId = this.keyId?.toInt() ?: 0
    // A null block list becomes an empty list.
    val blocks = this.blocks?.map { it.mapToDomain() }.orEmpty()
    return CardSectorReadData(
        number = number,
        keyId = keyId,
        blocks = blocks,
    )
}

internal fun CardSectorReadData.mapToResponse(): CardSectorRead {
    return CardSectorRead(
        number = number.toLong(),
        keyId = keyId.toLong(),
        blocks = this.blocks.map { it.mapToResponse() },
    )
}
