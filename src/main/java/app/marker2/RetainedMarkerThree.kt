/*
 * JSR-330 qualifier, kept in bytecode, separating identically typed injected bindings.
 */
package app.marker2

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@javax.inject.Qualifier
annotation class RetainedMarkerThree
