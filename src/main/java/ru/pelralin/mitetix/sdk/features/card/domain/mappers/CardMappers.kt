package ru.pelralin.mitetix.sdk.features.card.domain.mappers

import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TariffGroup
import ru.pelralin.mitetix.sdk.features.card.data.model.response.QuariVexResponse
import ru.pelralin.mitetix.sdk.features.card.data.model.response.QuariVexZoneInfoResponse
import ru.pelralin.mitetix.sdk.features.card.data.model.response.QuariVexZoneResponse
import ru.pelralin.mitetix.sdk.features.card.data.model.response.CardTypeResponse
import ru.pelralin.mitetix.sdk.features.card.data.model.response.GetCardNumberBySerialResponse
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexZoneData
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexZoneInfoData
import ru.pelralin.mitetix.sdk.features.card.domain.models.CardTypeData
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByTagResult
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetTariffGroupLocalizedName

/**
 * Мапперы для преобразования API моделей в доменные модели
 */

fun GetCardNumberBySerialResponse?.toDomain(): GetCardNumberByTagResult {
    // A null response and a null cardNumber both produce an empty string.
    return GetCardNumberByTagResult(
        cardNumber = this?.cardNumber.orEmpty(),
    )
}

/**
 * A null zone still becomes a zone object, with every field set to an empty string.
 */
fun QuariVexZoneResponse?.toDomain(): QuariVexZoneData {
    return QuariVexZoneData(
        id = this?.id.orEmpty(),
        name = this?.name.orEmpty(),
        description = this?.description.orEmpty(),
        imageSvg = this?.imageSvg.orEmpty(),
        imagePng = this?.imagePng.orEmpty(),
        color = this?.color.orEmpty(),
    )
}

fun QuariVexZoneInfoResponse?.toDomain(): QuariVexZoneInfoData {
    // A null zones list becomes an empty list, and current is always a zone object, even when the
    // response has none.
    return QuariVexZoneInfoData(
        zones = this?.zones?.map { it.toDomain() } ?: emptyList(),
        current = this?.current.toDomain(),
    )
}

fun QuariVexResponse.toDomain(): QuariVexData {
    // A missing group identifier is passed to fromIdentifier as an empty string.
    val tariffGroup = TariffGroup.fromIdentifier(tariffGroup ?: "")
    // A missing regionId becomes -1 and a missing validitydays becomes 0. Each relatedValues
    // element goes through toInt(), and a new localized-name use case is created for every tariff
    // mapped.
    return QuariVexData(
        id = id ?: "",
        regionId = regionId ?: -1,
        name = name ?: "",
        description = description ?: "",
        imageUrl = imageUrl ?: "",
        currencyId = currencyId ?: "",
        priceMin = pricemin ?: "",
        priceMax = pricemax ?: "",
        tariffGroup = tariffGroup,
        tariffGroupName = PelraLinMitetixGetTariffGroupLocalizedName().execute(tariffGroup),
        validityDays = validitydays ?: 0,
        tariffZone = tariffZone.orEmpty(),
        transportTypes = transportTypes?.map { it } ?: emptyList(),
        relatedValues = relatedValues?.map { it.toInt() } ?: emptyList(),
        relatedIds = relatedIds?.map { it } ?: emptyList(),
        zoneInfo = zoneInfo.toDomain(),
    )
}

/**
 * Every field, including price and deposit, falls back to an empty string.
 */
fun CardTypeResponse?.toDomain(): CardTypeData = CardTypeData(
    id = this?.id.orEmpty(),
    name = this?.name.orEmpty(),
    description = this?.description.orEmpty(),
    imageUrl = this?.imageUrl.orEmpty(),
    price = this?.price.orEmpty(),
    deposit = this?.deposit.orEmpty(),
)
