/*
 * Wraps the delivery variants found by a search in one serializable value.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain.models

import java.io.Serializable

data class SearchDeliveryVariantsResult(
    val deliveryVariants: List<DeliveryVariantData>
) : Serializable
