/*
 * Suspends until the StateTransitionListener it installs sets the shared flag, polling every 100
 * ms. The run starts at the state's target id when there is one, otherwise at its own id. The
 * finally block removes the listener and clears the presenter state even on cancellation. Only a
 * normal finish at END goes on to show the card state.
 */
package app.motion

import androidx.constraintlayout.motion.widget.MotionLayout
import app.core.MotionTransitionListener
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import ru.pelralin.mitetix.ui.main.MainFragment

//Ожидание перехода с состояния на другое
suspend fun TransitionWaitCoroutine(
    layout: MotionLayout,
    state: TransitionState,
    fragment: MainFragment
) {
    val finished = Ref.BooleanRef()
    val listener: MotionTransitionListener =
        StateTransitionListener(state, finished, 0)
    layout.setTransitionListener(listener)
    val targetStateId = state.targetStateId()
    if (targetStateId != null) {
        layout.transitionToState(targetStateId)
    } else {
        layout.transitionToState(state.stateId())
    }
    try {
        while (!finished.element) {
            delay(100L)
        }
    } finally {
        layout.removeTransitionListener(listener)
        val presenter = fragment.presenter
        presenter.state = null
    }
    if (state == TransitionState.END) {
        fragment.presenter.showCardState()
    }
}
