package ru.pelralin.mitetix.sdk.internal.features.card.domain.mappers

import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TariffGroup
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexZoneData
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexZoneInfoData
import ru.pelralin.mitetix.sdk.features.card.domain.models.CardTypeData
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardNumberByTagResult
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetTariffGroupLocalizedName
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.response.QuariVexResponse
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.response.QuariVexZoneInfoResponse
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.response.QuariVexZoneResponse
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.response.CardTypeResponse
import ru.pelralin.mitetix.sdk.internal.features.card.data.model.response.GetCardNumberBySerialResponse

/**
 * A null response maps to a CardTypeData whose six fields are all empty strings.
 */
internal fun CardTypeResponse?.toDomain(): CardTypeData {
    return CardTypeData(
        id = this?.id.orEmpty(),
        name = this?.name.orEmpty(),
        description = this?.description.orEmpty(),
        imageUrl = this?.imageUrl.orEmpty(),
        price = this?.price.orEmpty(),
        deposit = this?.deposit.orEmpty(),
    )
}

internal fun QuariVexResponse.toDomain(): QuariVexData {
    // A missing tariffGroup is passed to fromIdentifier as an empty string, and the parsed group
    // is reused below so the localized name is derived from the same value stored in tariffGroup.
    val tariffGroupData = TariffGroup.fromIdentifier(tariffGroup.orEmpty())
    // Missing numbers fall back to fixed values: regionId becomes -1 and validityDays becomes 0.
    // Null lists become empty lists, and each relatedValues element goes through toInt(). A null
    // zoneInfo is still mapped through the nullable zone info mapper.
    return QuariVexData(
        id = id.orEmpty(),
        regionId = regionId ?: -1,
        name = name.orEmpty(),
        description = description.orEmpty(),
        imageUrl = imageUrl.orEmpty(),
        currencyId = currencyId.orEmpty(),
        priceMin = pricemin.orEmpty(),
        priceMax = pricemax.orEmpty(),
        tariffGroup = tariffGroupData,
        tariffGroupName = PelraLinMitetixGetTariffGroupLocalizedName().execute(tariffGroupData),
        validityDays = validitydays ?: 0,
        tariffZone = tariffZone.orEmpty(),
        transportTypes = transportTypes?.map { it }.orEmpty(),
        relatedValues = relatedValues?.map { it.toInt() }.orEmpty(),
        relatedIds = relatedIds?.map { it }.orEmpty(),
        zoneInfo = zoneInfo.toDomain()
    )
}

internal fun QuariVexZoneInfoResponse?.toDomain(): QuariVexZoneInfoData {
    // A null receiver or a null zones list gives an empty zones list. The current zone is always
    // mapped, so a missing current zone becomes a QuariVexZoneData with all six fields empty.
    return QuariVexZoneInfoData(
        zones = this?.zones?.map { it.toDomain() }.orEmpty(),
        current = this?.current.toDomain()
    )
}

internal fun QuariVexZoneResponse?.toDomain(): QuariVexZoneData {
    return QuariVexZoneData(
        id = this?.id.orEmpty(),
        name = this?.name.orEmpty(),
        description = this?.description.orEmpty(),
        imageSvg = this?.imageSvg.orEmpty(),
        imagePng = this?.imagePng.orEmpty(),
        color = this?.color.orEmpty(),
    )
}

/**
 * A null response or a null cardNumber gives an empty cardNumber rather than an error.
 */
internal fun GetCardNumberBySerialResponse?.toDomain(): GetCardNumberByTagResult {
    return GetCardNumberByTagResult(
        cardNumber = this?.cardNumber.orEmpty()
    )
}
