package record

import androidx.constraintlayout.motion.widget.MotionLayout
import app.motion.StateTransitionListener
import app.motion.TransitionState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import ru.pelralin.mitetix.ui.main.dialogs.record.RecordTicketDialog

class TransitionWaitCoroutine(
    private val layout: MotionLayout,
    private val targetState: TransitionState,
    private val dialog: RecordTicketDialog
) {
    suspend fun run() {
        val finished = Ref.BooleanRef()
        val listener = StateTransitionListener(targetState, finished, 2)
        layout.setTransitionListener(listener)
        // Uses the target's explicit state id when it has one, otherwise its default id.
        targetState.targetStateId()?.let(layout::transitionToState) ?: layout.transitionToState(targetState.stateId())
        // Poll until the listener reports that the transition has finished
        while (!finished.element) {
            delay(100)
        }
        layout.removeTransitionListener(listener)
        // The presenter is updated only after the transition finishes. The timer counts as started
        // only when END was the target, and lastState is cleared in either case.
        dialog.presenter.run {
            timerStarted = targetState == TransitionState.END
            lastState = null
        }
    }
}
