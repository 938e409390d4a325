/*
 * Documented meta-annotation for annotation classes; using it requires ExperimentalMarker opt-in.
 */
package app.serialization

@MustBeDocumented
@Target(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
@ExperimentalMarker
annotation class AnnotationMarker
