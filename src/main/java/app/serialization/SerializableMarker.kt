/*
 * Documented property annotation with default runtime retention whose use requires
 * ExperimentalMarker opt-in.
 */
package app.serialization

@MustBeDocumented
@Target(
    allowedTargets = [
        AnnotationTarget.PROPERTY,
    ]
)
@ExperimentalMarker
annotation class SerializableMarker
