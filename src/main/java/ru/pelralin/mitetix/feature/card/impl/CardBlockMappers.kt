package ru.pelralin.mitetix.feature.card.impl

import ru.pelralin.mitetix.core.schemas.models.CardBlock
import ru.pelralin.mitetix.feature.card.api.models.CardBlockData

/**
 * A missing number becomes CardBlockData.INVALID_NUMBER_VALUE and missing data an empty string.
 */
internal fun CardBlock.mapToDomain(): CardBlockData {
    return CardBlockData(
        number = this.number?.toInt() ?: CardBlockData.INVALID_NUMBER_VALUE,
        data = this.data.orEmpty(),
    )
}

internal fun CardBlockData.mapToResponse(): CardBlock {
    return CardBlock(
        number = number.toLong(),
        data = data,
    )
}
