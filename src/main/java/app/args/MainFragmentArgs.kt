/*
 * Serializable main-screen arguments: an optional ticket to record, plus flags for its dialog,
 * push origin, region selector and NFC capture.
 */
package app.args

import java.io.Serializable
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService

data class MainFragmentArgs(
    var isOpenRecordTicketDialog: Boolean = false,
    val ticketForRecord: CardAvailableService? = null,
    var ticketForRecordFromPush: Boolean = false,
    var showRegionSelector: Boolean = false,
    val isCapturedNfcTag: Boolean = false
) : Serializable
