package app.coroutine

/**
 * Opt-in marker for the delay interfaces.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@RequiresOptIn
annotation class DelayMarker
