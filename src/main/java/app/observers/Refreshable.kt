package app.observers

/**
 * Not declared fun, so Kotlin callers implement refresh2 in an object, not a lambda.
 */
interface Refreshable {
    fun refresh2()
}
