/*
 * Binary-retained property annotation, declared like HiddenMarker but a separate type.
 */
package app.serialization

@Retention(value = AnnotationRetention.BINARY)
@Target(
    allowedTargets = [
        AnnotationTarget.PROPERTY,
    ]
)
annotation class InternalMarker
