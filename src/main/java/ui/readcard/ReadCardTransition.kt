/*
 * Suspends a ReadCardDialog until its MotionLayout transition ends, then updates the presenter.
 * The flag shared with StateTransitionListener is checked every 100 ms, and the function returns
 * only once it is true.
 */
package ui.readcard

import androidx.constraintlayout.motion.widget.MotionLayout
import app.motion.StateTransitionListener
import app.motion.TransitionState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.ReadCardDialog

suspend fun ReadCardDialog.readCardTransition(layout: MotionLayout, state: TransitionState) {
    val completed = Ref.BooleanRef()
    val listener = StateTransitionListener(state, completed, 0)
    layout.setTransitionListener(listener)
    val target = state.targetStateId()
    // Moves to the target state if there is one, otherwise to the state's own id.
    if (target != null) {
        layout.transitionToState(target)
    } else {
        layout.transitionToState(state.stateId())
    }
    while (!completed.element) {
        delay(100L)
    }
    // The listener is removed before the presenter changes. stateLocked is true only for END, and
    // lastState is cleared.
    layout.removeTransitionListener(listener)
    presenter.stateLocked = (state == TransitionState.END)
    presenter.lastState = null
}
