/*
 * Declares a documented annotation with default targets, kept in binary output.
 */
package app.messaging2

import x6.e0_2
import x6.i0_2

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@e0_2
@i0_2
annotation class b
