package serviceitems

import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

/**
 * A bought ticket in the record-on-transport list, and whether it is the one chosen.
 */
data class ServiceItem(
    val service: CardAvailableService?,
    val selected: Boolean
)
