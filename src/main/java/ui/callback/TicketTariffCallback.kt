/*
 * Receives, as an RxJava Consumer, either a server response carrying a ticket service or an error,
 * chosen by kind. For kind 0 it takes the service from the response body and, depending on
 * targetScreen, opens one of two screens. The main screen gets MainFragmentArgs with
 * isOpenRecordTicketDialog set and the service. The terminals screen gets the service as
 * TerminalListSavedState. Otherwise it passes the error to the presenter's network error handling
 * with an action that keeps targetScreen.
 */
package ui.callback

import app.observers.ArgScreen
import android.os.Bundle
import io.reactivex.rxjava3.functions.Consumer
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.core.schemas.responses.GetTicketByOrderTariffResponseBody
import ru.pelralin.mitetix.ui.paymentCompleted.mvp.PaymentCompletedViewPresenter
import app.navigation.NavigationTarget
import app.mapactions.PresenterAction
import app.args.MainFragmentArgs
import terminalstate.TerminalListSavedState

/**
 * Kind 0 navigates with the loaded ticket service, any other value reports a loading error.
 */
class TicketTariffCallback(
    val presenter: PaymentCompletedViewPresenter,
    val targetScreen: NavigationTarget,
    val kind: Int
) : Consumer<Any> {
    override fun accept(input: Any) {
        when (kind) {
            0 -> {
                val response = input as ServerResponse<*>
                // A missing message or body leaves template null, and both screens still open with
                // a null service.
                val body = response.message?.body as GetTicketByOrderTariffResponseBody?
                val template: CardAvailableService? = body?.service
                val router = presenter.router
                
                // Only TO_MAIN_SCREEN and TO_TERMINALS_SCREEN are handled; any other target opens
                // nothing.
                when (targetScreen) {
                    NavigationTarget.TO_MAIN_SCREEN -> {
                        router.newRootScreen(
                            ArgScreen(
                                Bundle().apply {
                                    putSerializable(
                                        "data", MainFragmentArgs(
                                            isOpenRecordTicketDialog = true, ticketForRecord = template
                                        )
                                    )
                                }, 1
                            )
                        )
                    }
                    
                    NavigationTarget.TO_TERMINALS_SCREEN -> {
                        val fragmentData = Bundle().apply {
                            putSerializable("data", TerminalListSavedState(cardService = template))
                        }
                        // The root is reset with no args first, and the terminals screen is then
                        // pushed with fragmentData. Swapping the two calls would let the reset
                        // come after the push.
                        router.newRootScreen(
                            ArgScreen(
                                null, 1
                            )
                        )
                        router.navigateTo(
                            ArgScreen(
                                fragmentData,
                                12
                            )
                        )
                    }
                }
            }
            
            else -> {
                val error = input as Throwable
                presenter.networkUtils.processError(
                    error,
                    presenter,
                    PresenterAction(15, presenter, targetScreen)
                )
            }
        }
        
    }
}
