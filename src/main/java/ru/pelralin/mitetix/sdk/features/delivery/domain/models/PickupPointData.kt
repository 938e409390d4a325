/*
 * Holds one pickup point's id, display texts, location and partner. Every field is non-null, and
 * equality compares all of them.
 */
package ru.pelralin.mitetix.sdk.features.delivery.domain.models

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.core.domain.model.LocationData
import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.PartnerType

data class PickupPointData(
    val id: Long,
    val name: String,
    val address: String,
    val schedule: String,
    val location: LocationData,
    val partner: PartnerType
) : Serializable
