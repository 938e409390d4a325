/*
 * Turns one presenter and an index into a no-argument function, so each index acts as a separate
 * callback while sharing one class. Every branch works through state and services held on the
 * presenter. Index 1 clears the selection state directly, and indexes 0 and 6 build new objects
 * from the presenter's context and services.
 */
package app.viewcommands

import mifare.NfcHelper
import moxy.presenterScope
import app.mifare.read.MifareCardReader
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter

// Presenter lambdas without arguments, selected by index.
class MainPresenterProvider(
    val presenter: MainViewPresenter,
    val index: Int,
) : Function0<Any?> {
    /**
     * The caller must cast the result. Index 0 gives an NfcHelper, 4 gives the screen arguments, 6
     * gives a MifareCardReader, and all others give Unit.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val context = presenter.context
                NfcHelper(context)
            }
            1 -> {
                // Cancels the pending reset callback before clearing the selection, so a delayed
                // reset cannot run later against the cleared selection and the rebuilt list.
                presenter.handler.removeCallbacks(presenter.resetRunnable)
                presenter.selectedService = null
                presenter.updateListVisibility(presenter.settingsManager.getAvailableServices())
                Unit
            }
            // Indexes 2, 3 and 5, and any unlisted index, all just refresh the card state.
            2 -> {
                presenter.showCardState()
                Unit
            }
            3 -> {
                presenter.showCardState()
                Unit
            }
            4 -> MainViewPresenter.getArgs(presenter)
            5 -> {
                presenter.showCardState()
                Unit
            }
            // Each call builds a new reader and hands it the presenter's coroutine scope.
            6 -> MifareCardReader(
                presenter.presenterScope,
                presenter.context,
                presenter.settingsManager,
                presenter.apiService,
                presenter.networkUtils,
                presenter.tagChecker
            )
            else -> {
                presenter.showCardState()
                Unit
            }
        }
    }
}
