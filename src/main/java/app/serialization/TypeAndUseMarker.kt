/*
 * Annotation for class declarations and type uses, with default runtime retention, not documented.
 */
package app.serialization

@Target(
    allowedTargets = [
        AnnotationTarget.CLASS,
        AnnotationTarget.TYPE,
    ]
)
annotation class TypeAndUseMarker
