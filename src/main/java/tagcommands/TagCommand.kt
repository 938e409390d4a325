package tagcommands

import moxy.MvpView
import moxy.viewstate.ViewCommand
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView

/**
 * A view call without arguments, named by its tag; commandId 7 is the terminal list's "ticket
 * transferred to the transport system" dialog.
 */
class TagCommand(
    tag: String,
    strategy: Class<out moxy.viewstate.strategy.StateStrategy>,
    val commandId: Int,
) : ViewCommand<MvpView>(tag, strategy) {

    override fun apply(view: MvpView) {
        (view as TerminalListView).showDialogSuccessInfoTransportTransferred()
    }
}
