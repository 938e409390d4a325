package ticket

import java.io.Serializable
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

/**
 * Arguments of the record-ticket dialog, passed in its Bundle under "data". timerEnabled makes the
 * dialog count down and close itself after a successful write.
 */
data class RecordTicketArgs(
    val cardService: CardAvailableService?,
    val timerEnabled: Boolean = false
) : Serializable
