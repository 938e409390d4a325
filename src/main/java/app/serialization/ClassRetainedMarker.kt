/*
 * Binary-retained, documented annotation for annotation classes only; using it requires
 * ExperimentalMarker opt-in.
 */
package app.serialization

@MustBeDocumented
@Retention(value = AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
@ExperimentalMarker
annotation class ClassRetainedMarker
