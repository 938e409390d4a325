/*
 * Annotation on type uses, stored in class files but hidden from runtime reflection.
 */
package app.serialization

@Retention(value = AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.TYPE])
annotation class NullableType
