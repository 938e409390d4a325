package app.viewcommands

import app.util.BaseHelper
import app.core.ViewUtils
import logger.Logger2
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

class RecordTicketState(
    val ticket: CardAvailableService,
) : BaseHelper(16) {

    /**
     * Logs the ticket each time a state is created.
     */
    init {
        Logger2.log("RecordTicketState." + ViewUtils.simpleClassName(this) + ".setTicketForRecord:" + ticket)
    }
}
