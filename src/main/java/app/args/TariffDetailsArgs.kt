package app.args

import app.tariff.TicketState
import java.io.Serializable
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData

/**
 * Arguments of the tariff details sheet, passed in its Bundle under "data". service is the bought
 * ticket the sheet was opened for, if any; skipRecord hides the choice of a terminal to record it.
 */
data class TariffDetailsArgs(
    val tariff: QuariVexData,
    val ticketState: TicketState?,
    val service: CardAvailableService? = null,
    val skipRecord: Boolean = false
) : Serializable
