/*
 * Annotation type with no members, itself tagged with the MetaMarker annotation.
 */
package annotations;

import app.serialization.MetaMarker;

@MetaMarker
public @interface ClassMarker {
}
