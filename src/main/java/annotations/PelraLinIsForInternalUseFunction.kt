package annotations

/**
 * Marks an SDK function that is public only for the host app's own use.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CLASS)
annotation class PelraLinIsForInternalUseFunction
