/*
 * Documented property annotation with default runtime retention and no opt-in requirement.
 */
package app.serialization

@MustBeDocumented
@Target(
    allowedTargets = [
        AnnotationTarget.PROPERTY,
    ]
)
annotation class EmptyMarker
