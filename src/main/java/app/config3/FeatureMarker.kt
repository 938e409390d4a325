/*
 * Declares an empty marker interface annotated with ExperimentalMarker; it has no members.
 */
package app.config3

import app.serialization.ExperimentalMarker

@ExperimentalMarker
interface FeatureMarker
