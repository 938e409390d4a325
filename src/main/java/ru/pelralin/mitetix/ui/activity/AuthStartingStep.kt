package ru.pelralin.mitetix.ui.activity

/**
 * The step the log-in flow starts from.
 */
enum class AuthStartingStep {
    AUTHORIZATION,
}
