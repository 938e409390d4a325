package reports

import ru.pelralin.mitetix.core.schemas.enums.CardError

/**
 * The card session of a failed write, with the error that CardErrorWorker reports for it.
 */
class WriteErrorParams(
    override val errorType: CardError,
    sessionId: String,
    cardSerial: String,
    phone: String
) : WriteConfirmParams(sessionId, cardSerial, phone), ErrorItemHolder {

    override fun toString(): String =
        "WriteErrorParams(errorType=$errorType, sessionId=$sessionId, cardSerial=$cardSerial, phone=$phone)"
}
