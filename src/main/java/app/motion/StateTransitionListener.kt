/*
 * Reports through a shared boolean holder when a MotionLayout transition sequence is over. When a
 * transition completes at the state's target id, the listener starts a second transition to the
 * state's own id. Completion at any other id, or completion when there is no target, sets the
 * flag. The caller owns the flag and polls it; this class only sets it to true and never resets
 * it. Both mode branches apply the same rule, and the start, change and trigger callbacks do
 * nothing.
 */
package app.motion

import androidx.constraintlayout.motion.widget.MotionLayout
import app.core.MotionTransitionListener
import kotlin.jvm.internal.Ref

class StateTransitionListener (
    val state: TransitionState,
    val finished: Ref.BooleanRef,
    val mode: Int
) : MotionTransitionListener {



    override fun onTransitionCompleted(currentLayout: MotionLayout?, currentState: Int) {
        when (mode) {
            1 -> {
                val targetStateId = state.targetStateId()
                // With target 5, a completion at 5 chains on to stateId. A later completion at any
                // other id sets finished, which ends the wait.
                if (targetStateId == null || currentState != targetStateId) {
                    finished.element = true
                } else if (currentLayout != null) {
                    currentLayout.transitionToState(state.stateId())
                }
            }

            else -> {
                val targetStateId = state.targetStateId()
                if (targetStateId == null || currentState != targetStateId) {
                    finished.element = true

                } else if (currentLayout != null) {
                    currentLayout.transitionToState(state.stateId())
                }

            }
        }
    }

    // Empty hooks, not called anywhere
    private fun onStartLayout(currentLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    private fun onStartAt(currentLayout: MotionLayout?, startId: Int, endId: Int) {
    }

    private fun onStartEnd(currentLayout: MotionLayout?, startId: Int, targetId: Int) {
    }

    private fun onChangeLayout(currentLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    }

    private fun onChangeProgressAt(currentLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    }

    private fun onChangeEnd(currentLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
    }

    private fun onTriggerLayout(currentLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }

    private fun onTriggerAt(currentLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }

    private fun onTriggerEnd(currentLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
    }

    override fun onTransitionChange(
        currentLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
        when (mode) {

            1 -> {
            }

            else -> {
            }
        }
    }

    override fun onTransitionStarted(currentLayout: MotionLayout?, startId: Int, endId: Int) {
        when (mode) {

            1 -> {
            }

            else -> {
            }
        }
    }

    override fun onTransitionTrigger(
        currentLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
        when (mode) {

            1 -> {
            }

            else -> {
            }
        }
    }
}
