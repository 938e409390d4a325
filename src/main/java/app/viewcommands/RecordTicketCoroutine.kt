/*
 * Finishes a ticket-recording attempt inside a given coroutine scope. It starts closing the card
 * connection first. Then, only when the presenter is in record mode, it clears the reading flag
 * and shows either the error or a message.
 */
package app.viewcommands

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.pelralin.mitetix.feature.mifare.impl.MifareConnectivityImpl
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter

class RecordTicketCoroutine(
    val presenter: MainViewPresenter,
    val error: Throwable?,
    val message: String,
    val mifareConnectivity: MifareConnectivityImpl,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // The card connection is closed on IO in every mode, without waiting for completion.
        coroutineScope.launch(Dispatchers.IO) { mifareConnectivity.close() }
        // In any other mode nothing is shown, and only the close runs.
        if (presenter.cardAction == CardReadMode.RECORD) {
            presenter.isReading = false
            if (error != null) {
                presenter.viewState
                    .showError(error)
            } else {
                val viewState = presenter.viewState
                var text = message
                // An empty message falls back to the generic recording-error string, so the user
                // never sees a blank message.
                if (text.length == 0) {
                    text = presenter.context.getString(R.string.ticket_recording_error)
                }
                viewState.showCardMessage(text)
            }
        }
    }
}
