/*
 * Opt-in requirement marker: callers using classes, functions or getters carrying it must opt in
 * explicitly.
 */
package app.serialization

@RequiresOptIn
@MustBeDocumented
@Target(
    allowedTargets = [
        AnnotationTarget.CLASS,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
    ]
)
annotation class ExperimentalMarker
