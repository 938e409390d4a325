/*
 * Turns the nullable server response into the non-null domain model by giving every missing field
 * a fallback value.
 */
package ru.pelralin.mitetix.sdk.internal.features.tickets.data.mappers

import ru.pelralin.mitetix.sdk.features.tickets.domain.models.CardAvailableServiceData
import ru.pelralin.mitetix.sdk.internal.features.tickets.data.response.CardAvailableServiceResponse

/**
 * Missing strings become empty, missing ids become -1, flags become false and tags an empty list,
 * so a -1 id or orderTariffId cannot be told apart from a server that sent -1.
 */
internal fun CardAvailableServiceResponse.toDomain(): CardAvailableServiceData =
    CardAvailableServiceData(
        name = name.orEmpty(),
        id = id ?: -1,
        price = price.orEmpty(),
        image = image.orEmpty(),
        orderTariffId = orderTariffId ?: -1,
        comment = comment.orEmpty(),
        canCancel = canCancel ?: false,
        canWrite = canWrite ?: false,
        writeType = writeType.orEmpty(),
        tags = tags ?: emptyList(),
    )
