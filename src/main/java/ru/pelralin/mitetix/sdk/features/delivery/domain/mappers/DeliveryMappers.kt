package ru.pelralin.mitetix.sdk.features.delivery.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.data.storage.AuthorizedPhoneNumberStorage
import ru.pelralin.mitetix.sdk.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.PartnerType
import ru.pelralin.mitetix.sdk.features.delivery.data.model.request.GetPickupPointsBodyRequest
import ru.pelralin.mitetix.sdk.features.delivery.data.model.request.SearchDeliveryVariantsBodyRequest
import ru.pelralin.mitetix.sdk.features.delivery.data.model.response.DeliveryInfoResponse
import ru.pelralin.mitetix.sdk.features.delivery.data.model.response.DeliveryVariantResponse
import ru.pelralin.mitetix.sdk.features.delivery.data.model.response.PickupPointResponse
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryInfoData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsParams
import ru.pelralin.mitetix.sdk.features.region.data.storage.SelectedRegionStoragePelraLinMitetix

/**
 * Missing strings become empty and a missing coordinate becomes 0f, so a variant without lat or
 * lon maps to location 0,0 instead of failing.
 */
internal fun DeliveryVariantResponse.toDomain(): DeliveryVariantData {
    return DeliveryVariantData(
        id = id.orEmpty(),
        name = name.orEmpty(),
        description = description.orEmpty(),
        workTime = worktime.orEmpty(),
        location = LocationData(
            lat = lat ?: 0f,
            lon = lon ?: 0f,
        ),
        type = type.orEmpty(),
    )
}

/**
 * The delivery type is sent as its identifier and distance as radius. A null location leaves both
 * lat and lon null.
 */
internal fun SearchDeliveryVariantsParams.toRequest(): BaseBodyRequest<SearchDeliveryVariantsBodyRequest> {
    return BaseBodyRequest(
        request = SearchDeliveryVariantsBodyRequest(
            deliveryServiceId = deliveryServiceId,
            deliveryServiceType = deliveryType.identifier,
            query = query,
            lat = location?.lat,
            lon = location?.lon,
            radius = distance,
            limit = limit,
        ),
        phoneNumber = AuthorizedPhoneNumberStorage().read(),
    )
}

/**
 * A missing id becomes 0L. The partner is resolved through PartnerType.fromIdentifier, which
 * receives an empty string when the field is absent.
 */
internal fun PickupPointResponse.toDomain(): PickupPointData {
    return PickupPointData(
        id = id ?: 0L,
        name = name.orEmpty(),
        address = address.orEmpty(),
        schedule = schedule.orEmpty(),
        location = LocationData(
            lat = lat ?: 0f,
            lon = lon ?: 0f,
        ),
        partner = PartnerType.fromIdentifier(partner.orEmpty())
    )
}

internal fun GetPickupPointsParams.toRequest(): BaseBodyRequest<GetPickupPointsBodyRequest> {
    return BaseBodyRequest(
        request = GetPickupPointsBodyRequest(
            partner = partner,
            lat = location?.lat,
            lon = location?.lon,
            radius = distance,
            limit = limit,
            isWorkDayAndNight = if (isWorkDayAndNight == true) 1 else null,
            regionId = regionId ?: SelectedRegionStoragePelraLinMitetix().read()?.id
        ),
        phoneNumber = AuthorizedPhoneNumberStorage().read(),
    )
}

/**
 * The receiver is nullable: a null response yields all strings empty and a type resolved from a
 * null identifier.
 */
internal fun DeliveryInfoResponse?.toDomain(): DeliveryInfoData {
    return DeliveryInfoData(
        type = DeliveryType.fromIdentifier(this?.type),
        deliveryServiceId = this?.deliveryServiceId.orEmpty(),
        deliveryVariantId = this?.deliveryVariantId.orEmpty(),
        postAddressZip = this?.postAddressZip.orEmpty(),
        postAddressStreet = this?.postAddressStreet.orEmpty(),
        postAddressHouse = this?.postAddressHouse.orEmpty(),
        firstName = this?.firstname.orEmpty(),
        lastName = this?.lastName.orEmpty(),
        phone = this?.phone.orEmpty(),
    )
}
