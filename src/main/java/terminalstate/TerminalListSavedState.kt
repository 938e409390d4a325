package terminalstate

import java.io.Serializable
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

/**
 * Arguments of the terminal list, passed in its Bundle under "data": the bought ticket to record on
 * transport, if the list was opened for one.
 */
data class TerminalListSavedState(
    val cardService: CardAvailableService? = null
) : Serializable
