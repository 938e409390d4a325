package app.tariff

import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

/**
 * Callbacks from the tariff details sheet: buy the tariff, record the ticket now, return it,
 * choose a terminal to record it, or read how to record it on a terminal.
 */
interface TariffDetailsActions {

    fun onTariffSelected(tariff: QuariVexData)

    fun onServiceSelected(service: CardAvailableService)

    fun onServiceReturn(service: CardAvailableService)

    fun selectLocation(service: CardAvailableService)

    fun onConfirm()
}
