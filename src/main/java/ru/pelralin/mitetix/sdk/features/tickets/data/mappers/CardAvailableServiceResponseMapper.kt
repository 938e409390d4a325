/*
 * Converts the nullable network response into a non-null domain model, with defaults substituted
 * for absent fields.
 */
package ru.pelralin.mitetix.sdk.features.tickets.data.mappers

import ru.pelralin.mitetix.sdk.features.tickets.data.response.CardAvailableServiceResponse
import ru.pelralin.mitetix.sdk.features.tickets.domain.models.CardAvailableServiceData

/**
 * Strings and tags become empty, and ids become -1 and flags false, so a missing id looks the same
 * as a literal -1 from the server.
 */
internal fun CardAvailableServiceResponse.toDomain(): CardAvailableServiceData {
    return CardAvailableServiceData(
        name = name.orEmpty(),
        id = id ?: -1,
        price = price.orEmpty(),
        image = image.orEmpty(),
        orderTariffId = orderTariffId ?: -1,
        comment = comment.orEmpty(),
        canCancel = canCancel ?: false,
        canWrite = canWrite ?: false,
        writeType = writeType.orEmpty(),
        tags = tags.orEmpty()
    )
}
