/*
 * Empty subinterface of MotionLayout.TransitionListener that adds no members.
 */
package app.core

import androidx.constraintlayout.motion.widget.MotionLayout

interface MotionTransitionListener : MotionLayout.TransitionListener {
}
