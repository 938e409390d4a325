package reports

import androidx.work.Data
import java.io.Serializable

/**
 * The card session a card worker reports on: orderId is the session id of the read, sessionKey
 * the card serial, phone the logged-in phone.
 */
open class WriteConfirmParams(
    val orderId: String,
    val sessionKey: String,
    val phone: String
) : Serializable {

    override fun toString(): String =
        "WriteConfirmParams(orderId=$orderId, sessionKey=$sessionKey, phone=$phone)"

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
