/*
 * Moshi-mapped, Java-serializable record of one service on a card. Every field is nullable and
 * defaults to null, so absent JSON keys leave them unset; several Kotlin names differ from their
 * JSON keys.
 */
package ru.pelralin.mitetix.core.schemas.models

import com.squareup.moshi.Json
import java.io.Serializable
import ru.pelralin.mitetix.core.schemas.enums.BalanceType

data class CardCurrentService(
    @Json(name = "id") var serviceId: Int? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "desc") var desc: List<CardServiceDescriptionParam>? = null,
    @Json(name = "imageUrl") var imageUrl: String? = null,
    @Json(name = "active") var active: Long? = null,
    @Json(name = "balance") var balance: String? = null,
    @Json(name = "validFrom") var validFrom: String? = null,
    @Json(name = "validTill") var validTill: String? = null,
    @Json(name = "balanceType") var balanceTypeIdentifier: String? = null,
    @Json(name = "types") var transportTypes: List<String>? = null
): Serializable {
    // active==1 => active ticket
    fun isActiveTicket(): Boolean = active == 1L

    /**
     * Computed on each read from balanceTypeIdentifier, so it follows later changes to that field.
     * A null identifier goes to BalanceType.fromIdentifier unchanged. It is outside the
     * constructor, so data-class equality and copy ignore it.
     */
    val balanceType: BalanceType
        get() = BalanceType.fromIdentifier(balanceTypeIdentifier)
}
