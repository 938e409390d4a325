package ru.pelralin.mitetix.ui.activity

/**
 * How the log-in flow is placed: ON_AS_ROOT replaces every screen, so Back cannot return to them.
 */
enum class AuthBackMode {
    ON_AS_ROOT,
}
