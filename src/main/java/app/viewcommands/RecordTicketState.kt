/*
 * Holds a ticket chosen for recording on a card, logging it on construction and describing itself
 * by its simple class name.
 */
package app.viewcommands

import app.util.BaseHelper
import app.core.ViewUtils
import logging.Logger
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

class RecordTicketState(
    val ticket: CardAvailableService,
) : BaseHelper(16) {

    init {
        Logger.log("RecordTicketState." + ViewUtils.simpleClassName(this) + ".setTicketForRecord:" + ticket)
    }

    override fun describe(): String = ViewUtils.simpleClassName(this)
}
