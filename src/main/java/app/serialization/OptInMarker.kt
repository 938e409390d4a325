package app.serialization

/**
 * Opt-in requirement marker: callers using classes, functions or getters carrying it, such as
 * DescriptorMarker, must opt in.
 */
@RequiresOptIn
@MustBeDocumented
@Target(
    allowedTargets = [
        AnnotationTarget.CLASS,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
    ]
)
annotation class OptInMarker
