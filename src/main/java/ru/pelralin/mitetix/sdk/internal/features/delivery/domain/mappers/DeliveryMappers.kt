/*
 * Converts between wire models and domain models for delivery. Response mappers turn nullable
 * server fields into non-null domain values, using empty strings and zero defaults. Request
 * mappers wrap the body in BaseBodyRequest together with the auth token from AuthTokenProvider.
 * The pickup-point request also falls back to the stored selected region when no region is given.
 */
package ru.pelralin.mitetix.sdk.internal.features.delivery.domain.mappers

import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.AuthTokenProvider
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.DeliveryType
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.PartnerType
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryInfoData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsParams
import ru.pelralin.mitetix.sdk.internal.features.core.domain.BaseBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.request.GetPickupPointsBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.request.SearchDeliveryVariantsBodyRequest
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response.DeliveryInfoResponse
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response.DeliveryVariantResponse
import ru.pelralin.mitetix.sdk.internal.features.delivery.data.model.response.PickupPointResponse
import ru.pelralin.mitetix.sdk.internal.features.region.data.storage.SelectedRegionStoragePelraLinMitetix

/**
 * Missing strings become empty and missing coordinates become 0f. A variant without lat or lon
 * therefore maps to location (0, 0), which looks the same as a real point there.
 */
internal fun DeliveryVariantResponse.toDomain() = DeliveryVariantData(
    id = id ?: "",
    name = name ?: "",
    description = description ?: "",
    workTime = worktime ?: "",
    type = type ?: "",
    location = LocationData(
        lat = lat ?: 0f,
        lon = lon ?: 0f
    )
)

/**
 * deliveryType is sent by its identifier, and a null location sends both lat and lon as null. The
 * token is read when this mapper runs, not when the request is sent.
 */
internal fun SearchDeliveryVariantsParams.toRequest() = BaseBodyRequest(
    SearchDeliveryVariantsBodyRequest(
        deliveryServiceId = this.deliveryServiceId,
        type = this.deliveryType.identifier,
        query = this.query,
        lat = this.location?.lat,
        lon = this.location?.lon,
        distance = this.distance,
        limit = this.limit
    ),
    AuthTokenProvider.getToken()
)

/**
 * A missing id becomes 0 and missing strings become empty. A null partner is passed to
 * PartnerType.fromIdentifier as an empty string.
 */
internal fun PickupPointResponse.toDomain() = PickupPointData(
    id = id ?: 0,
    name = name.orEmpty(),
    address = address.orEmpty(),
    schedule = schedule.orEmpty(),
    location = LocationData(
        lat = lat ?: 0f,
        lon = lon ?: 0f
    ),
    partner = PartnerType.fromIdentifier(partner ?: "")
)

/**
 * isWorkDayAndNight true is sent as 1, while false and null are both sent as null, so this flag
 * can only switch the filter on. When regionId is null, a fresh
 * SelectedRegionStoragePelraLinMitetix is read and its id is used. If nothing is stored there,
 * regionId stays null.
 */
internal fun GetPickupPointsParams.toRequest() =
    BaseBodyRequest(
        GetPickupPointsBodyRequest(
            partner = partner,
            lat = location?.lat,
            lon = location?.lon,
            distance = distance,
            limit = limit,
            isWorkDayAndNight = if (isWorkDayAndNight == true) 1 else null,
            regionId = regionId ?: SelectedRegionStoragePelraLinMitetix().read()?.id
        ),
        AuthTokenProvider.getToken()
    )

/**
 * Accepts a null receiver. In that case every string field is empty and type is whatever
 * DeliveryType.fromIdentifier returns for null.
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
        phone = this?.phone.orEmpty()
    )
}
