/*
 * Same targets as TypeAndUseMarker, class declarations and type uses, but marked documented.
 */
package app.serialization

@MustBeDocumented
@Target(
    allowedTargets = [
        AnnotationTarget.CLASS,
        AnnotationTarget.TYPE,
    ]
)
annotation class TypeUseMarker
