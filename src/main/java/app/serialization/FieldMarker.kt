/*
 * Documented property annotation with default runtime retention, declared the same way as
 * EmptyMarker.
 */
package app.serialization

@MustBeDocumented
@Target(
    allowedTargets = [
        AnnotationTarget.PROPERTY,
    ]
)
annotation class FieldMarker
