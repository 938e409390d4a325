package ru.pelralin.mitetix.ui.activity

import app.observers.NoArgScreen

/**
 * Starts the log-in flow in the activity's fragment container.
 */
class AuthActivityStarter(private val activity: MainActivity) {

    fun startActivity(initialStep: AuthStartingStep, authBackMode: AuthBackMode) {
        val screen = when (initialStep) {
            AuthStartingStep.AUTHORIZATION -> NoArgScreen(3)
        }
        when (authBackMode) {
            AuthBackMode.ON_AS_ROOT -> activity.getRouter().y(screen)
        }
    }
}
