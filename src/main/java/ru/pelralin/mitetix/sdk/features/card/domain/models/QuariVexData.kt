/*
 * Holds one serializable tariff description and answers questions about it from its raw string
 * fields. The price range decides whether it is a wallet tariff. Zone and transport strings are
 * turned into enums through their fromIdentifier lookups on every call.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.models

import java.io.Serializable
import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TariffGroup
import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TariffZone
import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TransportType

data class QuariVexData(
    val id: String,
    val regionId: Long,
    val name: String,
    val description: String,
    val imageUrl: String,
    val currencyId: String,
    val priceMin: String,
    val priceMax: String,
    val tariffGroup: TariffGroup?,
    val tariffGroupName: String,
    val validityDays: Long,
    val tariffZone: String,
    val transportTypes: List<String>,
    val relatedValues: List<Int>,
    val relatedIds: List<String>,
    val zoneInfo: QuariVexZoneInfoData,
    val amount: Int = 0
) : Serializable {
    fun isWalletTariff(): Boolean {
        // Strings are compared as text, so "10" and "10.0" count as different prices and make this
        // a wallet tariff.
        return priceMax != priceMin
    }

    fun getTariffZoneType(): TariffZone? {
        return TariffZone.fromIdentifier(tariffZone)
    }

    /**
     * Fixed-price tariffs give null; otherwise the given price is returned unchanged as a Float,
     * e.g. 150 becomes 150.0f, and the amount field plays no part.
     */
    fun getAmountByTariff(price: Int): Float? {
        if (isWalletTariff().not())
            return null
        return price.toFloat()
    }

    fun isAvailableBus():Boolean{
        // Each string is looked up, and the first match returns true; an empty list gives false.
        return transportTypes.any {TransportType.fromIdentifier(it) == TransportType.BUS}
    }
    fun isAvailableMetro():Boolean{
        return transportTypes.any {TransportType.fromIdentifier(it) == TransportType.METRO}
    }
    fun isAvailableTrain():Boolean{
        return transportTypes.any {TransportType.fromIdentifier(it) == TransportType.TRAIN}
    }
    fun isAvailableTram():Boolean{
        return transportTypes.any {TransportType.fromIdentifier(it) == TransportType.TRAM}
    }
    fun isAvailableTrolleybus():Boolean{
        return transportTypes.any {TransportType.fromIdentifier(it) == TransportType.TROLLEYBUS}
    }
}
