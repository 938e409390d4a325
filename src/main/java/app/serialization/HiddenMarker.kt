/*
 * Property annotation stored in class files but not visible through runtime reflection.
 */
package app.serialization

@Retention(value = AnnotationRetention.BINARY)
@Target(
    allowedTargets = [
        AnnotationTarget.PROPERTY,
    ]
)
annotation class HiddenMarker
