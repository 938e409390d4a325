package reports

import androidx.work.Data
import java.io.Serializable
import logging.LogParams

/**
 * The card session a card worker reports on: the session id of the read, the card serial and the
 * logged-in phone.
 */
open class WriteConfirmParams(
    override val sessionId: String,
    override val cardSerial: String,
    override val phone: String
) : Serializable, LogParams {

    override fun toString(): String =
        "WriteConfirmParams(sessionId=$sessionId, cardSerial=$cardSerial, phone=$phone)"

    companion object {
        /**
         * Reads the params from a card worker's input data; a missing value becomes "".
         */
        @JvmStatic
        fun fromInputData(data: Data): WriteConfirmParams = WriteConfirmParams(
            data.getString("sessionId").orEmpty(),
            data.getString("cardSerial").orEmpty(),
            data.getString("phone").orEmpty()
        )
    }
}
