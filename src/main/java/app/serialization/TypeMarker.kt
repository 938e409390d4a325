/*
 * Documented annotation for class declarations only, with default runtime retention.
 */
package app.serialization

@MustBeDocumented
@Target(allowedTargets = [AnnotationTarget.CLASS])
annotation class TypeMarker
