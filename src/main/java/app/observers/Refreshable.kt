package app.observers

/**
 * Not declared fun, so Kotlin callers implement refresh in an object, not a lambda.
 */
interface Refreshable {
    fun refresh()
}
