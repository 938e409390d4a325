/*
 * Class annotation visible to runtime reflection; any use requires opting in to OptInMarker.
 */
package app.serialization

@OptInMarker
@Retention(value = AnnotationRetention.RUNTIME)
@Target(allowedTargets = [AnnotationTarget.CLASS])
annotation class DescriptorMarker
