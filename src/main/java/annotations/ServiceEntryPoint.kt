package annotations

/**
 * Marks a service that the system starts by itself (declared in the manifest), so it is reached
 * by no call in the code.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ServiceEntryPoint
