package ru.pelralin.mitetix.sdk.internal.features.delivery.domain

import ru.pelralin.mitetix.sdk.features.delivery.domain.models.DeliveryVariantData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.GetPickupPointsParams
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.PickupPointData
import ru.pelralin.mitetix.sdk.features.delivery.domain.models.SearchDeliveryVariantsParams

internal interface DeliveryRepository {
    /**
     * Variant search may succeed with a null list, while pickup points always give a non-null list
     * on success; callers handle both.
     */
    suspend fun searchDeliveryVariants(params: SearchDeliveryVariantsParams): Result<List<DeliveryVariantData>?>
    suspend fun getPickupPoints(params: GetPickupPointsParams): Result<List<PickupPointData>>

}
