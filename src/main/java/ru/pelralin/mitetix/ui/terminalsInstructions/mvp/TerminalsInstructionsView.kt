/*
 * Moxy view contract with no methods; SkipStrategy keeps commands out of the saved view state.
 */
package ru.pelralin.mitetix.ui.terminalsInstructions.mvp

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface TerminalsInstructionsView : MvpView {
}
