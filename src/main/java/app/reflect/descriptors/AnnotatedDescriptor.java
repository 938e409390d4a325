/*
 * Marker interface over Kotlin's Annotated; PropertyDescriptor returns it for both its receivers.
 */
package app.reflect.descriptors;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;

public interface AnnotatedDescriptor extends Annotated {
}
