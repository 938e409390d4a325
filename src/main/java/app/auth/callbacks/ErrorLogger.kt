package app.auth.callbacks

import reactive.Consumer2

/**
 * Failures are printed only, so they are neither rethrown nor shown to the user.
 */
object ErrorLogger : Consumer2<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
