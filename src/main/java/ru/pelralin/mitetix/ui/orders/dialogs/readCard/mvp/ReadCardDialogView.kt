/*
 * Declares the only command the read-card presenter sends to its dialog. SkipStrategy means Moxy
 * does not keep the command for views that attach later.
 */
package ru.pelralin.mitetix.ui.orders.dialogs.readCard.mvp

import app.motion.TransitionState
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface ReadCardDialogView : MvpView {

    /**
     * The force flag asks the view to replace any transition that is already running.
     */
    fun showState(
        state: TransitionState,
        force: Boolean
    )

}
