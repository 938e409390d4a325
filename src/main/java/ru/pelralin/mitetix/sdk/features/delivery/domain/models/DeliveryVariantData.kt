/*
 * Serializable description of one delivery variant: identity, display text, working hours, type
 * label and map location.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain.models

import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import java.io.Serializable

data class DeliveryVariantData(
    val id: String, //variant id
    val name: String, //name
    val description: String,
    val workTime: String,
    val type : String,
    val location: LocationData
) : Serializable
