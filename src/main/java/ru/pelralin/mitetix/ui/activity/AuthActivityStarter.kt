package ru.pelralin.mitetix.ui.activity

import app.observers.NoArgScreen

/**
 * Starts the log-in flow in the activity's fragment container. The stored login is cleared first:
 * its key no longer signs what the server accepts, and the SDK refuses a new login while one is
 * stored.
 */
class AuthActivityStarter(private val activity: MainActivity) {

    fun startActivity(initialStep: AuthStartingStep, authBackMode: AuthBackMode) {
        activity.settingsManager.clearSession()
        val screen = when (initialStep) {
            AuthStartingStep.AUTHORIZATION -> NoArgScreen(3)
        }
        when (authBackMode) {
            AuthBackMode.ON_AS_ROOT -> activity.getRouter().newRootScreen(screen)
        }
    }
}
