/*
 * Empty annotation type with default retention and no declared target.
 */
package annotations;

public @interface ExperimentalMarker {
}
