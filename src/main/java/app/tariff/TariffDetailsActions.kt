package app.tariff

import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

/**
 * Callbacks from the tariff details sheet; the click listener calls onServiceReturn directly in
 * mode 0.
 */
internal interface TariffDetailsActions {

    fun onTariffData(data: QuariVexData)

    fun onServiceDetails(service: CardAvailableService)

    fun onServicePurchase(service: CardAvailableService)

    fun onServiceReturn(service: CardAvailableService)

    fun onCancel()
}
