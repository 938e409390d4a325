package app.marker2

/**
 * Binary retention keeps this marker in the class file, but reflection cannot read it.
 */
@meta.MetaMarker
@Retention(AnnotationRetention.BINARY)
@qualifiers.QualifierMarker
annotation class RetainedMarkerFour
