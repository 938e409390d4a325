package ui.readcard

import androidx.constraintlayout.motion.widget.MotionLayout
import app.motion.StateTransitionListener
import app.motion.TransitionState
import kotlinx.coroutines.delay
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.ReadCardDialog

suspend fun ReadCardDialog.readCardTransition(layout: MotionLayout, state: TransitionState) {
    var completed = false
    val listener = StateTransitionListener(state) {
        completed = true
    }
    layout.setTransitionListener(listener)
    val target = state.targetId()
    if (target != null) {
        layout.transitionToState(target)
    } else {
        layout.transitionToState(state.defaultId())
    }
    // Polls every 100 ms until the listener fires; delay suspends rather than blocking the thread.
    while (!completed) {
        delay(100L)
    }
    layout.removeTransitionListener(listener)
    // Only a transition to END locks the state.
    presenter.stateLocked = (state == TransitionState.END)
    presenter.lastState = null
}
