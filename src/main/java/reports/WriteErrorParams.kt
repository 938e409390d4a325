package reports

import ru.pelralin.mitetix.core.schemas.enums.CardError

/**
 * The card session of a failed write, with the error that CardErrorWorker reports for it.
 */
class WriteErrorParams(
    override val errorType: CardError,
    orderId: String,
    sessionKey: String,
    phone: String
) : WriteConfirmParams(orderId, sessionKey, phone), ErrorItemHolder {

    override fun toString(): String =
        "WriteErrorParams(errorType=$errorType, orderId=$orderId, sessionKey=$sessionKey, phone=$phone)"
}
