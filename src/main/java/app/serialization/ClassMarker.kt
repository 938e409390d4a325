/*
 * Documented class annotation kept in class files but hidden from reflection; requires
 * ExperimentalMarker opt-in.
 */
package app.serialization

@MustBeDocumented
@Retention(value = AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.CLASS])
@ExperimentalMarker
annotation class ClassMarker
